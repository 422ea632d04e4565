/*
 * Supplies a kotlinx.serialization serializer for the HandUpSuccess singleton; the file-level
 * suppression lets the code reach the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package meeting.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the serializer of the [MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandUpSuccess] object. */
object HandUpSuccessSerializer : () -> KSerializer<Any> {
    public override operator fun invoke(): KSerializer<Any> {
        // Each call builds a new ObjectSerializer; decoding returns the existing singleton, and
        // the empty array means no annotations are attached.
        return ObjectSerializer<Any>("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandUpSuccess", MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandUpSuccess, arrayOf())
    }

}
