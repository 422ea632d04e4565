package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization knows every subclass and can encode them polymorphically. Each
 * subclass is identified by its SerialName, not by this file's package.
 */
@Serializable
sealed class MeetingEvent {

    /**
     * 会中
     */
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * 会中控制相关
         */
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            /**
             * 会议本身的事件
             */
            @Serializable
            sealed class MeetingLifeEvent: MeetingControlEvent() {
                /**
                 * 入会成功
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess")
                data class JoinMeetingSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val joinTime: Long,
                ): MeetingLifeEvent()

                /**
                 * The SerialName string is the type discriminator written into encoded data.
                 * Changing it stops earlier encoded events from decoding, while renaming or moving
                 * the class does not.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart")
                data class EndMeetingStart(val basicInfo: MeetingSessionBasicInfo): MeetingLifeEvent()
            }

            /**
             * 手放操作成功
             */
            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()

        }
    }
}
