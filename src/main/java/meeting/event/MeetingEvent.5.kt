package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable()
sealed class MeetingEvent {
    @Serializable()
    sealed class MeetingSessionEvent : MeetingEvent() {
        @Serializable()
        sealed class MeetingControlEvent(val isInternal: Boolean = false) :
            MeetingSessionEvent() {
            /**
             * Exposes the constructor flag as a property. Every subclass here takes the default,
             * so it is false for each of them.
             */
            val internal: Boolean = isInternal

            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp,
            ) : MeetingControlEvent()

            @Serializable()
            data class LockMeetingSuccess(
                val basicInfo: MeetingSessionBasicInfo,
            ) : MeetingControlEvent()

            @Serializable()
            sealed class MeetingControlRecordEvent : MeetingControlEvent() {
                @Serializable()
                data class EndRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: BaseRecordResp,
                ) : MeetingControlRecordEvent()
            }
        }
    }
}
