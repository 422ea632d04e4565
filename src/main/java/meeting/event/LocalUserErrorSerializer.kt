/*
 * Builds the kotlinx.serialization serializer for the sealed LocalUserError family, mapping each
 * of its seven concrete subclasses to that subclass's generated serializer. The object is a
 * zero-argument function, so callers invoke it to get a serializer, and every invocation
 * constructs a fresh one.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.MeetingSessionError.LocalUserError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object LocalUserErrorSerializerFactory : () -> KSerializer<MeetingError.MeetingSessionError.LocalUserError> {

    /**
     * Encoding an OpenMicError looks up its runtime class, takes the serializer at the same index
     * (2), and writes that serializer's serial name as the discriminator before the fields;
     * decoding reads the name back and picks the matching serializer. A subclass missing from
     * these arrays fails on both paths, and the empty last array means the descriptor carries no
     * class annotations.
     */
    override fun invoke(): KSerializer<MeetingError.MeetingSessionError.LocalUserError> = SealedClassSerializer(
        "com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError",
        MeetingError.MeetingSessionError.LocalUserError::class,
        arrayOf(
            MeetingError.MeetingSessionError.LocalUserError.HandDownError::class,
            MeetingError.MeetingSessionError.LocalUserError.HandUpError::class,
            MeetingError.MeetingSessionError.LocalUserError.OpenMicError::class,
            MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError::class,
            MeetingError.MeetingSessionError.LocalUserError.PublishError::class,
            MeetingError.MeetingSessionError.LocalUserError.PublishShareError::class,
            MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError::class,
        ),
        arrayOf(
            MeetingError.MeetingSessionError.LocalUserError.HandDownError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.HandUpError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.OpenMicError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.PublishError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.PublishShareError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError.serializer(),
        ),
        arrayOf(),
    )
}
