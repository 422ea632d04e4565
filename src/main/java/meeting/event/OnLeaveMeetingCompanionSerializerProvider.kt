/*
 * Returns a serializer for the OnLeaveMeeting companion singleton. It uses the library-internal
 * ObjectSerializer, which is why visibility checks are suppressed along with the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Serializer for the OnLeaveMeeting companion singleton.
object OnLeaveMeetingCompanionSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // Decoding with this serializer yields the same companion instance.
        return ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting.Companion", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting.Companion) as KSerializer<Any>
    }
}
