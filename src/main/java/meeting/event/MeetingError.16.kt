package meeting.event

import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError {

    @Serializable
    sealed class MeetingSessionError : MeetingError() {

        @Serializable
        sealed class MeetingControlError(val code: MeetingErrorCode) :
            MeetingSessionError() {

            /**
             * Each subclass passes its error value up as the inherited code, so callers can read
             * code without matching on the subclass.
             */
            sealed class ActionError(errorCode: MeetingErrorCode) :
                MeetingControlError(errorCode) {

                data class AdmitUserInMeetingError(
                    val userId: String,
                    val externalError: MeetingErrorCode.ExternalError
                ) : ActionError(externalError)

                /**
                 * Accepts any MeetingErrorCode, while the single-user errors accept only an
                 * ExternalError.
                 */
                data class AdmitAllInMeetingError(
                    val externalError: MeetingErrorCode
                ) : ActionError(externalError)

                data class RemoveWaitRoomUserError(
                    val userId: String,
                    val externalError: MeetingErrorCode.ExternalError
                ) : ActionError(externalError)

                /**
                 * Like AdmitAllInMeetingError, accepts any MeetingErrorCode.
                 */
                data class RemoveWaitRoomAllError(
                    val externalError: MeetingErrorCode
                ) : ActionError(externalError)

                data class WaitUserNotifyHostError(
                    val externalError: MeetingErrorCode.ExternalError
                ) : ActionError(externalError)
            }
        }
    }

}
