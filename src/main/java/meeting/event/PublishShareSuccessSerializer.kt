/*
 * Supplies a kotlinx.serialization serializer for the PublishShareSuccess singleton; the
 * file-level suppression lets the code reach ObjectSerializer, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package meeting.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the serializer of the [MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess] object. */
object PublishShareSuccessSerializer : () -> KSerializer<Any> {
    public override operator fun invoke(): KSerializer<Any> {
        // Each call builds a new ObjectSerializer; decoding returns the existing singleton, and
        // the empty array means no annotations are attached.
        return ObjectSerializer<Any>("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess", MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess, arrayOf())
    }

}
