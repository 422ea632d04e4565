package meeting.event

import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * Subclasses that pass no argument, such as the hand-down success, are not internal.
         */
        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) :
            MeetingSessionEvent() {

            //放下远端用户的手成功
            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
                MeetingControlEvent()

            /**
             * Every signal user event passes true, so all of them are internal control events.
             */
            @Serializable
            sealed class SignalUserEvent : MeetingControlEvent(true) {

                /**
                 * The previous host id may be null, but the current host id is always given.
                 */
                @Serializable
                data class HostChangeEvent(val fromUserId: String?, val curHostId: String) :
                    SignalUserEvent()

                @Serializable
                data class SpeakerChangedEvent(val userId: String?) : SignalUserEvent()
            }
        }
    }
}
