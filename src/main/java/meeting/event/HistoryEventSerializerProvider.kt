/*
 * Supplies a freshly built polymorphic serializer for the HistoryEvent sealed type, which
 * registers a single subtype; the file-level suppression allows the unchecked cast to
 * KSerializer<Any>.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for HistoryEvent subtypes.
@OptIn(InternalSerializationApi::class)
object HistoryEventSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // The class array and the serializer array are paired by index, so any new subtype needs
        // an entry at the same position in both.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent.DownloadMeetingUserLogSuccess::class), arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent.DownloadMeetingUserLogSuccess.DownloadMeetingUserLogSuccessSerializer)) as KSerializer<Any>
    }
}
