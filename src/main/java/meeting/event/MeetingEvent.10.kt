package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each annotated subclass is encoded with its fully qualified class
 * name as the type tag. Moving or renaming a subclass changes the encoded form.
 */
@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {
            @Serializable
            sealed class MeetingControlEvent : MeetingSessionEvent() {
                    @Serializable
                    sealed class MeetingLifeEvent : MeetingControlEvent() {

                        @Serializable
                        data class OnEndMeeting(
                            val meetingId: String,
                            val isFromLocal: Boolean
                        ) : MeetingLifeEvent()

                        @Serializable
                        data class LeaveMeetingStart(
                            val basicInfo: MeetingSessionBasicInfo,
                            val fromUi: Boolean,
                            val isFromPending: Boolean
                        ) : MeetingLifeEvent()
                    }

                data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()
            }
    }
}
