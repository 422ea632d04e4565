package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization encodes each subclass with a type tag taken
 * from its class name.
 */
@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) : MeetingSessionEvent() {
            @Serializable
            data class MuteAllMicSuccess(val basicInfo: MeetingSessionBasicInfo) : MeetingControlEvent()
            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()
            @Serializable
            data class OldMeeting(val meetingNum: String) : MeetingControlEvent()
            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent()
        }
    }
}
