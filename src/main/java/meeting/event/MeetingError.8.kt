package meeting.event

import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError {

    @Serializable
    sealed class MeetingSessionError(
        val code: MeetingErrorCode,
        val errorCode: MeetingErrorCode,
    ) : MeetingError() {
        /**
         * Both constructor parameters get the same value, so code and errorCode are always equal
         * for every control error.
         */
        @Serializable
        sealed class MeetingControlError(
            val controlErrorCode: MeetingErrorCode,
        ) : MeetingSessionError(controlErrorCode, controlErrorCode) {
            @Serializable
            data class JoinMeetingFailed(
                val joinErrorCode: MeetingErrorCode
            ) : MeetingControlError(joinErrorCode)


            /**
             * Singleton whose code is always ClientError.NoAuthToken; the other subclasses take
             * their code from the caller.
             */
            @Serializable
            object NoAuthToken :
                MeetingControlError(MeetingErrorCode.ClientError.NoAuthToken)



            @Serializable
            data class LeaveMeetingFailed(
                val leaveErrorCode: MeetingErrorCode
            ) : MeetingControlError(leaveErrorCode)

            @Serializable
            data class KickUserFailed(
                val externalError: MeetingErrorCode.ExternalError,
            ) : MeetingControlError(externalError)

            // Not serializable: it is left out of the sealed serializer.
            data class UnMuteAllMicFailed(
                val externalError: MeetingErrorCode.ExternalError,
            ) : MeetingControlError(externalError)


        }

    }


}
