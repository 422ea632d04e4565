package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError {

    @Serializable
    sealed class MeetingSessionError : MeetingError() {

        /**
         * Each control error exposes its failure through code.
         */
        @Serializable
        sealed class MeetingControlError(open val code: MeetingErrorCode) :
            MeetingSessionError() {

            data class UnMuteAllMicFailed(
                val externalError: MeetingErrorCode.ExternalError,
            ) : MeetingControlError(externalError)

            /**
             * Every subclass passes one error to both this property and the parent's code, so
             * externalError and code always hold the same value.
             */
            @Serializable
            sealed class ResourceControlError(open val externalError: MeetingErrorCode.ExternalError) :
                MeetingControlError(externalError) {

                /**
                 * The serial name is the polymorphic discriminator written into encoded data, so
                 * it stays fixed even if the class is moved or renamed. Changing it stops earlier
                 * payloads from decoding.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError")
                data class RequestResourceError(
                    val userId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val requestErrorCode: MeetingErrorCode.ExternalError,
                ) : ResourceControlError(requestErrorCode)

                // Nested here, but derives directly from MeetingControlError.
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError")
                data class SetCameraPermissionError(
                    val videoPermission: VideoPermission,
                    val externalError: MeetingErrorCode.ExternalError,
                ) : MeetingControlError(externalError)
            }

        }
    }
}
