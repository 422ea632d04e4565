/*
 * Defines the closed, serializable set of meeting events that the rest of the program matches on
 * by type. It covers device and screen-share outcomes, session events for the local user and for
 * meeting control (hand raising, recording, life cycle, resource commands, signal-channel user
 * changes, waiting room), and user events. Leaves are data classes or objects holding what the
 * event reports, such as user ids, MeetingSessionBasicInfo and server responses.
 * MeetingSessionEvent.isInternal is true only in the SignalUserEvent branch, whose constructor
 * passes true through MeetingControlEvent. The one method, UserUpdate.toMeetingUserInfo, merges a
 * partial user update into a MeetingUserInfo.
 */
package meeting.event

import app.meeting.lifemsg.MeetingUserLifeMsg
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.StartRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meeting 事件
 *
 * Sealed and serializable: each subclass is encoded with its serial name as the type tag (the
 * SerialName where one is given, else the fully qualified class name), so renaming or moving a
 * nested event without a SerialName changes the encoded form.
 */
@Serializable
sealed class MeetingEvent {
    /**
     * Declared empty so code elsewhere can add extension functions on MeetingEvent.Companion; the
     * serialization plugin also adds serializer() to it, which returns the sealed serializer for
     * the whole hierarchy.
     */
    companion object;

    /**
     * An open class rather than an object: each instance is separate, equality is by reference
     * because it is not a data class, and it may be subclassed.
     */
    @Serializable
    open class Noting : MeetingEvent()

    /**
     * Sealed with an empty body; any subclass must be declared in this package and module, and it
     * must be marked Serializable to be encoded through MeetingEvent.
     */
    @Serializable
    sealed class ActivityEvent : MeetingEvent() {
    }

    /**
     * Device Event
     */
    @Serializable
    sealed class DeviceEvent : MeetingEvent() {
        /**
         * Empty companion, kept as a target for extension functions on DeviceEvent.Companion.
         */
        companion object;

        /**
         * Outcomes of document and screen sharing. Starting and stopping a document share each
         * have a success and a failed event, and only StartDocSuccess carries data; the objects
         * encode as their type tag with no fields.
         */
        @Serializable
        sealed class ScreenShareEvent : DeviceEvent() {
            /**
             * Same role as the other empty companions: a target for extension functions on
             * ScreenShareEvent.Companion.
             */
            companion object;

            /**
             * Has no SerialName, so its type tag is its qualified name under package
             * meeting.event, unlike StartDocSuccess, whose tag uses another package path.
             */
            @Serializable
            object ScreenShareNoDataEvent : ScreenShareEvent()

            // Carries the URL of the shared document once it is available
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccess")
            data class StartDocSuccess(
                val fileUrl: String
            ) : ScreenShareEvent() {
                /**
                 * Empty companion; the plugin places StartDocSuccess's generated serializer() on
                 * it, and extensions can be added beside it.
                 */
                companion object;
            }

            /**
             * A plain object, not a data object, so its toString prints the class name with a hash
             * code; it reports no failure reason.
             */
            @Serializable
            object StartDocFailed : ScreenShareEvent()

            @Serializable
            object StopDocSuccess : ScreenShareEvent()

            /**
             * Counterpart of StopDocSuccess; like StartDocFailed it has no fields.
             */
            @Serializable
            object StopDocFailed : ScreenShareEvent()

            /**
             * Screen sharing started: the share resource was granted to the local user.
             */
            @Serializable
            object StartSuccessEvent : ScreenShareEvent()

            /**
             * Screen sharing stopped: the share resource was released by the local user.
             */
            @Serializable
            object StopSuccessEvent : ScreenShareEvent()
        }
    }

    /**
     * 会议会话事件
     *
     * Under default Json settings, isInternal is omitted from output while false.
     */
    @Serializable
    sealed class MeetingSessionEvent(val isInternal: Boolean = false) : MeetingEvent() {
        /**
         * Empty companion, a target for extension functions on MeetingSessionEvent.Companion.
         */
        companion object;

        /**
         * 远端角色改变
         */
        data class RemoteRoleChange(val role: UserRole) : MeetingSessionEvent()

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
             * Local user lowered the hand successfully; counterpart of HandUpSuccess.
             */
            @Serializable
            object HandDownSuccess : LocalUserEvent()

            /**
             * An object without fields: every emission is the same instance and encodes as the
             * type tag alone, and its isInternal is false, as for every LocalUserEvent.
             */
            @Serializable
            object ForceOpenCameraTimeOut : LocalUserEvent()

            /**
             * userRole is the new role and before is the previous one.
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
         *
         * Every subclass calls MeetingControlEvent() without arguments except SignalUserEvent,
         * which passes true; internal is handed on to MeetingSessionEvent's isInternal.
         */
        @Serializable
        sealed class MeetingControlEvent(val internal: Boolean = false) : MeetingSessionEvent(internal) {

            /**
             * 主会者放下远端用户举手
             * @param userHandUpResp 远端用户放下手操作成功后，服务端返回的数据
             */
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()

            /**
             * Groups history results; only DownloadMeetingUserLogSuccess is marked Serializable,
             * so EmptyHistoryEvent is not among the subclasses MeetingEvent's generated serializer
             * can encode or decode.
             */
            @Serializable
            sealed class HistoryEvent : MeetingControlEvent() {
                /**
                 * filePath is the only payload; no basicInfo is attached, unlike most control
                 * events.
                 */
                @Serializable
                data class DownloadMeetingUserLogSuccess(val filePath: String) : HistoryEvent()

                /**
                 * Object without payload, so a when over HistoryEvent needs just this branch and
                 * DownloadMeetingUserLogSuccess to be exhaustive.
                 */
                object EmptyHistoryEvent : HistoryEvent()
            }

            /**
             * Pairs the session's basic info with the userId of the removed user.
             */
            @Serializable
            data class KickUserSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String
            ) : MeetingControlEvent()

            /**
             * Carries only the session's basic info, with no separate lock flag.
             */
            @Serializable
            data class LockMeetingSuccess(
                val basicInfo: MeetingSessionBasicInfo,
            ) : MeetingControlEvent()

            /**
             * Unlike UnMuteAllMicSuccess below, this class has no SerialName, so its type tag is
             * its qualified name under meeting.event, while its counterpart's tag uses another
             * package path.
             */
            @Serializable
            data class MuteAllMicSuccess(val basicInfo: MeetingSessionBasicInfo) : MeetingControlEvent()

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.UnMuteAllMicSuccess")
            data class UnMuteAllMicSuccess(val basicInfo: MeetingSessionBasicInfo) :
                MeetingControlEvent()

            /**
             * Identifies the meeting by meetingNum alone, without MeetingSessionBasicInfo.
             */
            @Serializable
            data class OldMeeting(val meetingNum: String) : MeetingControlEvent()

            /**
             * One event covers both directions: coHost is true when the user was given the co-host
             * role and false when it was taken away.
             */
            @Serializable
            data class SetCoHostSuccess(
                val userId: String,
                val coHost: Boolean,
            ) : MeetingControlEvent()

            /**
             * basicInfo plus the userId that became host; both are required when decoding.
             */
            @Serializable
            data class SetHostSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String,
            ) : MeetingControlEvent()

            /**
             * userId is nullable here, unlike in SetHostSuccess and SetSpeakerSuccess, so handlers
             * must cope with a null id.
             */
            @Serializable
            data class SetLocalPinSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String?,
            ) : MeetingControlEvent()

            @Serializable
            data class SetSpeakerSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String,
            ) : MeetingControlEvent()

            /**
             * Carries only basic info; whether the waiting room was turned on or off is not a
             * field of the event.
             */
            @Serializable
            data class SetWaitingEnableSuccess(
                val basicInfo: MeetingSessionBasicInfo,
            ) : MeetingControlEvent()

            /**
             * 举手事件
             */
            @Serializable
            sealed class MeetingHandsEvent : MeetingControlEvent() {
                /**
                 * 主会者取消举手，落表成功
                 */
                @Serializable
                data class CancelHandRemoteUserSuccess(
                    val finishedList: ArrayList<String>,
                ) : MeetingHandsEvent()

                /**
                 * 主会者批准举手成功
                 */
                @Serializable
                data class RemoteUserApproveHandSuccess(
                    val finishedList: ArrayList<String>,
                ) : MeetingHandsEvent()

                /**
                 * 当前用户取消举手，落表成功
                 */
                @Serializable
                data object CancelHandMyselfSuccess : MeetingHandsEvent()

                /**
                 * 当前用户申请举手成功
                 */
                @Serializable
                data object ApplyHandMyselfSuccess : MeetingHandsEvent()
            }

            /**
             * 录制事件
             */
            @Serializable
            sealed class MeetingControlRecordEvent : MeetingControlEvent() {
                /**
                 * Starting carries a StartRecordResp, while pause, resume and end below carry the
                 * shared BaseRecordResp type.
                 */
                @Serializable
                data class StartRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: StartRecordResp,
                ) : MeetingControlRecordEvent()

                /**
                 * 用户暂停录制成功
                 */
                @Serializable
                data class PauseRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: BaseRecordResp
                ) : MeetingControlRecordEvent()

                /**
                 * Same fields as PauseRecordSuccess and EndRecordSuccess; only the class tells
                 * them apart, in when branches and in the encoded type tag.
                 */
                @Serializable
                data class ResumeRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: BaseRecordResp,
                ) : MeetingControlRecordEvent()

                @Serializable
                data class EndRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: BaseRecordResp,
                ) : MeetingControlRecordEvent()

                /**
                 * 录制提醒
                 */
                @Serializable
                data class RecordAudienceTipEvent(
                    val basicInfo: MeetingSessionBasicInfo
                ) : MeetingControlRecordEvent()

                /**
                 * Recording warnings and errors like this one carry only basic info, with no
                 * server response.
                 */
                @Serializable
                data class RecordSpaceNotEnoughEvent(val basicInfo: MeetingSessionBasicInfo) :
                    MeetingControlRecordEvent()

                @Serializable
                data class RecordErrorExitEvent(val basicInfo: MeetingSessionBasicInfo) :
                    MeetingControlRecordEvent()
            }

            /**
             * 生命周期事件
             */
            @Serializable
            sealed class MeetingLifeEvent : MeetingControlEvent() {
                /**
                 * 开始会议成功
                 */
                @Serializable
                data class StartMeetingSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val joinTime: Long
                ) : MeetingLifeEvent()

                /**
                 * 入会成功
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess")
                data class JoinMeetingSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val joinTime: Long,
                ) : MeetingLifeEvent()

                /**
                 * Carries basic info, whereas OnEndMeeting below identifies the meeting only by
                 * meetingId.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart")
                data class EndMeetingStart(val basicInfo: MeetingSessionBasicInfo) : MeetingLifeEvent()

                /**
                 * isFromLocal tells whether the end came from the local side; it has no default,
                 * so decoding requires it.
                 */
                @Serializable
                data class OnEndMeeting(
                    val meetingId: String,
                    val isFromLocal: Boolean
                ) : MeetingLifeEvent()

                /**
                 * Two flags, fromUi and isFromPending, describe where the leave began; neither has
                 * a default, so both are required when decoding.
                 */
                @Serializable
                data class LeaveMeetingStart(
                    val basicInfo: MeetingSessionBasicInfo,
                    val fromUi: Boolean,
                    val isFromPending: Boolean
                ) : MeetingLifeEvent()

                /**
                 * 离开会议
                 *
                 * When decoding, missing isKicked and kickReasonCode fall back to false and 0.
                 */
                @Serializable
                data class OnLeaveMeeting(
                    val meetingId: String,
                    val isFromLocal: Boolean,
                    val isKicked: Boolean = false,
                    val kickReasonCode: Int = 0
                ) : MeetingLifeEvent() {
                    // Empty companion, a target for extension functions on
                    // OnLeaveMeeting.Companion.
                    companion object
                }
            }

            /**
             * Resource command and request traffic. Of the received messages, ReceiveCommand and
             * ReceiveRequest carry fromHost, while ReceiveAccept, ReceiveNotice and ReceiveReject
             * do not; MuteAll and UnMuteAll carry it too.
             */
            @Serializable
            sealed class ResourceControlEvent : MeetingControlEvent() {
                /**
                 * Holds only resourceType, with no user ids.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess")
                data class AcceptResourceSuccess(
                    val resourceType: ResourceType
                ) : ResourceControlEvent()

                /**
                 * fromUserId may be null; having no default, under default Json settings the key
                 * must still be present (as null) in decoded input.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AuthorizeDocShare")
                data class AuthorizeDocShare(
                    val fromUserId: String?
                ) : ResourceControlEvent()

                /**
                 * userId, resourceType and isOn together say which resource of which user was
                 * switched, and to which state.
                 */
                @Serializable
                data class ControlResourceSuccess(
                    val userId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean
                ) : ResourceControlEvent()

                /**
                 * Fields match UnMuteAll exactly; the two differ only by class, so a handler must
                 * branch on type to know the direction.
                 */
                @Serializable
                data class MuteAll(
                    val fromUserId: String?,
                    val allowOpenMic: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

                @Serializable
                data class UnMuteAll(
                    val fromUserId: String?,
                    val allowOpenMic: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

                /**
                 * resourceUserId is the user whose resource is meant, fromUserId the sender, and
                 * isOn the state concerned.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveAccept")
                data class ReceiveAccept(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean
                ) : ResourceControlEvent()

                /**
                 * Same fields as ReceiveAccept, with fromHost added.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand")
                data class ReceiveCommand(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

                @Serializable
                data class ReceiveNotice(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                ) : ResourceControlEvent()

                /**
                 * Same four fields as ReceiveNotice and ReceiveAccept; only the type separates
                 * them.
                 */
                @Serializable
                data class ReceiveReject(
                    val resourceUserId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                ) : ResourceControlEvent()

                /**
                 * Names the target user userId where the other Receive events use resourceUserId,
                 * so encoded input must use the key userId here.
                 */
                @Serializable
                data class ReceiveRequest(
                    val userId: String,
                    val fromUserId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val fromHost: Boolean
                ) : ResourceControlEvent()

                @Serializable
                data class RejectResourceSuccess(val resourceType: ResourceType) :
                    ResourceControlEvent()

                /**
                 * videoPermission is the same type carried by
                 * LocalUserEvent.CameraPermissionChanged.
                 */
                @Serializable
                data class SetCameraPermissionSuccess(val videoPermission: VideoPermission) :
                    ResourceControlEvent()
            }

            /**
             * 信令用户事件; internal (true) marks them as coming from the signal channel.
             */
            @Serializable
            sealed class SignalUserEvent : MeetingControlEvent(true) {
                /**
                 * curHostId is required, while fromUserId may be null.
                 */
                @Serializable
                data class HostChangeEvent(val fromUserId: String?, val curHostId: String) :
                    SignalUserEvent()

                /**
                 * userId is nullable and has no default, so decoding needs the key even when its
                 * value is null.
                 */
                @Serializable
                data class SpeakerChangedEvent(val userId: String?) : SignalUserEvent()

                /**
                 * meetingUsers holds the list reference passed in, so later changes to that list
                 * show in this event and in its equals and hashCode.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserJoin")
                data class UserJoin(val meetingId: String, val meetingUsers: MutableList<MeetingUserInfo>) : SignalUserEvent()

                /**
                 * leaveUsers holds only user ids, not full MeetingUserInfo records as UserJoin
                 * does; the list is held by reference in the same way.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserLeave")
                data class UserLeave(val meetingId: String, val leaveUsers: MutableList<String>) : SignalUserEvent()

                /**
                 * Every field except userId defaults to null, and null means the update says
                 * nothing about that field; under default Json settings those nulls are left out
                 * on encode, and missing keys decode to null.
                 */
                @Serializable
                data class UserUpdate(
                    val userId: String,
                    val userName: String? = null,
                    val userIcon: String? = null,
                    val isAnonymous: Boolean? = null,
                    val joinTime: Long? = null,
                    val isWaiting: Boolean? = null,
                    val handUpState: HandUpState? = null,
                    val isHost: Boolean? = null,
                    val isCoHost: Boolean? = null,
                    val isSpeaker: Boolean? = null,
                ) : SignalUserEvent() {
                    /**
                     * Builds the user record after this update. With an existing record, each
                     * non-null field here replaces the stored one and each null field keeps the
                     * stored value; without one, a new record is made from userId and defaults.
                     */
                    fun toMeetingUserInfo(oIn: MeetingUserInfo?): MeetingUserInfo {
                        // A null oIn selects building a fresh record instead of merging.
                        return if (oIn != null) {
                            // Example: oIn has userName "B", isHost false and joinTime 100; an
                            // update with userName "A" and isHost true gives userName "A", isHost
                            // true, joinTime 100. userId is not passed, so the result keeps
                            // oIn.userId, and the two ids are never compared.
                            oIn.copy(
                                userName = userName ?: oIn.userName,
                                userIcon = userIcon ?: oIn.userIcon,
                                isAnonymous = isAnonymous ?: oIn.isAnonymous,
                                joinTime = joinTime ?: oIn.joinTime,
                                isWaiting = isWaiting ?: oIn.isWaiting,
                                handUpState = handUpState ?: oIn.handUpState,
                                isHost = isHost ?: oIn.isHost,
                                isCoHost = isCoHost ?: oIn.isCoHost,
                                isSpeaker = isSpeaker ?: oIn.isSpeaker
                            )
                        } else {
                            // Fields the update leaves null get defaults: empty strings for name
                            // and icon, false for the flags, 0 for joinTime and HAND_DOWN for
                            // handUpState. An update with only userId "u1" yields user "u1" with
                            // an empty name, a lowered hand and no host role.
                            MeetingUserInfo(
                                userId = userId,
                                userName = userName ?: "",
                                userIcon = userIcon ?: "",
                                isAnonymous = isAnonymous ?: false,
                                joinTime = joinTime ?: 0,
                                isWaiting = isWaiting ?: false,
                                handUpState = handUpState ?: HandUpState.HAND_DOWN,
                                isHost = isHost ?: false,
                                isCoHost = isCoHost ?: false,
                                isSpeaker = isSpeaker ?: false
                            )
                        }
                    }
                }
            }

            /**
             * 等候室事件
             */
            sealed class WaitRoomEvent : MeetingControlEvent() {
                /**
                 * WaitRoomEvent and all its subclasses lack Serializable, so they are outside what
                 * MeetingEvent's generated serializer handles. Each action comes as a Start event
                 * and a matching Success event, and per-user actions carry the userId.
                 */
                data class WaitUserNotifyHostStart(val userId: String) : WaitRoomEvent()
                data class WaitUserNotifyHostSuccess(val userId: String) : WaitRoomEvent()

                data class AdmitUserInMeetingStart(val userId: String) : WaitRoomEvent()
                data class AdmitUserInMeetingSuccess(val userId: String) : WaitRoomEvent()

                /**
                 * Room-wide actions, from admitting everyone to removing every waiting user, have
                 * no payload and are singletons.
                 */
                object AdmitAllUserInMeetingStart : WaitRoomEvent()
                object AdmitAllUserInMeetingSuccess : WaitRoomEvent()
                object CloseWaitRoomStart : WaitRoomEvent()
                object CloseWaitRoomSuccess : WaitRoomEvent()
                object OpenWaitRoomStart : WaitRoomEvent()
                object OpenWaitRoomSuccess : WaitRoomEvent()
                object RemoveAllWaitRoomUserStart : WaitRoomEvent()
                object RemoveAllWaitRoomUserSuccess : WaitRoomEvent()

                data class RemoveWaitRoomUserStart(val userId: String) : WaitRoomEvent()
                data class RemoveWaitRoomUserSuccess(val userId: String) : WaitRoomEvent()

                /**
                 * Server pushes (pub events) about the waiting room: 2, 3/7 and 8. They carry no
                 * user list; the waiting-room list is fetched again.
                 */
                object WaitRoomIdleEventC : WaitRoomEvent() {
                    /**
                     * Returns the object itself, giving code an instance property to read; it
                     * never yields another value.
                     */
                    val instance: WaitRoomIdleEventC get() = this
                }

                object WaitRoomIdleEventD : WaitRoomEvent() {
                    val instance: WaitRoomIdleEventD get() = this
                }

                object WaitRoomIdleEventE : WaitRoomEvent() {
                    /**
                     * Same self-reference as the instance getters of the other two idle events.
                     */
                    val instance: WaitRoomIdleEventE get() = this
                }
            }
        }
    }

    /**
     * 用户相关事件
     */
    @Serializable
    sealed class MeetingUserEvent(val isInternal: Boolean = false) : MeetingEvent() {

        /**
         * 举手事件
         * @param userName 用户名称
         */
        @Serializable
        @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingUserEvent.HandUpEvent")
        data class HandUpEvent(val userName: String) : MeetingUserEvent()

        /**
         * 用户加入事件
         */
        @Serializable
        @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent")
        data class MeetingUserJoinEvent(val msg: MeetingUserLifeMsg) : MeetingUserEvent()
    }
}
