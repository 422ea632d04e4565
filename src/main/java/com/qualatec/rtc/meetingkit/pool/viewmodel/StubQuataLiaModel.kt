/*
 * Provides a do-nothing implementation of QuataLiaModel. Every state stream starts at a fixed
 * value that nothing in this class changes, every event stream is created empty and nothing here
 * emits to it, and every action returns Unit, false, null or a RequestHandle built from two nulls.
 * Each instance builds its own flows in field initializers, so two stubs share no state. No call
 * order is needed, because init and release do nothing and no method reads any field.
 */
package com.qualatec.rtc.meetingkit.pool.viewmodel

import android.app.Application
import meeting.state.MeetingBasicInfoState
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
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.im.model.Message
import app.pager.EmptyPagerState
import app.paging.PageSpec
import kn.MeetingRecordInfoState
import sharestate.MeetingShareInfoState
import app.meeting.speaking.MeetingSpeakingInfoState
import app.meeting.pager.MeetingPagerStreamRule
import app.timer.MeetingTimerState
import app.state2.WaitingState

/**
 * Takes the Application only to pass it to the QuataLiaModel constructor; nothing in this class
 * reads it.
 */
internal class StubQuataLiaModel(application: Application) :
    QuataLiaModel(application) {

    /**
     * The MutableStateFlow is exposed as StateFlow, so callers can only read it; with no writer
     * here, collectors get MeetingState.Idle once and then nothing more.
     */
    override val uiMeetingState: StateFlow<MeetingState> =
        MutableStateFlow(MeetingState.Idle)

    override val uiBasicInfoState: StateFlow<MeetingBasicInfoState> =
        MutableStateFlow(MeetingBasicInfoState())

    override val uiDurationState: StateFlow<MeetingTimerState> =
        MutableStateFlow(MeetingTimerState())

    /**
     * RoomStatusReport is built with the fixed argument 0 and keeps that value for the life of the
     * stub.
     */
    override val uiStatusReportState: StateFlow<RoomStatusReport> =
        MutableStateFlow(RoomStatusReport(0))

    override val uiDeviceInfoState: StateFlow<DeviceInfo> =
        MutableStateFlow(DeviceInfo())

    /**
     * Reads false until something changes it, and nothing here does.
     */
    override val uiLocalNetworkState: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The pool state is built with an EmptyPagerState as pagerProvider, and its other constructor
     * arguments keep their defaults.
     */
    override val uiPoolState: StateFlow<MeetingMemberPoolState<RCRTCVideoView>> =
        MutableStateFlow(MeetingMemberPoolState(pagerProvider = EmptyPagerState()))

    override val uiSpeakingState: StateFlow<MeetingSpeakingInfoState> =
        MutableStateFlow(MeetingSpeakingInfoState())

    override val uiRecordState: StateFlow<MeetingRecordInfoState> =
        MutableStateFlow(MeetingRecordInfoState())

    override val uiScreenShareState: StateFlow<MeetingShareInfoState> =
        MutableStateFlow(MeetingShareInfoState())

    override val uiMsgRedPointState: StateFlow<Boolean> = MutableStateFlow(false)

    override val uiWaitingStateFlow: StateFlow<WaitingState> =
        MutableStateFlow(WaitingState())

    /**
     * The page index starts at 0 and stays there, because setViewPage below does not update it.
     */
    override val uiViewPageUiState: StateFlow<Int> =
        MutableStateFlow(0)

    override val uiCameraPermissionTipFlow: StateFlow<CameraPermissionTip> =
        MutableStateFlow(CameraPermissionTip.None)

    /**
     * Unlike the other state fields, this one is typed MutableStateFlow, so outside code holding
     * the stub can assign value and its collectors will see the change.
     */
    override val uiMeetingPropState: MutableStateFlow<MeetingProp> =
        MutableStateFlow(MeetingProp())

    /**
     * MutableSharedFlow() has no replay and no extra buffer, so a late subscriber gets no past
     * events; since nothing here emits, collectors suspend without receiving anything.
     */
    override val allMeetingEvent: SharedFlow<MeetingEvent> =
        MutableSharedFlow()

    override val allMeetingError: SharedFlow<MeetingError> =
        MutableSharedFlow()

    override val uiLifecycleEvent: SharedFlow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent> =
        MutableSharedFlow()

    override val uiUserJoinLeaveEvent: SharedFlow<MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent> =
        MutableSharedFlow()

    override val uiPoolEvent: SharedFlow<PageSpec> =
        MutableSharedFlow()

    /**
     * Record events are grouped into one MeetingRecordEventEntry holding three separate empty
     * shared flows, each its own instance.
     */
    override val uiRecordEvent: MeetingRecordEventEntry =
        MeetingRecordEventEntry(
            MutableSharedFlow(),
            MutableSharedFlow(),
            MutableSharedFlow()
        )

    /**
     * Share events use the same three-flow shape as uiRecordEvent, again with nothing emitted.
     */
    override val uiShareEvent: MeetingShareEventEntry =
        MeetingShareEventEntry(
            MutableSharedFlow(),
            MutableSharedFlow(),
            MutableSharedFlow()
        )

    override val uiMsgEvent: SharedFlow<Message> =
        MutableSharedFlow()

    override val uiWaitingRoomEvent: SharedFlow<WaitingUserJoinLeaveEvent> =
        MutableSharedFlow()

    /**
     * No local camera stream exists in the stub, so callers must handle null here and from
     * getLocalShareSteam.
     */
    override fun getLocalCameraSteam(): Stream? = null

    override fun getLocalShareSteam(): Stream? = null

    /**
     * A fresh MeetingPagerStreamRule is made per stub with its default constructor; no method here
     * consults it.
     */
    override val streamRule = MeetingPagerStreamRule()

    /**
     * Neither callback is invoked, so code that waits on startCallback or leaveCallback to proceed
     * is not resumed by this stub.
     */
    override fun init(startCallback: (() -> Unit)?, leaveCallback: (() -> Unit)?) = Unit

    override fun release() = Unit

    override fun startCamera(isOpen: Boolean) = Unit

    override fun getRemoteUser(userId: String): MeetingUserController<*>? = null

    override fun switchFirstAndTinyScreen() = Unit

    override fun unsubscribeAllStreams() = Unit

    /**
     * Ignores both the current item and the preload list; this stub subscribes to no streams.
     */
    override fun subscribeOnPreload(
        item: MeetingPagerItem<RCRTCVideoView>?,
        preItems: List<MeetingPagerItem<RCRTCVideoView>>
    ) = Unit

    override fun subscribeOnRefresh(item: MeetingPagerItem<RCRTCVideoView>) = Unit

    override fun switchCameraOpenState() = Unit

    override fun switchCameraDirection() = Unit

    override fun confirmCameraPermission() = Unit

    override fun setCameraPermission(permission: VideoPermission) = Unit

    override fun switchMic() = Unit

    override fun switchSpeaker() = Unit

    override fun stopLocalSharePublishStream() = Unit

    /**
     * Share and record requests return a RequestHandle with both arguments null instead of
     * starting any work, so callers get a non-null handle but nothing is started.
     */
    override fun startLocalShare(): RequestHandle = RequestHandle(null, null)

    override fun stopLocalShare(checkNetwork: Boolean): RequestHandle = RequestHandle(null, null)

    override fun muteShareStream(isMute: Boolean) = Unit

    override fun startLocalDocShare(
        oId: String,
        fileUrl: String,
        fileName: String,
        fileType: String
    ): RequestHandle = RequestHandle(null, null)

    override fun changeDocShareFileName(fileUrl: String, fileName: String): RequestHandle = RequestHandle(null, null)

    /**
     * Both share checks answer false, which matches the empty share state above.
     */
    override fun hasLocalShare() = false

    override fun hasRemoteShare() = false

    /**
     * Alone among the share requests, this returns null rather than an empty handle, so callers
     * need a null check here.
     */
    override fun stopRemoteShare(): RequestHandle? = null

    override fun stopLocalDocShare(): RequestHandle = RequestHandle(null, null)

    override fun stopRemoteDocShare(): RequestHandle = RequestHandle(null, null)

    override fun startRecord(): RequestHandle = RequestHandle(null, null)

    override fun pauseRecord(): RequestHandle = RequestHandle(null, null)

    override fun resumeRecord(): RequestHandle = RequestHandle(null, null)

    override fun endRecord(): RequestHandle = RequestHandle(null, null)

    override fun stopAllShare(): RequestHandle = RequestHandle(null, null)

    override fun gotRecordTip() = Unit

    override fun onRecordTipCheck() = Unit

    override  fun setLocalPinSpeaker(userId: String) = Unit

    override  fun removeLocalPinSpeaker() = Unit

    /**
     * Admitting a waiting user leaves WaitingState unchanged and emits no
     * WaitingUserJoinLeaveEvent.
     */
    override fun admitWaitingUser(userId: String) = Unit

    override fun handUp() = Unit

    override fun handDown() = Unit

    /**
     * Ending or leaving does nothing here: uiMeetingState stays Idle and uiLifecycleEvent emits
     * nothing, whatever reason is given.
     */
    override fun endMeeting(reason: String) = Unit

    override fun leaveMeeting(reason: String) = Unit

    override fun leaveMeetingWithId(userId: String?) = Unit

    override fun acceptHostOpenMic(userId: String) = Unit

    override fun rejectHostOpenMic(userId: String) = Unit

    override fun lockAllRemoteMic() = Unit

    override fun unlockAllRemoteMic() = Unit

    override fun acceptHostOpenCamera(userId: String) = Unit

    override fun handDownRemoteUser(userId: String) = Unit

    override fun rejectHostOpenCamera(userId: String) = Unit

    override fun lockMeeting(isLock: Boolean) = Unit

    /**
     * Sent text is discarded; uiMsgEvent receives no message and uiMsgRedPointState stays false.
     */
    override fun sendMessage(sendMsg: String) = Unit

    override fun setMsgPageType(pageType: ChatPageType) = Unit

    override fun setWaitingEnable(isEnable: Boolean) = Unit

    override fun notifyHost() = Unit

    override fun lockCamera(scene: LockScene) = Unit

    override fun unlockCamera(scene: LockScene) = Unit

    /**
     * The test member hooks change nothing, so uiPoolState keeps its initial EmptyPagerState.
     */
    override fun changeMemberTest() = Unit

    override fun addMemberTest() = Unit

    override fun delMembersTest() = Unit

    override fun delMemberTest() = Unit

    /**
     * setLocalPinSpeaker ignores pinning, so this reports false for every userId.
     */
    override fun isLocalPinSpeaker(userId: String) = false

    override fun enterSystemWindowMode() = Unit

    override fun leaveSystemWindowMode() = Unit

    /**
     * Reports false even after enterSystemWindowMode, because that call keeps no state.
     */
    override fun isSystemWindowMode() = false

    /**
     * Always false, whatever the meeting state.
     */
    override fun checkJumpDefaultScreen(): Boolean  = false

    /**
     * The page number is dropped; uiViewPageUiState keeps 0.
     */
    override fun setViewPage(page: Int) = Unit

    override fun onVoiceActiveChange() = Unit
}
