/*
 * Builds the kotlinx.serialization serializer for the sealed MeetingControlError family, so a
 * value typed as that base can be encoded and decoded polymorphically. It registers twenty
 * concrete leaves: thirteen direct subclasses plus the leaves of the nested RecordControlError and
 * ResourceControlError families, which are listed flat by full name rather than through their own
 * serializers. The object is a zero-argument function returning a new serializer on each call. A
 * new leaf under this family, including one added under a nested family, needs a class entry and a
 * serializer entry here, and it also has to be added to MeetingSessionErrorSerializerFactory,
 * whose list repeats these twenty.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.MeetingSessionError.MeetingControlError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MeetingControlErrorSerializerFactory : () -> KSerializer<MeetingError.MeetingSessionError.MeetingControlError> {

    /**
     * The two arrays stay aligned by position, so KickUserFailed at index 3 must be matched by
     * KickUserFailed.serializer() at index 3; a mismatch in length is rejected when the serializer
     * is built, but a swap of two entries of equal length is not caught here. The serial-name
     * lookup used when decoding is keyed by each subclass serializer's own name, so two leaves
     * reporting the same name cannot coexist. Because the same subclass serializers are passed
     * here and in the broader session factory, a leaf gets the same discriminator whichever of the
     * two base serializers encodes it.
     */
    override fun invoke(): KSerializer<MeetingError.MeetingSessionError.MeetingControlError> = SealedClassSerializer(
        "com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError",
        MeetingError.MeetingSessionError.MeetingControlError::class,
        arrayOf(
            MeetingError.MeetingSessionError.MeetingControlError.EndMeetingFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.HandDownRemoteUserFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.JoinMeetingFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.KickUserFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.LeaveMeetingFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.LockMeetingFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.EndRecordError::class,
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.PauseRecordError::class,
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError::class,
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError::class,
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError::class,
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError::class,
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError::class,
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError::class,
            MeetingError.MeetingSessionError.MeetingControlError.SetCoHostFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.SetHostFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed::class,
            MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed::class,
        ),
        arrayOf(
            MeetingError.MeetingSessionError.MeetingControlError.EndMeetingFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.HandDownRemoteUserFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.JoinMeetingFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.KickUserFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.LeaveMeetingFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.LockMeetingFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.EndRecordError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.PauseRecordError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.SetCoHostFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.SetHostFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed.serializer(),
            MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed.serializer(),
        ),
        arrayOf(),
    )
}
