package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class MeetingEvent {

    @Serializable
    public sealed class MeetingSessionEvent : MeetingEvent() {


        @Serializable
        public sealed class MeetingControlEvent :
            MeetingSessionEvent() {
            public data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()

            @Serializable
            public sealed class ResourceControlEvent : MeetingControlEvent() {
                /**
                 * The SerialName below is the type discriminator written to and read from encoded
                 * data. It does not follow this package, so moving or renaming the class keeps the
                 * format, but editing the string breaks decoding of earlier payloads.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess")
                public data class AcceptResourceSuccess(
                    val resourceType: ResourceType
                ) : ResourceControlEvent()

                /**
                 * Keep this SerialName unchanged for the same reason; fromUserId may be null.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AuthorizeDocShare")
                public data class AuthorizeDocShare(
                    val fromUserId: String?
                ) : ResourceControlEvent()
            }
        }
    }
}
