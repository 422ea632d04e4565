package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
                MeetingControlEvent()

            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {
                /**
                 * @param fromHost 是否来自主持人
                 */
                @Serializable
                data class ReceiveRequest(
                    val userId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

                /**
                 * Carries only the resource type, not a user or request id.
                 */
                @Serializable
                data class RejectResourceSuccess(val resourceType: ResourceType) :
                    ResourceControlEvent()

            }
        }

    }
}
