package meeting.event

import app.meeting.lifemsg.MeetingUserLifeMsg
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 会议信息同步扩散
 */
@Serializable
sealed class MeetingEvent {
    /**
     * 用户相关事件
     */
    @Serializable
    sealed class MeetingUserEvent(val isInternal: Boolean = false) : MeetingEvent() {

        /**
         * 举手事件
         * @param userName 用户名称
         */
        @Serializable
        @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingUserEvent.HandUpEvent")
        data class HandUpEvent(val userName: String) : MeetingUserEvent()

        /**
         * 用户加入事件
         */
        @Serializable
        @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent")
        data class MeetingUserJoinEvent(val msg: MeetingUserLifeMsg) : MeetingUserEvent()
    }

}
