package meeting.event

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over MeetingError must cover every subclass; each level hands its code up to
 * this constructor.
 */
@Serializable
sealed class MeetingError(
    val code: MeetingErrorCode,
) {
    @Serializable
    sealed class MeetingSessionError(
        val errorCode: MeetingErrorCode,
    ) : MeetingError(
        code = errorCode
    ) {
        @Serializable
        sealed class MeetingControlError(
            open val controlErrorCode: MeetingErrorCode,
        ) : MeetingSessionError(
            errorCode = controlErrorCode
        ) {
            /**
             * The externalError becomes controlErrorCode, then errorCode, then code, so reading
             * code on the base type gives this same value.
             */
            data class UnMuteAllMicFailed(
                val externalError: MeetingErrorCode.ExternalError
            ) : MeetingControlError(
                controlErrorCode = externalError
            )

            @Serializable
            data class SetCoHostFailed(
                val userId: String,
                val coHost: Boolean,
                val externalError: MeetingErrorCode.ExternalError
            ) : MeetingControlError(
                controlErrorCode = externalError
            )

            @Serializable
            data class SetHostFailed(
                val externalError: MeetingErrorCode.ExternalError
            ) : MeetingControlError(
                controlErrorCode = externalError
            )
        }
    }
}
