/*
 * A view model that exposes meeting pool state to the UI and forwards user actions to the pool
 * service from MeetingManager2, plus leaving by user id through the service factory. Every
 * overridden state and event property except the page index is read once at construction from
 * getVideoPoolState() or getPoolState(). Only the view page index is held locally, in a
 * MutableStateFlow. Many actions that change shared meeting state, such as sharing, recording,
 * meeting lock and the waiting room, first call checkNetWorkAvailable(); when it fails they either
 * return RequestHandle(null, null) or return without acting. init() starts the service and binds
 * streamRule, and release() tears them down in a set order.
 */
package com.qualatec.rtc.meetingkit.pool.viewmodel

import com.qualatec.rtc.meetingkit.utils.buildPoolModelParams
import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.application.chat.ChatPageType
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocNameParams
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocParams
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import app.meeting.pager.MeetingPagerStreamRule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.trackEvent

/**
 * Implements QuataLiaModel's abstract state and action members; the Application goes straight to
 * the base class.
 */
class WorkQuataLiaModel constructor(application: Application) :
    QuataLiaModel(application) {


    /**
     * The property initializers below run top-down at construction and all read this service, so
     * it must stay declared above them; moved below, they would read it before it is assigned.
     */
    private val quataLiaService = MeetingManager2.getPoolService()
    /**
     * Used only by leaveMeetingWithId; every other call goes through the pool service.
     */
    private val meetingSessionService = MeetingManager2.getServiceFactory()

    /**
     * Writes the local page flow; a StateFlow skips a value equal to its current one, so setting
     * the same page twice emits once.
     */
    override fun setViewPage(page: Int) {
        _uiViewPageUiState.value = page
    }

    /**
     * getVideoPoolState() is called again for each of these properties, but only at construction;
     * each property keeps the flow reference returned then.
     */
    override val uiMeetingState = quataLiaService.getVideoPoolState().uiMeetingState

    override val uiBasicInfoState = quataLiaService.getVideoPoolState().uiBasicInfoState

    override val uiDurationState = quataLiaService.getVideoPoolState().uiDurationState

    override val uiStatusReportState = quataLiaService.getVideoPoolState().uiStatusReportState

    override val uiDeviceInfoState =
        quataLiaService.getVideoPoolState().uiDeviceInfoState

    override val uiLocalNetworkState =
        quataLiaService.getVideoPoolState().uiLocalNetworkState

    override fun sendMessage(sendMsg: String) {
        quataLiaService.sendMessage(sendMsg)
    }

    override val uiPoolState = quataLiaService.getVideoPoolState().uiPoolState

    override val uiSpeakingState =
        quataLiaService.getVideoPoolState().uiSpeakerState

    override val uiRecordState =
        quataLiaService.getVideoPoolState().uiRecordState

    override val uiScreenShareState =
        quataLiaService.getVideoPoolState().uiScreenShareState

    override val uiMsgRedPointState =
        quataLiaService.getVideoPoolState().uiMsgRedPointState

    override val uiWaitingStateFlow =
        quataLiaService.getVideoPoolState().waitingStateFlow

    override val uiCameraPermissionTipFlow =
        quataLiaService.getVideoPoolState().cameraPermissionTipStateFlow

    override val uiMeetingPropState =
        quataLiaService.getVideoPoolState().meetingProp

    /**
     * Starts at page 0 until setViewPage is called.
     */
    private val _uiViewPageUiState = MutableStateFlow(0)

    /**
     * Exposed as a read-only StateFlow, so setViewPage is the only writer.
     */
    override val uiViewPageUiState: StateFlow<Int>
        get() = _uiViewPageUiState

    /**
     * Event streams come from getPoolState(), separate from the video pool state used above.
     */
    override val allMeetingEvent = quataLiaService.getPoolState().allMeetingEvent

    override val allMeetingError = quataLiaService.getPoolState().allMeetingError

    override val uiLifecycleEvent = quataLiaService.getPoolState().uiLifecycleEvent

    override val uiUserJoinLeaveEvent = quataLiaService.getPoolState().uiUserJoinLeaveEvent

    override val uiPoolEvent = quataLiaService.getPoolState().uiPoolEvent

    override val uiRecordEvent = quataLiaService.getPoolState().uiRecordEvent

    override val uiShareEvent = quataLiaService.getPoolState().uiShareEvent

    override val uiMsgEvent = quataLiaService.getPoolState().uiMsgEvent

    override val uiWaitingRoomEvent = quataLiaService.getPoolState().uiWaitingRoomEvent

    override fun notifyHost() {
        quataLiaService.release2()
    }

    /**
     * Nullable result, so callers must handle the case where the service has no stream to return.
     */
    override fun getLocalCameraSteam(): Stream? {
        return quataLiaService.getLocalCameraSteam()
    }

    override fun getLocalShareSteam(): Stream? {
        return quataLiaService.getLocalShareSteam()
    }

    override fun startLocalShare(): RequestHandle {
        // The request is tracked before the network check, so offline calls are counted too.
        trackEvent(
            "meetsScreenShareCallingInterfaceRequest",
            *this.buildPoolModelParams()
        )
        if (!checkNetWorkAvailable()) {
            // Only the offline failure is tracked here. Any result after
            // quataLiaService.startLocalShare() is not tracked by this model.
            trackEvent(
                "meetsScreenShareCallingInterfaceResult",
                *this.buildPoolModelParams(),
                "is_success" to false,
                "fail_reason" to "checkNetWorkAvailable fail"
            )
            // Offline callers get a handle with both parts null instead of an exception.
            return RequestHandle(null, null)
        }
        return quataLiaService.startLocalShare()
    }

    /**
     * The four strings are packed into ShareDocParams in the order oId, fileUrl, fileName,
     * fileType, with no checks on their content here.
     */
    override fun startLocalDocShare(
        oId: String,
        fileUrl: String,
        fileName: String,
        fileType: String,
    ): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.startDocShare(
            ShareDocParams(
                oId,
                fileUrl,
                fileName,
                fileType
            )
        )
    }

    /**
     * Renaming is sent through startDocShareByName with only the URL and the new name.
     */
    override fun changeDocShareFileName(
        fileUrl: String,
        fileName: String,
    ): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.startDocShareByName(
            ShareDocNameParams(
                fileUrl,
                fileName
            )
        )
    }

    override fun stopLocalDocShare(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.stopLocalDocShare()
    }

    override fun stopRemoteDocShare(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.stopRemoteDocShare()
    }

    override fun getRemoteUser(userId: String): MeetingUserController<*>? {
        return quataLiaService.getRemoteUser(userId)
    }

    override fun stopRemoteShare(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.stopRemoteShare()
    }

    /**
     * The network check runs only when checkNetwork is true; with false, an offline device still
     * reaches the service call.
     */
    override fun stopLocalShare(checkNetwork: Boolean): RequestHandle {
        if (checkNetwork && !checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.getRule()
    }

    override fun startCamera(isOpen: Boolean) {
        quataLiaService.startCamera(isOpen)
    }

    override fun muteShareStream(isMute: Boolean) {
        quataLiaService.muteShareStream(isMute)
    }

    override fun switchMic() {
        quataLiaService.switchMic()
    }

    override fun switchCameraDirection() {
        quataLiaService.clear()
    }

    override fun switchSpeaker() {
        quataLiaService.switchSpeaker()
    }

    override fun unlockCamera(scene: LockScene) {
        quataLiaService.unlockCamera(scene)
    }

    override fun lockCamera(scene: LockScene) {
        quataLiaService.lockCamera(scene)
    }

    override fun switchCameraOpenState() {
        quataLiaService.switchCameraOpenState()
    }

    override fun stopAllShare(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.stopAllShare()
    }

    override fun hasLocalShare(): Boolean {
        return quataLiaService.hasLocalShare()
    }

    override fun hasRemoteShare(): Boolean {
        return quataLiaService.hasRemoteShare()
    }

    override fun switchFirstAndTinyScreen() {
        quataLiaService.switchFirstAndTinyScreen()
    }

    /**
     * Offline, this returns without calling the service and without any result, so the caller gets
     * no signal that nothing happened.
     */
    override fun lockMeeting(isLock: Boolean) {
        if (!checkNetWorkAvailable()) {
            return
        }
        quataLiaService.lockMeeting(isLock)
    }

    /**
     * Same silent offline return as lockMeeting.
     */
    override fun setWaitingEnable(isEnable: Boolean) {
        if (!checkNetWorkAvailable()) {
            return
        }
        quataLiaService.setWaitingEnable(isEnable)
    }

    override fun setCameraPermission(permission: VideoPermission) {
        quataLiaService.setCameraPermission(permission)
    }

    override fun confirmCameraPermission() {
        quataLiaService.confirmCameraPermission()
    }

    override fun isSystemWindowMode(): Boolean {
        return quataLiaService.isSystemWindowMode()
    }

    /**
     * Already in window mode means a no-op, so repeated calls do not enter it again.
     */
    override fun enterSystemWindowMode() {
        if (quataLiaService.isSystemWindowMode()) {
            return
        }
        quataLiaService.enterSystemWindowMode()
    }

    override fun leaveSystemWindowMode() {
        quataLiaService.leaveSystemWindowMode()
    }

    /**
     * The id is passed through as is, including null, to the session service, not to the pool
     * service.
     */
    override fun leaveMeetingWithId(userId: String?) {
        meetingSessionService.leaveMeeting(userId)
    }

    override fun setLocalPinSpeaker(userId: String) {
        quataLiaService.setLocalPinSpeaker(userId)
    }

    override fun removeLocalPinSpeaker() {
        quataLiaService.removeLocalPinSpeaker()
    }

    override fun isLocalPinSpeaker(userId: String): Boolean {
        return quataLiaService.isLocalPinSpeaker(userId)
    }

    override fun subscribeOnRefresh(item: MeetingPagerItem<RCRTCVideoView>) {
        quataLiaService.subscribeOnRefresh(item)
    }

    /**
     * The current item may be null, while the preload list is always passed along with it.
     */
    override fun subscribeOnPreload(
        item: MeetingPagerItem<RCRTCVideoView>?,
        preItems: List<MeetingPagerItem<RCRTCVideoView>>,
    ) {
        quataLiaService.subscribeOnPreload(item, preItems)
    }

    /**
     * All four record calls share the same offline guard and empty-handle result.
     */
    override fun startRecord(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.startRecord()
    }

    override fun endRecord(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.endRecord()
    }

    override fun pauseRecord(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.pauseRecord()
    }

    override fun resumeRecord(): RequestHandle {
        if (!checkNetWorkAvailable()) {
            return RequestHandle(null, null)
        }
        return quataLiaService.resumeRecord()
    }

    // The debug panel's member test: the pool service of this build has no test members.
    override fun changeMemberTest() = Unit

    // The debug panel's member test: the pool service of this build has no test members.
    override fun delMemberTest() = Unit

    // The debug panel's member test: the pool service of this build has no test members.
    override fun addMemberTest() = Unit

    // The debug panel's member test: the pool service of this build has no test members.
    override fun delMembersTest() = Unit

    /**
     * Unlike lockMeeting, the remote mic lock calls have no network check here.
     */
    override fun lockAllRemoteMic() {
        quataLiaService.lockAllRemoteMic()
    }

    override fun unlockAllRemoteMic() {
        quataLiaService.unlockAllRemoteMic()
    }

    /**
     * Host actions on a given user forward the id without any local check.
     */
    override fun admitWaitingUser(userId: String) {
        quataLiaService.admitWaitingUser(userId)
    }

    override fun rejectHostOpenCamera(userId: String) {
        quataLiaService.rejectHostOpenCamera(userId)
    }

    override fun acceptHostOpenCamera(userId: String) {
        quataLiaService.acceptHostOpenCamera(userId)
    }

    override fun acceptHostOpenMic(userId: String) {
        quataLiaService.acceptHostOpenMic(userId)
    }

    override fun rejectHostOpenMic(userId: String) {
        quataLiaService.rejectHostOpenMic(userId)
    }

    override fun handDownRemoteUser(userId: String) {
        quataLiaService.handDownRemoteUser(userId)
    }

    override fun handUp() {
        quataLiaService.handUp()
    }

    override fun handDown() {
        quataLiaService.handDown()
    }

    override fun checkJumpDefaultScreen(): Boolean {
        return quataLiaService.checkJumpDefaultScreen()
    }

    override fun setMsgPageType(pageType: ChatPageType) {
        quataLiaService.setMsgPageType(pageType)
    }

    override fun leaveMeeting(reason: String) {
        quataLiaService.leaveMeeting(reason)
    }

    override fun endMeeting(reason: String) {
        quataLiaService.endMeeting(reason)
    }

    override fun onVoiceActiveChange() {
        quataLiaService.onVoiceActiveChange()
    }

    override fun stopLocalSharePublishStream() {
        quataLiaService.stopLocalSharePublishStream()
    }

    override fun unsubscribeAllStreams() {
        quataLiaService.unsubscribeAllStreams()
    }

    /**
     * Example: state Connected when called means the service inits, startCallback runs and
     * streamRule binds. Any other state means none of these happen, and leaveCallback fires once
     * the collector sees that state.
     */
    override fun init(startCallback: (() -> Unit)?, leaveCallback: (() -> Unit)?) {
        if (uiMeetingState.value is MeetingState.Connected) {
            quataLiaService.init()
            startCallback?.invoke()
            // Binding happens after startCallback and only on the connected path, so streamRule
            // stays unbound if init ran while not connected.
            streamRule.bind(this)
        }
        // Any state other than connected means the meeting has been left
        uiMeetingState.onEach {
            // MeetingState has several states, and any state other than Connected triggers the
            // leave path.
            if (it !is MeetingState.Connected) {
                leaveCallback?.invoke()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The record tip check and acknowledgement are passed to the service with no local state.
     */
    override fun onRecordTipCheck() {
        quataLiaService.onRecordTipCheck()
    }

    override fun gotRecordTip() {
        quataLiaService.gotRecordTip()
    }

    /**
     * Order matters here. onCleared() releases the pool service first, then the pager stream rule
     * drops its streams before being unbound, and the scope is cancelled last.
     * quataLiaService.release() is reached twice along this path, once via onCleared and once
     * directly.
     */
    override fun release() {
        onCleared()
        streamRule.releaseAll()
        streamRule.unbind()
        quataLiaService.release()
        // Cancelling the scope stops the init collector, so leaveCallback cannot fire after
        // release; coroutines launched in this scope afterwards will not run.
        viewModelScope.cancel()
    }

    /**
     * Also called by the ViewModel framework when the owner is cleared, so the pool service is
     * released then even if release() was never called.
     */
    override fun onCleared() {
        quataLiaService.release()
        super.onCleared()
    }

    /**
     * One stream rule per model instance; it is bound in init only when connected, and released
     * and unbound in release.
     */
    override val streamRule = MeetingPagerStreamRule()
}
