package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()

            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {

                /**
                 * 收到申请开启资源
                 * @param resourceUserId 希望打开资源的用户
                 * @param fromUserId 发送通知的用户
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveAccept")
                data class ReceiveAccept(
                    /** 希望打开资源的用户 */
                    val resourceUserId: String,
                    /** 发送通知的用户 */
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean
                ) : ResourceControlEvent()

                /**
                 * Same fields as ReceiveAccept plus fromHost; only the SerialName discriminator
                 * tells the two payloads apart.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand")
                data class ReceiveCommand(
                    /** 希望打开资源的用户 */
                    val resourceUserId: String,
                    /** 发送通知的用户 */
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()
            }
        }
    }
}
