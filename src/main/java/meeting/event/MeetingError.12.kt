package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.event.MeetingErrorCode.ExternalError

@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {

    /**
     * Each level passes its code unchanged to its parent, so MeetingError.code always equals the
     * leaf's own code, such as acceptErrorCode.
     */
    @Serializable
    sealed class MeetingSessionError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {

        @Serializable
        sealed class MeetingControlError(val controlErrorCode: MeetingErrorCode) : MeetingSessionError(controlErrorCode) {

            // Resource errors carry the external error as their control error code.
            @Serializable
            sealed class ResourceControlError(val externalError: ExternalError) : MeetingControlError(externalError) {

                /**
                 * This serial name, not the class's own package, is the polymorphic type
                 * discriminator. Moving or renaming the class leaves the wire format unchanged,
                 * but editing this string breaks decoding of existing payloads.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError")
                data class AcceptResourceError(
                    val resourceType: ResourceType, val acceptErrorCode: ExternalError
                ) : ResourceControlError(acceptErrorCode)

                /**
                 * The same serial-name rule applies here.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError")
                data class RejectResourceError(
                    val resourceType: ResourceType, val rejectErrorCode: ExternalError
                ) : ResourceControlError(rejectErrorCode)
            }

            data class UnMuteAllMicFailed(val externalError: ExternalError) : MeetingControlError(externalError)

        }
    }
}
