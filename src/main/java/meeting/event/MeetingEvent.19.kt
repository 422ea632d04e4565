package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization encodes subclasses polymorphically with a type
 * discriminator naming the concrete class.
 */
@Serializable
sealed class MeetingEvent {

//    ==========================================会议内事件 ================================================

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        /**
         * Every subclass here calls the constructor without arguments, so internal stays false for
         * them.
         */
        @Serializable
        sealed class MeetingControlEvent(
            /**
             * 是否是内部事件, 如果是主动重连触发的事件发起的请求(请求成功、请求失败)  是内部事件  暂不对外发送。
             */
            val internal: Boolean = false
        ) : MeetingSessionEvent(){

            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp,
            ) : MeetingControlEvent()

            @Serializable
            data class SetCoHostSuccess(
                val userId: String,
                val coHost: Boolean,
            ) : MeetingControlEvent()

            @Serializable
            data class SetHostSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String,
            ) : MeetingControlEvent()

        }
    }

}
