package meeting.event

import kotlinx.serialization.Serializable

/**
 * Each level passes its own code up to its parent, so `code` on the root always holds the same
 * value as the most specific code property.
 */
@Serializable
sealed class MeetingError(
    val code: MeetingErrorCode
) {
    @Serializable
    sealed class MeetingSessionError(
        val errorCode: MeetingErrorCode
    ) : MeetingError(errorCode) {
        @Serializable
        sealed class MeetingControlError(
            val controlErrorCode: MeetingErrorCode
        ) : MeetingSessionError(controlErrorCode) {
            /**
             * Only ExternalError codes are accepted here, so every record-control error carries an
             * external code.
             */
            @Serializable
            sealed class RecordControlError(
                val externalError: MeetingErrorCode.ExternalError
            ):MeetingControlError(externalError) {
                @Serializable
                data class PauseRecordError(
                    val recordErrorCode: MeetingErrorCode.ExternalError,
                    val showError:Boolean = false
                ) : RecordControlError(recordErrorCode)

                @Serializable
                data class EndRecordError(
                    val recordErrorCode: MeetingErrorCode.ExternalError,
                    val showError:Boolean = false
                ) : RecordControlError(recordErrorCode)
            }
            data class UnMuteAllMicFailed(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError)
        }
    }
}
