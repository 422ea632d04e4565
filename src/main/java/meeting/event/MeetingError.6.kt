package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base class for representing meeting errors with classified types.
 */
@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {
    /**
     * The serialization plugin adds serializer() to this companion for the sealed hierarchy, and
     * the companion gives a receiver for extension functions.
     */
    companion object {
    }

    /**
     * Represents the session level errors for the meeting
     */
    @Serializable
    sealed class MeetingSessionError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {
        companion object {
        }

        /**
         * Represents the local user level errors in the meeting
         */
        @Serializable
        sealed class LocalUserError(val localUserError: MeetingErrorCode) : MeetingSessionError(localUserError) {
            companion object {
            }

            /**
             * Represents Publish error for the meeting
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.PublishError")
            data class PublishError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)

            /**
             * Represents Publish share stream error for the meeting
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.PublishShareError")
            data class PublishShareError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)

            /**
             * Represents unpublish share stream error for the meeting
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError")
            data class UnPublishShareError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)
        }

        /**
         * Represents the control errors in a meeting.
         */
        @Serializable
        sealed class MeetingControlError(val controlError: MeetingErrorCode) : MeetingSessionError(controlError) {
            companion object {
            }
        }
    }
}
