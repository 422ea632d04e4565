package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each level passes its code up the constructor chain, so every leaf exposes the same value as
 * code.
 */
@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {

    @Serializable
    sealed class MeetingSessionError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {

        @Serializable
        sealed class MeetingControlError(val controlErrorCode: MeetingErrorCode) : MeetingSessionError(controlErrorCode) {
            /**
             * SerialName fixes the polymorphic type discriminator apart from the Kotlin package;
             * editing it stops earlier-encoded values from decoding.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed")
            data class SetSpeakerFailed(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError)

            // Not serializable, unlike its siblings.
            data class UnMuteAllMicFailed(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError)

            /**
             * Takes any MeetingErrorCode, not only ExternalError.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed")
            data class StartMeetingFailed(val startErrorCode: MeetingErrorCode) : MeetingControlError(startErrorCode)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed")
            data class SetWaitingEnableFailed(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError)
        }
    }

}
