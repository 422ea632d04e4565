package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        /**
         * Every event shown here takes the default, so isInternal is false for all of them unless
         * a subclass passes true.
         */
        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) : MeetingSessionEvent() {

            /**
             * 同步降手成功事件
             */
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp,
            ) : MeetingControlEvent()

            /**
             * 设置超大窗成功事件
             */
            @Serializable
            data class SetLocalPinSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String?,
            ) : MeetingControlEvent()

            /**
             * 设置主会场成功事件
             */
            @Serializable
            data class SetSpeakerSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String,
            ) : MeetingControlEvent()

            /**
             * 设置等候室成功事件
             */
            @Serializable
            data class SetWaitingEnableSuccess(
                val basicInfo: MeetingSessionBasicInfo,
            ) : MeetingControlEvent()
        }
    }
}
