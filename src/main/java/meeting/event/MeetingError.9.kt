package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError {
    @Serializable
    sealed class MeetingApplicationError : MeetingError()

    @Serializable
    sealed class MeetingSystemError : MeetingError()

    @Serializable
    sealed class MeetingSessionError(val code: ErrorCode, val errorCode: ErrorCode) : MeetingError() {
        // Control errors report the same code in all three serialized code fields.
        @Serializable
        sealed class MeetingControlError(val controlErrorCode: ErrorCode) :
            MeetingSessionError(controlErrorCode, controlErrorCode) {

            // Not serializable.
            data class UnMuteAllMicFailed(val externalError: ErrorCode.External) : MeetingControlError(externalError)

            /**
             * SerialName fixes the type discriminator written when serialized, independent of this
             * package and class name. Renaming the class keeps the format, but editing this string
             * stops payloads carrying the old name from decoding.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.LockMeetingFailed")
            data class LockMeetingFailed(val externalError: ErrorCode.External) : MeetingControlError(externalError)

            /**
             * Same fixed-discriminator rule as LockMeetingFailed.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed")
            data class MuteAllMicFailed(val muteAllErrorCode: ErrorCode.External) : MeetingControlError(muteAllErrorCode)

            @Serializable
            sealed class ExternalControlError(val externalError: ErrorCode.External) : MeetingControlError(externalError)
        }
    }
}
