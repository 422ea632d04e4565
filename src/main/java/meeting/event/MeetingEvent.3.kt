package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 会议内其他事件
 */
@Serializable
sealed class MeetingEvent {

    /**
     * 会议会话事件
     */
    @Serializable
    sealed class MeetingSessionEvent(val isInternal: Boolean = false) : MeetingEvent() {

        /**
         * 和信令事件消息无关的管控事件，比如本地用户权限变化
         */
        @Serializable
        sealed class LocalUserEvent : MeetingSessionEvent() {

            /**
             * 本地用户摄像头权限变化
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.CameraPermissionChanged")
            data class CameraPermissionChanged(
                val videoPermission: VideoPermission
            ) : LocalUserEvent()

            /**
             * 举手成功事件
             */
            @Serializable
            object HandUpSuccess : LocalUserEvent()

            /**
             * 发布共享流事件
             */
            @Serializable
            object PublishShareSuccess : MeetingEvent()

            /**
             * 取消分享流事件
             */
            @Serializable
            object UnPublishShareSuccess : MeetingEvent()

            /**
             * 开始发布音视频流事件
             */
            @Serializable
            object StartPublish : LocalUserEvent()

            /**
             * 发布音视频流事件
             */
            @Serializable
            object PublishSuccess : LocalUserEvent()

            /**
             * Local user lowered the hand successfully; counterpart of HandUpSuccess. Without a
             * SerialName, its serialized name is this class's fully qualified name, so moving or
             * renaming it changes the encoded form.
             */
            @Serializable
            object HandDownSuccess : LocalUserEvent()

            /**
             * Carries no payload. Like the other LocalUserEvents, isInternal stays false.
             */
            @Serializable
            object ForceOpenCameraTimeOut : LocalUserEvent()

            /**
             * The explicit SerialName pins the polymorphic discriminator, so a package move or
             * rename keeps decoding existing data, while editing the string breaks it. userRole is
             * the new role and before is the previous one.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.UserRoleChanged")
            data class UserRoleChanged(
                val userRole: UserRole,
                val before: UserRole
            ) : LocalUserEvent()

        }

        /**
         * 会议管控事件
         */
        @Serializable
        sealed class MeetingControlEvent(val internal: Boolean = false) : MeetingSessionEvent(internal) {

            /**
             * 远端用户放下手
             * @param userHandUpResp 远端用户放下手操作成功后，服务端返回的数据
             */
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()
        }
    }
}
