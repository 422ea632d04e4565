/*
 * Builds, on each call, the polymorphic serializer for MeetingUserEvent and its two subtypes,
 * HandUpEvent and MeetingUserJoinEvent.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for MeetingUserEvent subtypes.
@OptIn(InternalSerializationApi::class)
object MeetingUserEventSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // These subtypes expose their serializers under the plain name Serializer rather than a
        // suffixed name, and their order must match the class array.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingUserEvent", MeetingEvent.MeetingUserEvent::class, arrayOf(MeetingEvent.MeetingUserEvent.HandUpEvent::class,MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent::class), arrayOf(MeetingEvent.MeetingUserEvent.HandUpEvent.Serializer,MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent.Serializer)) as KSerializer<Any>
    }
}
