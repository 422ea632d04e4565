package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * Meeting 事件
 **/
@Serializable
sealed class MeetingEvent {

    /**
     * Session 事件
     */
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * Meeting 控制类型事件
         */
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            /**
             * 降低远端用户手状态成功
             */
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()

            /**
             * 生命周期事件
             */
            @Serializable
            sealed class MeetingLifeEvent : MeetingControlEvent() {

                /**
                 * 开始会议成功
                 */
                @Serializable
                data class StartMeetingSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val joinTime: Long
                ) : MeetingLifeEvent()

                /**
                 * 离开会议
                 */
                @Serializable
                data class OnLeaveMeeting(
                    val meetingId: String,
                    val isFromLocal: Boolean,
                    val isKicked: Boolean = false,
                    val kickReasonCode: Int = 0
                ) : MeetingLifeEvent() {

                    /**
                     * When decoding OnLeaveMeeting, missing isKicked and kickReasonCode fall back
                     * to false and 0. A leave that is not a kick therefore needs only meetingId
                     * and isFromLocal, and a kickReasonCode of 0 always goes with isKicked false
                     * unless a sender sets it.
                     */
                    @Serializable
                    companion object
                }
            }
        }
    }
}
