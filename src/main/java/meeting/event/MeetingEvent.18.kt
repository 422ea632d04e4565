package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
                MeetingControlEvent()

            /**
             * The nesting lets handlers match a whole group of events with one is check.
             */
            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {

                /**
                 * 设置摄像头权限信息
                 */
                @Serializable
                data class SetCameraPermissionSuccess(val videoPermission: VideoPermission) :
                    ResourceControlEvent()

                /**
                 * 解除全员静音
                 * [fromUserId] 操作人id
                 */
                @Serializable
                data class UnMuteAll(
                    val fromUserId: String?,
                    val allowOpenMic: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

            }
        }
    }
}
