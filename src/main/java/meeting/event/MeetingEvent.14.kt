package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

/**
 * Events are nested sealed classes, so a handler can match a whole group, such as every
 * ResourceControlEvent, and a when expression over any level can be exhaustive without an else
 * branch. Adding a subclass makes such expressions fail to compile until they handle it.
 */
@Serializable
sealed class MeetingEvent {
    /**
     * 会议会话事件
     */

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * 远端角色改变
         */
        data class RemoteRoleChange(val role: RoleDispatcher.Role) : MeetingSessionEvent()


        /**
         * 会议控制类事件
         */
        @Serializable
        sealed class MeetingControlEvent : MeetingSessionEvent() {

            /**
             * 成功处理举手/放下用户许可事件
             */
            data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) : MeetingControlEvent()

            /**
             * 资源控制类事件
             */
            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {
                /**
                 * 资源控制成功
                 */
                @Serializable
                data class ControlResourceSuccess(
                    val userId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean
                ) : ResourceControlEvent()

                /**
                 * 全员禁言
                 */
                @Serializable
                data class MuteAll(
                    val fromUserId: String?,
                    val allowOpenMic: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()
            }
        }
    }

}
