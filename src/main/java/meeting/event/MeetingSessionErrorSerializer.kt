/*
 * Builds the kotlinx.serialization serializer for the sealed MeetingSessionError base, which sits
 * above the LocalUserError and MeetingControlError families. Rather than delegating to those
 * families' serializers, it lists all twenty-seven concrete leaves directly: the seven from
 * LocalUserErrorSerializerFactory followed by the twenty from
 * MeetingControlErrorSerializerFactory, in the same order. As a result, a value encoded through
 * either sub-family serializer carries the same discriminator and can be decoded through this one,
 * and the reverse holds for every leaf listed in both places. The object is a zero-argument
 * function, and each invocation constructs a new serializer instance.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.MeetingSessionError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MeetingSessionErrorSerializerFactory : () -> KSerializer<MeetingError.MeetingSessionError> {

    /**
     * A leaf added to either sub-family has to be added here too, once to the class array and once
     * to the serializer array at the same index; otherwise encoding that leaf through this
     * serializer fails with a serialization error even though its own family serializer handles
     * it. For example, encoding a MuteAllMicFailed finds its class at index 13 and uses the
     * serializer at index 13. The library checks only that the two arrays have equal length, not
     * that each index matches, and the empty final array leaves the descriptor without class
     * annotations.
     */
    override fun invoke(): KSerializer<MeetingError.MeetingSessionError> = SealedClassSerializer(
        "com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError",
        MeetingError.MeetingSessionError::class,
        arrayOf(
            MeetingError.MeetingSessionError.LocalUserError.HandDownError::class,
            MeetingError.MeetingSessionError.LocalUserError.HandUpError::class,
            MeetingError.MeetingSessionError.LocalUserError.OpenMicError::class,
            MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError::class,
            MeetingError.MeetingSessionError.LocalUserError.PublishError::class,
            MeetingError.MeetingSessionError.LocalUserError.PublishShareError::class,
            MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError::class,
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
            MeetingError.MeetingSessionError.LocalUserError.HandDownError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.HandUpError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.OpenMicError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.PublishError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.PublishShareError.serializer(),
            MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError.serializer(),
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
