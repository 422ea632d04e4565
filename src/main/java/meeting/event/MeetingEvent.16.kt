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


            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp,
            ) : MeetingControlEvent()


            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {

                @Serializable
                data class ReceiveNotice(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                ) : ResourceControlEvent()


                /**
                 * Same fields as ReceiveNotice, so only the class, and its serial name, tells a
                 * rejection from a notice once decoded.
                 */
                @Serializable
                data class ReceiveReject(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                ) : ResourceControlEvent()
            }
        }
    }
}
