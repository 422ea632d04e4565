package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the meeting control events nested under MeetingSessionEvent, including the waiting-room events.
@kotlinx.serialization.Serializable
sealed class MeetingEvent {

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * isInternal defaults to false, and every subclass here takes the default.
         */
        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) : MeetingSessionEvent() {

            sealed class WaitRoomEvent : MeetingControlEvent() {
                data class WaitUserNotifyHostStart(val userId: String) : WaitRoomEvent()
                data class WaitUserNotifyHostSuccess(val userId: String) : WaitRoomEvent()

                data class AdmitUserInMeetingStart(val userId: String) : WaitRoomEvent()
                data class AdmitUserInMeetingSuccess(val userId: String) : WaitRoomEvent()

                /**
                 * These objects carry no userId because they act on the whole waiting room.
                 */
                object AdmitAllUserInMeetingStart : WaitRoomEvent()
                object AdmitAllUserInMeetingSuccess : WaitRoomEvent()
                object CloseWaitRoomStart : WaitRoomEvent()
                object CloseWaitRoomSuccess : WaitRoomEvent()
                object OpenWaitRoomStart : WaitRoomEvent()
                object OpenWaitRoomSuccess : WaitRoomEvent()
                object RemoveAllWaitRoomUserStart : WaitRoomEvent()

                data class RemoveWaitRoomUserStart(val userId: String) : WaitRoomEvent()
                data class RemoveWaitRoomUserSuccess(val userId: String) : WaitRoomEvent()
            }

            /**
             * The serial name keeps the com.qualatec package path instead of this file's package, so
             * the polymorphic type tag stays the same even if this class moves. Changing the
             * string breaks decoding of data written under the old tag.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.UnMuteAllMicSuccess")
            data class UnMuteAllMicSuccess(val basicInfo: MeetingSessionBasicInfo) :
                MeetingControlEvent()

            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
                MeetingControlEvent()
        }
    }
}
