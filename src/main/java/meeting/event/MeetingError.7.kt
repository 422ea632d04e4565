package meeting.event

import meeting.event.MeetingErrorCode.ExternalError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Session-level and control-level error variants that wrap a meeting error code,
 * with their equality and text forms.
 */
@Serializable
sealed class MeetingError(
    val code: MeetingErrorCode
) {
    /**
     * Subclasses reach code through errorCode, so both always match.
     */
    @Serializable
    sealed class MeetingSessionError(
        val errorCode: MeetingErrorCode
    ) : MeetingError(errorCode) {
        /**
         * Every control error passes controlErrorCode up the chain, so errorCode and code hold the
         * same value.
         */
        @Serializable
        sealed class MeetingControlError(
            val controlErrorCode: MeetingErrorCode
        ) : MeetingSessionError(controlErrorCode) {
            data class UnMuteAllMicFailed(val externalError: ExternalError) : MeetingControlError(externalError)

            // Serial names are fixed so they do not depend on this file's package.
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.HandDownRemoteUserFailed")
            data class HandDownRemoteUserFailed(val error: ExternalError) : MeetingControlError(error)

            /**
             * Equality and text come only from endErrorCode, as it is this data class's one
             * constructor property.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.EndMeetingFailed")
            data class EndMeetingFailed(val endErrorCode: ExternalError) : MeetingControlError(endErrorCode)
        }
    }

}
