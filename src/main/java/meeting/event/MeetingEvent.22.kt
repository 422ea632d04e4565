package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Events raised during a meeting.
 */
@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) : MeetingSessionEvent() {
            val internal: Boolean = isInternal

            /**
             * Built with the default, so join and leave events always have internal set to false.
             */
            @Serializable
            sealed class SignalUserEvent : MeetingControlEvent() {
                /**
                 * This string, not the Kotlin package or class name, is the type discriminator
                 * when encoding; changing it stops already encoded UserJoin events from decoding.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserJoin")
                data class UserJoin(val meetingId: String, val meetingUsers: MutableList<MeetingUserInfo>) : SignalUserEvent()

                /**
                 * Keep this name stable for the same reason as UserJoin.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserLeave")
                data class UserLeave(val meetingId: String, val leaveUsers: MutableList<String>) : SignalUserEvent()
            }

            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()
        }
    }
}
