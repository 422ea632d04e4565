package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * As a sealed serializable root, every subclass is encoded with its serial name, which defaults to
 * the fully qualified class name, so renaming or moving a nested event changes the encoded form.
 */
@Serializable
sealed class MeetingEvent {

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {


        /**
         * Sealed, so a `when` over control events must handle every subclass, and adding one
         * breaks non-exhaustive callers at compile time.
         */
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            /**
             * 主持人收：hand_down遥控他人成功
             */
            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()

            /**
             * 录制事件
             */
            @Serializable
            sealed class MeetingControlRecordEvent : MeetingControlEvent() {
                /**
                 * 用户暂停录制成功
                 */
                @Serializable
                data class PauseRecordSuccess(
                        val basicInfo: MeetingSessionBasicInfo,
                        val result: BaseRecordResp
                ) : MeetingControlRecordEvent()

                /**
                 * 录制提醒
                 */
                @Serializable
                data class RecordAudienceTipEvent(
                        val basicInfo: MeetingSessionBasicInfo
                ) : MeetingControlRecordEvent()

            }

        }

    }


}
