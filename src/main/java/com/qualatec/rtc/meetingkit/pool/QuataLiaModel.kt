/*
 * Declares what every meeting view model offers the meeting UI. It exposes StateFlows, which
 * always hold a current value, and SharedFlows, which carry one-off emissions, for the session,
 * devices, members, pager, recording, sharing and chat. It also declares the commands that act on
 * the meeting. Only checkNetWorkAvailable has a body here, and all other members are abstract.
 * QuataLiaManager builds a working subclass for each meeting, calls init on it, returns it from
 * currentModel and calls release when the meeting ends.
 */
package com.qualatec.rtc.meetingkit.pool

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.meeting.pager.MeetingPagerStreamRule
import app.meeting.speaking.MeetingSpeakingInfoState
import app.paging.PageSpec
import app.timer.MeetingTimerState
import app.util5.NetworkUtils
import util.ResourceUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.domain.rtc.stream.RoomStatusReport
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.meeting.application.chat.ChatPageType
import com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean.WaitingUserJoinLeaveEvent
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.application.pool.state.MeetingProp
import com.qualatec.rtc.meeting.application.pool.state.MeetingRecordEventEntry
import com.qualatec.rtc.meeting.application.pool.state.MeetingShareEventEntry
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import meeting.state.MeetingBasicInfoState
import kn.MeetingRecordInfoState
import sharestate.MeetingShareInfoState
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import app.im.model.Message
import app.state2.WaitingState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base view model for one meeting. QuataLiaManager keeps at most one live instance and falls
 * back to a stub subclass when no meeting is running.
 */
abstract class QuataLiaModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Returns true when NetworkUtils reports a connection. Otherwise it shows the
     * meeting_recoding_stoped_content string as a toast and returns false, so a caller can guard a
     * request with a single if.
     */
    fun checkNetWorkAvailable(): Boolean {
        return if (NetworkUtils.isNetworkAvailable()) {
            true
        } else {
            val content = ResourceUtils.getStringRes(R.string.meeting_recoding_stoped_content)
            ToastUtil.showToast(content)
            false
        }
    }

    /**
     * Both callbacks are optional. QuataLiaManager calls this with no arguments right after
     * construction.
     */
    abstract fun init(
        startCallback: (() -> Unit)? = null,
        leaveCallback: (() -> Unit)? = null
    )

    /**
     * QuataLiaManager calls this only after removing the model from its map and after
     * QuataLiaLifecycle has handled the end event.
     */
    abstract fun release()

    abstract fun unsubscribeAllStreams()

    /**
     * SharedFlow subscribers see only values emitted after they start collecting, unless the
     * implementation configures replay.
     */
    abstract val allMeetingEvent: SharedFlow<MeetingEvent>

    abstract val allMeetingError: SharedFlow<MeetingError>

    /**
     * StateFlow collectors get the current MeetingState at once and then each change. Equal
     * consecutive values are not emitted again.
     */
    abstract val uiMeetingState: StateFlow<MeetingState>

    abstract val uiMeetingPropState: StateFlow<MeetingProp>

    abstract val uiDeviceInfoState: StateFlow<DeviceInfo>

    abstract val uiUserJoinLeaveEvent: SharedFlow<MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent>

    abstract val uiWaitingRoomEvent: SharedFlow<WaitingUserJoinLeaveEvent>

    abstract val uiWaitingStateFlow: StateFlow<WaitingState>

    /**
     * This has the same event type that QuataLiaManager.onMeetingEnded receives and that
     * QuataLiaLifecycle forwards to CyleRexManager.
     */
    abstract val uiLifecycleEvent: SharedFlow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent>

    /**
     * This is a plain rule object, not a flow, so callers use it directly instead of collecting
     * it.
     */
    abstract val streamRule: MeetingPagerStreamRule

    abstract val uiLocalNetworkState: StateFlow<Boolean>

    abstract val uiCameraPermissionTipFlow: StateFlow<CameraPermissionTip>

    abstract fun gotRecordTip()

    abstract fun onVoiceActiveChange()

    abstract val uiSpeakingState: StateFlow<MeetingSpeakingInfoState>

    abstract val uiDurationState: StateFlow<MeetingTimerState>

    abstract val uiPoolEvent: SharedFlow<PageSpec>

    /**
     * The pool state is typed on RCRTCVideoView, the same view type that MeetingScreenAdapter's
     * pager items carry.
     */
    abstract val uiPoolState: StateFlow<MeetingMemberPoolState<RCRTCVideoView>>

    /**
     * Unlike the flows around them, uiRecordEvent and uiShareEvent are entry objects, so they are
     * read directly instead of collected.
     */
    abstract val uiRecordEvent: MeetingRecordEventEntry

    abstract val uiShareEvent: MeetingShareEventEntry

    abstract val uiBasicInfoState: StateFlow<MeetingBasicInfoState>

    abstract val uiViewPageUiState: StateFlow<Int>

    abstract val uiRecordState: StateFlow<MeetingRecordInfoState>

    abstract val uiScreenShareState: StateFlow<MeetingShareInfoState>

    abstract val uiMsgEvent: SharedFlow<Message>

    abstract val uiMsgRedPointState: StateFlow<Boolean>

    abstract fun setWaitingEnable(isEnable: Boolean)

    abstract val uiStatusReportState: StateFlow<RoomStatusReport>

    abstract fun addMemberTest()

    abstract fun delMemberTest()

    abstract fun changeMemberTest()

    abstract fun delMembersTest()


    abstract fun lockAllRemoteMic()

    abstract fun unlockAllRemoteMic()

    abstract fun lockCamera(scene: LockScene)

    abstract fun unlockCamera(scene: LockScene)

    abstract fun admitWaitingUser(userId: String)

    abstract fun setViewPage(page: Int)

    abstract fun isLocalPinSpeaker(userId: String): Boolean

    abstract fun setLocalPinSpeaker(userId: String)

    abstract fun removeLocalPinSpeaker()

    abstract fun handUp()

    abstract fun handDown()

    abstract fun handDownRemoteUser(userId: String)

    abstract fun notifyHost()

    abstract fun startCamera(isOpen: Boolean)

    abstract fun switchMic()

    abstract fun switchCameraDirection()

    abstract fun switchCameraOpenState()

    abstract fun switchSpeaker()

    abstract fun switchFirstAndTinyScreen()

    abstract fun acceptHostOpenCamera(userId: String)

    abstract fun rejectHostOpenCamera(userId: String)

    abstract fun acceptHostOpenMic(userId: String)

    abstract fun rejectHostOpenMic(userId: String)

    /**
     * Each recording command returns a nullable RequestHandle, so callers must allow for getting
     * no handle back.
     */
    abstract fun endRecord(): RequestHandle?

    abstract fun startRecord(): RequestHandle?

    abstract fun pauseRecord(): RequestHandle?

    abstract fun resumeRecord(): RequestHandle?

    abstract fun setMsgPageType(pageType: ChatPageType)

    abstract fun onRecordTipCheck()

    abstract fun sendMessage(sendMsg: String)

    /**
     * The star-projected result can be read, but typed values cannot be passed into its generic
     * members. Callers must also allow for null.
     */
    abstract fun getRemoteUser(userId: String): MeetingUserController<*>? // 根据用户id获取用户对象

    abstract fun leaveMeetingWithId(userId: String?)

    abstract fun lockMeeting(isLock: Boolean)

    abstract fun endMeeting(reason: String) // 关闭会议

    abstract fun leaveMeeting(reason: String)

    /**
     * Both local stream getters return a nullable Stream, so callers must check before they use
     * it.
     */
    abstract fun getLocalCameraSteam(): Stream?

    abstract fun getLocalShareSteam(): Stream?

    abstract fun stopLocalShare(checkNetwork: Boolean): RequestHandle?

    abstract fun stopLocalSharePublishStream()

    /**
     * Starting a local share returns a nullable handle. stopLocalShare has a checkNetwork flag,
     * which could be used to gate the stop on checkNetWorkAvailable.
     */
    abstract fun startLocalShare(): RequestHandle?

    abstract fun muteShareStream(isMute: Boolean)

    /**
     * Entering, querying and leaving system-window mode are separate calls. At meeting end,
     * QuataLiaLifecycle detaches SystemWindowRule on its own path.
     */
    abstract fun enterSystemWindowMode()

    abstract fun isSystemWindowMode(): Boolean

    abstract fun leaveSystemWindowMode()

    abstract fun setCameraPermission(permission: VideoPermission)

    abstract fun confirmCameraPermission()

    abstract fun hasLocalShare(): Boolean

    abstract fun checkJumpDefaultScreen(): Boolean

    /**
     * Stopping all shares returns a nullable handle. hasLocalShare and hasRemoteShare let a caller
     * check first which side is sharing.
     */
    abstract fun stopAllShare(): RequestHandle?

    abstract fun hasRemoteShare(): Boolean

    /**
     * Among the share-stop commands, only stopRemoteDocShare and changeDocShareFileName return a
     * non-null RequestHandle.
     */
    abstract fun stopRemoteShare(): RequestHandle? // 关闭远端共享

    abstract fun startLocalDocShare(
        oId: String, fileUrl: String, fileName: String, fileType: String
    ): RequestHandle?

    abstract fun stopLocalDocShare(): RequestHandle? // 关闭本地文档共享

    abstract fun stopRemoteDocShare(): RequestHandle // 关闭远端文档共享

    /**
     * Renaming needs both the file URL and the new name. A handle always comes back, so callers
     * can track the request without a null check.
     */
    abstract fun changeDocShareFileName(
        fileUrl: String, fileName: String
    ): RequestHandle // 修改文档名称

    /**
     * item may be null while preItems still holds entries, so implementations must handle a
     * missing current item next to a non-empty preload list.
     */
    abstract fun subscribeOnPreload(
        item: MeetingPagerItem<RCRTCVideoView>?,
        preItems: List<MeetingPagerItem<RCRTCVideoView>>
    )

    /**
     * Unlike subscribeOnPreload, this takes one non-null pager item and no list.
     */
    abstract fun subscribeOnRefresh(item: MeetingPagerItem<RCRTCVideoView>)

}
