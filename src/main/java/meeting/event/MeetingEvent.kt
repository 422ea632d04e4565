package meeting.event

import kotlinx.serialization.Serializable

/**
 * Sealed root, so a `when` over MeetingEvent is exhaustive only if every subtype below is listed,
 * and every subtype must stay in this package and module. With kotlinx serialization's Json, each
 * subtype is written with a "type" field holding its serial name, which defaults to the fully
 * qualified class name. Renaming or moving a class therefore changes the encoded form.
 */
@Serializable
sealed class MeetingEvent {
    @Serializable
    sealed class DeviceEvent : MeetingEvent() {
        /**
         * StartDocSuccessEvent defaults currentPage to 1 and replaceName to null. Json leaves
         * default values out when encoding unless encodeDefaults is set, and fills them in when
         * the field is missing on decode.
         */
        @Serializable
        sealed class ScreenShareEvent : DeviceEvent() {
            //文档名称修改成功
            @Serializable
            object ChangeDocFileNameSuccess : ScreenShareEvent()

            //开始文档共享同步
            @Serializable
            data class StartDocSuccessEvent(
                val id: String?,
                val name: String?,
                val pdfToImage: List<ScreenShareState.PDFToImage>?,
                val replaceName: String? = null,
                val status: Int,
                val height: Int,
                val width: Int,
                val currentPage: Int = 1,
                val totalPage: Int,
            ) : ScreenShareEvent()

            //开始文档共享
            @Serializable
            object StartSuccess : ScreenShareEvent()

            //停止文档共享同步事件
            @Serializable
            object StopDocSuccess : ScreenShareEvent()

            //停止文档共享
            @Serializable
            object StopSuccess : ScreenShareEvent()
        }
    }

    sealed class MeetingSessionEvent : MeetingEvent() {
        /**
         * The payload-free events here are objects, so `==` and `is` give the same result.
         * CameraPermissionChanged defaults isDeny to false.
         */
        sealed class LocalUserEvent : MeetingSessionEvent() {
            //角色修改
            @Serializable
            data class UserRoleChanged(val oldRole: UserRoleEnum, val newRole: UserRoleEnum) :
                LocalUserEvent()

            //打开摄像头权限被拒绝
            @Serializable
            data class CameraPermissionChanged(val isDeny: Boolean = false) : LocalUserEvent()

            //强制打开摄像头超时
            @Serializable
            object ForceOpenCameraTimeOut : LocalUserEvent()

            //开始分享发流 显示分享数据
            @Serializable
            object PublishShareSuccess : LocalUserEvent()

            //开始发布 显示预览数据
            @Serializable
            object PublishSuccess : LocalUserEvent()

            //开始发布对应预览的申请权限
            @Serializable
            object StartPublish : LocalUserEvent()

            //取消分享发流 销毁分享数据
            @Serializable
            object UnPublishShareSuccess : LocalUserEvent()

            //手放下
            @Serializable
            object HandDownSuccess : LocalUserEvent()

            //举手
            @Serializable
            object HandUpSuccess : LocalUserEvent()
        }

        //房间信令事件
        sealed class MeetingControlEvent : MeetingSessionEvent() {
            /**
             * UserJoin, UserLeave and UserUpdate carry a nullable ControlUser, so handlers must
             * cope with null.
             */
            sealed class SignalUserEvent : MeetingControlEvent() {
                //主持人变更信令
                @Serializable
                data class HostChangeEvent(val hostId: String) : SignalUserEvent()

                // 演讲者变更信令
                @Serializable
                data class SpeakerChangedEvent(val speakId: String) : SignalUserEvent()

                //房间订阅成员
                @Serializable
                data class UserJoin(val controlUsers: ControlUser?) : SignalUserEvent()

                //房间删除成员
                @Serializable
                data class UserLeave(val controlUsers: ControlUser?) : SignalUserEvent()

                //房间更新成员数据 更新权限，角色相关
                @Serializable
                data class UserUpdate(val controlUsers: ControlUser?) : SignalUserEvent()
            }

            //革除某个成员
            @Serializable
            data class KickUserSuccess(val id: String) : MeetingControlEvent()

            //锁定会议
            object LockMeetingSuccess : MeetingControlEvent()

            //静音所有用户麦克风
            object MuteAllMicSuccess : MeetingControlEvent()

            //取消静音所有用户麦克风
            object UnMuteAllMicSuccess : MeetingControlEvent()

            //房间资源信令消息
            sealed class ResourceControlEvent : MeetingControlEvent() {
                //成员接受/取消麦克风命令响应事件
                @Serializable
                data class AcceptResourceSuccess(val resourceType: ResourceType?) :
                    ResourceControlEvent()

                //授权文档共享
                object AuthorizeDocShare : ResourceControlEvent()

                object ControlResourceSuccess : ResourceControlEvent()

                //静音所有用户麦克风
                object MuteAll : ResourceControlEvent()

                //处理同意信令
                @Serializable
                data class ReceiveAccept(val resourceType: ResourceType?) : ResourceControlEvent()

                //处理开启/关闭麦克风信令
                @Serializable
                data class ReceiveCommand(
                    val controlCommandEnum: ControlCommandEnum?,
                    val resourceType: ResourceType?,
                ) : ResourceControlEvent()

                //成员接收资源的主动通知事件
                @Serializable
                data class ReceiveNotice(val resourceType: ResourceType) : ResourceControlEvent()

                //处理拒绝信令
                @Serializable
                data class ReceiveReject(val resourceType: ResourceType?) : ResourceControlEvent()

                // 成员申请资源
                @Serializable
                data class ReceiveRequest(
                    val content: ResourceType?,
                    val userId: String,
                    val userName: String,
                ) :
                    ResourceControlEvent()

                //REJECT 拒绝麦克风命令响应事件
                @Serializable
                data class RejectResourceSuccess(val resourceType: ResourceType?) :
                    ResourceControlEvent()

                //设置摄像头权限
                object SetCameraPermissionSuccess : ResourceControlEvent()

                //取消静音所有用户麦克风
                object UnMuteAll : ResourceControlEvent()
            }

            //添加/取消联合主持人
            @Serializable
            data class SetCoHostSuccess(
                val userId: String,
                val isAdd: Boolean,
            ) : MeetingControlEvent()

            //切换主持人
            @Serializable
            data class SetHostSuccess(val newHostId: String, val oldHostId: String) :
                MeetingControlEvent()

            //成员本地钉住设置
            @Serializable
            data class SetLocalPinSuccess(val userIds: List<String>) : MeetingControlEvent()

            //设置演讲者
            @Serializable
            data class SetSpeakerSuccess(val userId: String) : MeetingControlEvent()

            //设置等候室开关
            object SetWaitingEnableSuccess : MeetingControlEvent()

            //开始涂鸦共享
            object StartDoodleShareSuccess : MeetingControlEvent()

            //成员退出会议
            object OnLeaveMeeting : MeetingControlEvent()
        }
    }

    //开始会议
    object StartMeetingSuccess : MeetingSessionEvent.MeetingControlEvent()

    //开始离开会议
    object LeaveMeetingStart : MeetingSessionEvent.MeetingControlEvent()

    //会议结束
    data class OnEndMeeting(val meetingId: String, val endType: Int) :
        MeetingSessionEvent.MeetingControlEvent()

    /**
     * Like the three events above it, this is declared at the root level but is still a
     * MeetingControlEvent, not a direct MeetingEvent subtype.
     */
    object JoinMeetingSuccess : MeetingSessionEvent.MeetingControlEvent()

    /**
     * This plain class only groups names and is not itself a MeetingEvent. Its nested objects
     * extend MeetingControlEvent, so an exhaustive `when` over MeetingControlEvent must also cover
     * them.
     */
    class MeetingControlRecordEvent {
        //停止录制
        object EndRecordSuccess : MeetingSessionEvent.MeetingControlEvent()

        //暂停录制
        object PauseRecordSuccess : MeetingSessionEvent.MeetingControlEvent()

        object RecordAudienceTipEvent : MeetingSessionEvent.MeetingControlEvent()

        //录制错误
        object RecordErrorExitEvent : MeetingSessionEvent.MeetingControlEvent()

        //录制空间不足
        object RecordSpaceNotEnoughEvent : MeetingSessionEvent.MeetingControlEvent()

        //恢复录制
        object ResumeRecordSuccess : MeetingSessionEvent.MeetingControlEvent()

        //开始录制
        object StartRecordSuccess : MeetingSessionEvent.MeetingControlEvent()
    }

    /**
     * Only a grouping class, as above. DownloadMeetingUserLogSuccess is a MeetingControlEvent, so
     * `is MeetingControlEvent` matches it.
     */
    class HistoryEvent {
        //下载成员log成功
        data class DownloadMeetingUserLogSuccess(val type: Int) :
            MeetingSessionEvent.MeetingControlEvent()
    }

    /**
     * Extends MeetingEvent directly, so `is MeetingSessionEvent` does not match these events.
     */
    sealed class MeetingUserEvent : MeetingEvent() {
        //成员加入
        @Serializable
        class MeetingUserJoinEvent(val id: String?, val zh: String, val pinyins: List<String>) :
            MeetingUserEvent()

        /**
         * A class rather than an object with no equals override, so two HandUpEvent instances are
         * never equal. Match it with `is`, not `==`.
         */
        @Serializable
        class HandUpEvent : MeetingUserEvent()
    }
}
