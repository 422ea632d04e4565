/*
 * Builds the kotlinx.serialization serializer for the sealed RecordControlError family, covering
 * its four leaves for ending, pausing, resuming and starting recording. The object is a
 * zero-argument function that constructs a new serializer each time it is invoked, and these four
 * leaves appear with the same serializers in the MeetingControlError and MeetingSessionError
 * factories.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.MeetingSessionError.MeetingControlError.RecordControlError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object RecordControlErrorSerializerFactory :
    () -> KSerializer<MeetingError.MeetingSessionError.MeetingControlError.RecordControlError> {

    /**
     * Classes and serializers pair by index, so StartRecordError at 3 uses the serializer at 3; on
     * decoding, the discriminator is matched against each serializer's serial name, and an unknown
     * name or a class missing from the list throws a serialization error rather than falling back
     * to a default.
     */
    override fun invoke(): KSerializer<MeetingError.MeetingSessionError.MeetingControlError.RecordControlError> =
        SealedClassSerializer(
            "com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError",
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError::class,
            arrayOf(
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.EndRecordError::class,
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.PauseRecordError::class,
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError::class,
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError::class,
            ),
            arrayOf(
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.EndRecordError.serializer(),
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.PauseRecordError.serializer(),
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError.serializer(),
                MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError.serializer(),
            ),
            arrayOf(),
        )
}
