/*
 * Builds the polymorphic serializer for SignalUserEvent, registering five subtypes, from
 * HostChangeEvent to UserUpdate, each with its own generated serializer. Invoking the object
 * returns a new instance every time, cast unchecked to KSerializer<Any> so that callers can use it
 * without knowing the subtype.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for SignalUserEvent subtypes.
@OptIn(InternalSerializationApi::class)
object SignalUserEventSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // Both arrays follow the same order, and the library matches them position by position, so
        // a subtype left out of either array cannot be encoded through this serializer.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.HostChangeEvent::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserJoin::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserLeave::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate::class), arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.HostChangeEvent.HostChangeEventSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent.SpeakerChangedEventSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserJoin.UserJoinSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserLeave.UserLeaveSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate.UserUpdateSerializer)) as KSerializer<Any>
    }
}
