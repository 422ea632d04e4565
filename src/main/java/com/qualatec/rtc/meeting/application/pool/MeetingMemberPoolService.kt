/*
 * Turns one meeting session into the state and event streams a meeting screen observes, and routes
 * that screen's actions to the session, local user, meeting control, chat and the pool modules.
 * The class is its own CoroutineScope through eventFlowable, so every state flow, module job and
 * countdown below is launched in that one scope, and each module is built with this service as
 * both its scope and its service. Properties are initialized top to bottom, then init starts the
 * modules, forwards session events and errors into eventFlowable, and wires the waiting-room
 * countdowns to meetingControl's events and session state. poolState gathers the state side and
 * poolStateSnapshot the event side that the UI reads through getVideoPoolState and getPoolState.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.application.pool.state.MeetingUIStateEntry
import meeting.state.MeetingBasicInfoState
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.chat.ChatPageType
import com.qualatec.rtc.meeting.application.chat.ChatViewModel
import com.qualatec.rtc.meeting.application.pool.module.pool.VideoPool
import com.qualatec.rtc.meeting.application.pool.module.record.RecordModule
import com.qualatec.rtc.meeting.application.pool.module.share.ShareCoordinator
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocNameParams
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocParams
import com.qualatec.rtc.meeting.application.pool.module.statusreport.MicNetworkStatusReporter
import com.qualatec.rtc.meeting.application.pool.module.waitingroom.WaitingRoomModule
import com.qualatec.rtc.meeting.application.pool.module.waitingroom.WaitingRoomStateModule
import com.qualatec.rtc.meeting.application.pool.monitor.DurationTimer
import com.qualatec.rtc.meeting.application.pool.rule.MeetingRuleSet
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.application.pool.rule.RuleCallbacks
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.application.pool.state.MeetingProp
import com.qualatec.rtc.meeting.application.pool.state.MeetingUIEventEntry
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.MeetingControl
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.EmptyMeetingUser
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.RemoteDeviceVideoPresenter
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import app.state2.NotifyState
import app.state2.PendingInfo
import app.state2.WaitingState
import meeting.scene.MeetingScene
import app.meeting.proxy.MeetingSessionProxyService
import sharestate.MeetingShareInfoState
import app.timer.MeetingTimerState
import analytics.track
import analytics3.WaitingRoomTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.coroutines.CoroutineContext
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 会议成员状态池服务
 */
internal class MeetingMemberPoolService<V : Any>(
    private val sessionService: MeetingSessionProxyService<V>,
    @JvmField val meetingUserManager: MeetingUserRegistry<V> = sessionService.session.getMeetingUsers(),
    @JvmField val localUser: LocalUserPresenter<V> = sessionService.session.getLocalUser(),
    @JvmField val meetingControl: MeetingControl = sessionService.session.getMeetingControl(),
    @JvmField val systemService: PlatformServices = getPlatformFactoryInternal<V>().getCommonSystem(),
    private val chatService: ChatViewModel = getPlatformFactoryInternal<V>().getChatService()
) : QuataLia<V>, RuleCallbacks, FlowHub<MeetingEvent, MeetingError> {

    /**
     * Rule set built on the session; its lifecycle is driven by onCreate, onResume, onPause and
     * onDestroy below, not by init.
     */
    private val poolRule = MeetingRuleSet<V>(sessionService.session)

    /**
     * Must stay above every property that uses this as a CoroutineScope or calls events().
     * coroutineContext and events() both read eventFlowable, and Kotlin runs property
     * initializers in declaration order, so moving it lower would read it before it is set. Every
     * coroutine started through this class runs on its context, which is built on
     * Dispatchers.Main.
     */
    private val eventFlowable = InternalFlowable<MeetingEvent, MeetingError>(Dispatchers.Main)

    /**
     * The meeting state alone, shared eagerly so value is current before any collector exists; the
     * seed is read synchronously from meetingControl so the StateFlow starts from the real state.
     * init waits on it before starting the duration timer.
     */
    val sessionStateFlow: StateFlow<MeetingState> =
        meetingControl.sessionStateFlow.map { it.meetingState }.stateIn(
            this,
            SharingStarted.Eagerly,
            meetingControl.sessionStateFlow.value.meetingState
        )

    /**
     * 合并 sessionState 和 meetingUserInfo 状态流
     * 提供会议和用户的综合状态信息
     */
    private val combinedStateFlow: StateFlow<MeetingBasicInfoState> =
        combine(
            meetingControl.sessionStateFlow,
            localUser.observeMeetingUser(),
        ) { sessionState, meetingUserInfo ->
            MeetingBasicInfoState.createState(sessionState, meetingUserInfo)
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = MeetingBasicInfoState.createState(
                meetingControl.sessionStateFlow.value,
                localUser.observeMeetingUser().value
            )
        )

    /**
     * 等候室模块
     */
    private val waitingRoomModule = WaitingRoomModule(this, this)

    /**
     * 等候室状态控制模块
     */
    private val waitingRoomController = WaitingRoomStateModule(this, this)

    /**
     * 会议时长监控
     */
    private val meetingMonitor = DurationTimer()

    /**
     * Running-time state; it keeps the default MeetingTimerState until startDurationTimer hands it
     * to meetingMonitor, which writes to it from then on.
     */
    private val heartbeatState =
        MutableStateFlow(MeetingTimerState())

    /**
     * Read-only view of heartbeatState given to poolState, so the UI cannot change the timer's
     * state.
     */
    private val heartbeatStateFlow =
        heartbeatState.asStateFlow()

    /**
     * 本地设备（相机/画面）状态
     */
    private val localDeviceStateFlow =
        localUser.getCameraController().getDeviceState()

    /**
     * 视频池模块
     */
    private val poolModule =
        VideoPool(this, this)

    /**
     * System-window (floating window) mode: on while the meeting runs in the system overlay (the
     * video pool's scene input).
     */
    private val systemWindowState = MutableStateFlow(false)

    /**
     * Read-only view for observers; enterSystemWindowMode and leaveSystemWindowMode are the
     * writers of systemWindowState in this class.
     */
    val systemWindowModeFlow: StateFlow<Boolean> = systemWindowState.asStateFlow()

    /**
     * The pool is ready for the meeting (the first commit's poolModule.systemShouldPreload): the
     * record module shows its state and checks its tip from the start; declared before it, whose
     * state combines it at construction.
     */
    val systemWindowFlow: StateFlow<Boolean> = MutableStateFlow(true)

    /**
     * 录制模块
     */
    private val recordModule = RecordModule(
        scope = this, service = this
    )

    /**
     * 分享模块
     */
    private val shareModule = ShareCoordinator(
        scope = this,
        service = this,
        memberFlow = poolModule.videoState
    )

    /**
     * 状态上报模块
     */
    private val statusReportModule = MicNetworkStatusReporter(this, this)

    /**
     * 会议控制通知事件流
     */
    private val eventSharedFlow: SharedFlow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent> = events()
        .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent>()
        .shareIn(this, SharingStarted.Lazily)

    /**
     * Notify-host countdown: canNotify false and countDown running down from 60 while it counts,
     * put back to canNotify true and 0 by the end of startNotifyCountDown or by
     * cancelNotifyCountDown.
     */
    private val countDownState = MutableStateFlow(NotifyState())
    /**
     * Pending-wait info for the waiting user: startPendingCountDown and stopPendingCountDown set
     * isPending and showLeaveCountDown, and the pending job decrements countDown.
     */
    private val notifyState = MutableStateFlow(PendingInfo())

    /**
     * The current pending-countdown job; replaced on each start and cancelled on stop, so a new
     * start does not leave an older timeout running.
     */
    private var pendingCountDownJob: Job? = null

    /**
     * The local user's own info, as the local user presenter holds it.
     */
    private val localUserInfoFlow: StateFlow<MeetingUserInfo> = localUser.observeMeetingUser()

    /**
     * Chat red point: on when a message arrives, off when the chat page is opened (setMsgPageType).
     */
    private val msgRedPointState = MutableStateFlow(false).also { redPoint ->
        chatService.observeMessages().onEach { redPoint.value = true }.launchIn(this)
    }

    /**
     * 整个会议的状态
     */
    private val poolState = MeetingUIStateEntry<V>(
        sessionStateFlow,
        combinedStateFlow,
        poolModule.videoState,
        heartbeatStateFlow,
        statusReportModule.getStreamStateFlow(),
        localDeviceStateFlow,
        statusReportModule.getNetworkBad(),
        poolModule.poolStates,
        recordModule.getRecordStateFlow(),
        shareModule.shareInfo(),
        msgRedPointState,
        buildWaitingNotifyState(),
        localUser.observeCameraTip(),
        combinedStateFlow.map { basicInfo ->
            MeetingProp(basicInfo.meetingInfo.meetingDeviceInfo.videoPermissionInfo.videoPermission)
        }.stateIn(this, SharingStarted.Lazily, MeetingProp())
    )

    /**
     * Event side of the UI contract, returned as the same instance by getPoolState: this service's
     * own events and errors, the lifecycle-event subset, the video pool's join events and
     * commands, record and share flows, chat messages and waiting-room events. It has to come
     * after eventSharedFlow and the modules whose flows it reads.
     */
    private val poolStateSnapshot = MeetingUIEventEntry(
        events(),
        errors(),
        eventSharedFlow,
        poolModule.joinEvents,
        poolModule.commands,
        recordModule.getState(),
        shareModule.shareFlows(),
        chatService.observeMessages(),
        waitingRoomModule.events
    )

    /**
     * 事件的变化的数据流监听
     * 包括参会用户改变，状态变更，控制事件
     */
    init {
        // Modules start here, after every property is set, so each can read this service's flows;
        // the teardown registered below destroys them in the same order.
        waitingRoomModule.onCreate()
        waitingRoomController.onCreate()
        poolModule.onCreate()
        shareModule.onCreate()
        recordModule.onCreate()
        statusReportModule.onCreate()
        // Unpins a pinned user once they drop out of the user list.
        startMonitoring()
        // The meeting's running time starts once the meeting is joined (the waiting room is not yet in it).
        launch {
            // first() resumes once, so the timer is started at most once even if the state later
            // leaves Connected and returns; if Connected(ConnectedState.Connected) never arrives,
            // the timer never starts.
            sessionStateFlow.first { it == MeetingState.Connected(ConnectedState.Connected) }
            startDurationTimer()
        }
        // Session events and errors are re-emitted through eventFlowable, which is what
        // events() and errors() expose to the UI.
        collectEvents(sessionService.session.events(), this)
        // Both forwarders are given this service as their scope, so they run in the same scope as
        // everything else here.
        collectErrors(sessionService.session.errors(), this)
        // The teardown is not run here; it becomes eventFlowable's releaseAction, and it stops the
        // duration timer after the modules.
        setTipCallback {
            waitingRoomModule.onDestroy()
            waitingRoomController.onDestroy()
            poolModule.onDestroy()
            shareModule.onDestroy()
            recordModule.onDestroy()
            statusReportModule.onDestroy()
            meetingMonitor.stop()
        }

        // Local to init and captured by both flows below: the notify collector stores its current
        // job here and the waiting-state collector cancels it.
        var notifyCountDownJob: Job? = null
        // 收到控制通知后开始通知主持人的倒计时
        meetingControl.events()
            .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostSuccess>()
            .mapLatest {
                // mapLatest runs each block in its own coroutine, so this Job is the running
                // countdown's; a new success event cancels it and the next countdown starts again
                // from 60.
                notifyCountDownJob = currentCoroutineContext()[Job]
                // Suspends for the whole countdown; the flow is kept only for this side effect,
                // its emitted values are not used.
                startNotifyCountDown()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this)

        // 等候状态变化时取消通知倒计时
        meetingControl.sessionStateFlow
            .map { it.meetingState }
            .filterIsInstance<MeetingState.Connected>()
            .distinctUntilChanged()
            .map { it.connectedState }
            .filterIsInstance<ConnectedState.WaitingRoom>()
            .map { it.isPending }
            .distinctUntilChanged()
            .onEach { cancelNotifyCountDown(notifyCountDownJob) }
            .launchIn(this)

        // Starts or stops the pending timeout on each distinct Connected value. Any change of that
        // value, even one that keeps WaitingRoom pending, calls startPendingCountDown again, which
        // cancels the running job and waits the full delay from the start.
        meetingControl.sessionStateFlow
            .map { it.meetingState }
            .filterIsInstance<MeetingState.Connected>()
            .distinctUntilChanged()
            .onEach { connected ->
                if (connected.connectedState is ConnectedState.WaitingRoom &&
                    connected.connectedState.isPending
                ) {
                    // Pending in the waiting room: arms the timeout and marks isPending.
                    startPendingCountDown()
                } else {
                    // Any other Connected state, including leaving the waiting room, clears
                    // isPending and cancels the timeout; showLeaveCountDown and countDown keep
                    // their values.
                    stopPendingCountDown()
                }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(this)
    }

    /**
     * Runs whenever the waiting room's pending flag changes; cancels the notify countdown if one
     * runs and restores canNotify so the button works at once. With a null job it only resets the
     * state.
     */
    private fun cancelNotifyCountDown(notifyCountDownJob: Job?) {
        notifyCountDownJob?.cancel()
        countDownState.update { it.copy(canNotify = true, countDown = 0) }
    }

    /**
     * Replaces any earlier release action; init installs the module teardown through this, so a
     * later call would replace that teardown.
     */
    fun setTipCallback(tipCallback: () -> Unit) {
        eventFlowable.releaseAction = tipCallback
    }

    /**
     * 参会用户离开后清除本地置顶
     */
    fun startMonitoring() {
        // On every list emission the pin in meetingControl's session state is checked against
        // userLinkedMap. Example: pinUid "u2" and a list holding only "u1" clears the pin; a null
        // pinUid is left alone. Each call starts one more collector in this scope.
        meetingUserManager.getMeetingUserListFlow().onEach { list ->
            val pinUid = meetingControl.sessionStateFlow.value.pinUid
            if (pinUid != null && !list.userLinkedMap.containsKey(pinUid)) {
                meetingControl.setLocalPinSpeaker(null)
            }
        }.launchIn(this)
    }

    /**
     * Called from init once the meeting is joined, so heartbeatState stays at its default TimerState()
     * until then. prepare runs before start on the same state.
     */
    fun startDurationTimer() {
        meetingMonitor.initialize(heartbeatState, systemService)
        meetingMonitor.start(this, heartbeatState, systemService)
    }

    /**
     * QuataLia's release2: the waiting user's "notify host" button (WorkQuataLiaModel.notifyHost).
     */
    override fun release2() {
        // The meeting and team ids are read from the current session state at click time, and the
        // tracking event is sent before the notify request.
        track(
            "meetingWaitingRoomNotifyHostButtonClick",
            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
            "team_id" to meetingControl.sessionStateFlow.value.orgCode
        )
        meetingControl.waitingRoom.notifyHost()
    }

    /**
     * 通知主持人的 60 秒倒计时
     */
    private suspend fun startNotifyCountDown() {
        // The button is disabled and the count set to 60 before the first delay, so the UI shows
        // 60 at once.
        countDownState.update { it.copy(canNotify = false, countDown = 60) }
        // Each pass waits a second and takes one off: 60 passes, about 60 seconds. The loop reads
        // countDown from the state, so a reset to 0 from cancelNotifyCountDown also ends it.
        while (countDownState.value.countDown > 0) {
            delay(1000L)
            countDownState.update { it.copy(countDown = it.countDown - 1) }
        }
        // Reached only if the loop ends without cancellation; a cancel inside delay skips this
        // line, which is why cancelNotifyCountDown writes the same fields itself.
        countDownState.update { it.copy(canNotify = true, countDown = 0) }
    }

    /**
     * 等待超时后开始倒计时，倒计时结束时通知会话
     */
    private suspend fun startPendingCountDown() {
        // The job is launched in the pool scope rather than in the collector, so the previous job
        // is cancelled first to keep at most one pending countdown. The first delay is 1 500 000
        // ms, i.e. 25 minutes, with showLeaveCountDown false. Only then is the visible countdown
        // shown, ticking once a second from notifyState's current countDown down to 0.
        notifyState.update { it.copy(isPending = true, showLeaveCountDown = false) }
        pendingCountDownJob?.cancel()
        pendingCountDownJob = launch {
            delay(1500000L)
            notifyState.update { it.copy(showLeaveCountDown = true) }
            // countDown is not set in this function, so the visible count starts from whatever
            // PendingInfo already holds. Example: 30 gives 30 one-second ticks before leaving; 0
            // skips the loop and the leave follows the first delay.
            while (notifyState.value.countDown > 0) {
                delay(1000L)
                notifyState.update { it.copy(countDown = it.countDown - 1) }
                // One log line per tick with the remaining count.
                LogHelper.info(TAG, "pendingCountDown" to notifyState.value.countDown)
            }
            // yield checks for cancellation, so a stopPendingCountDown that cancelled the job
            // during the last tick stops it here, before leaveMeeting.
            yield()
            // The wait ran out: the waiting user leaves the meeting.
            LogHelper.info(TAG, "pendingTimeout" to "leave")
            // Leaves through the session service, the same call that leaveMeeting(reason) makes.
            sessionService.leaveMeeting()
        }
    }

    /**
     * Adds an outside event source to eventFlowable, collected in the given scope; remove takes it
     * out again.
     */
    override fun collect(flowable: EventFlowSource<out MeetingEvent, out MeetingError>, scope: CoroutineScope) {
        eventFlowable.collect(flowable, scope)
    }

    /**
     * With no job running, this only clears isPending.
     */
    private fun stopPendingCountDown() {
        notifyState.update { it.copy(isPending = false) }
        pendingCountDownJob?.cancel()
    }

    /**
     * Called from the poolState initializer, so localUserInfoFlow, combinedStateFlow,
     * localDeviceStateFlow, countDownState and notifyState have to be declared above poolState.
     * The five per-user inputs are combined first because combine has typed overloads for at most
     * five flows, and the pending info is merged in a second combine. With Lazily sharing nothing
     * runs until the first collector, and WaitingState() is shown until then.
     */
    fun buildWaitingNotifyState(): StateFlow<WaitingState> {
        // The inner combine emits once all five inputs have a value and again on any change; the
        // outer one then replaces pendingInfo, so the default pendingInfo from the inner step
        // never reaches the UI. hasHost is true whenever hostUid is non-empty. Each call builds a
        // new StateFlow with its own collectors.
        return combine(
            combine(
                localUserInfoFlow,
                combinedStateFlow,
                localDeviceStateFlow.map { it.cameraInfo },
                localDeviceStateFlow.map { it.micInfo },
                countDownState.asStateFlow()
            ) { userInfo, basicInfo, cameraInfo, micInfo, countDown ->
                WaitingState(
                    meetingUserInfo = userInfo,
                    meetingTitle = basicInfo.meetingInfoTitle,
                    micInfo = micInfo,
                    cameraInfo = cameraInfo,
                    notifyState = countDown,
                    hasHost = basicInfo.meetingInfo.hostUid.isNotEmpty(),
                )
            },
            notifyState.asStateFlow()
        ) { state, pendingInfo ->
            state.copy(pendingInfo = pendingInfo)
        }.flowOn(Dispatchers.Default)
            .stateIn(this, SharingStarted.Lazily, WaitingState())
    }

    /**
     * Session events forwarded in init, emitEvent calls and any source added through collect all
     * come out of this one SharedFlow.
     */
    override fun events(): SharedFlow<MeetingEvent> {
        return eventFlowable.events()
    }

    /**
     * QuataLia's getRule: stops the local screen share (WorkQuataLiaModel.stopLocalShare).
     */
    override fun getRule(): RequestHandle {
        LogHelper.info(TAG, "stopLocalShare" to "")
        return shareModule.startLocalScreenShare()
    }

    override fun startDocShareByName(shareDoc: ShareDocNameParams): RequestHandle {
        LogHelper.info(TAG, "changeDocShareFileName" to shareDoc.toString())
        return shareModule.shareDocumentByName(shareDoc)
    }

    override fun acceptHostOpenCamera(userId: String) {
        LogHelper.info(TAG, "acceptHostOpenCamera" to userId)
        sessionService.session.acceptHostOpenCamera(userId)
    }

    override fun acceptHostOpenMic(userId: String) {
        LogHelper.info(TAG, "acceptHostOpenMic" to userId)
        sessionService.session.acceptHostOpenMic(userId)
    }

    /**
     * The waiting room is told first and the click is tracked after, with the session state read
     * at that moment and the fixed source "join push".
     */
    override fun admitWaitingUser(userId: String) {
        LogHelper.info(TAG, "admitWaitingUser" to userId)
        meetingControl.waitingRoom.admitWaitingUser(userId)
        WaitingRoomTracker.trackLetInClick(
            meetingControl.sessionStateFlow.value,
            userId,
            "join push"
        )
    }

    /**
     * QuataLia's clear: switches between the front and back camera (WorkQuataLiaModel.switchCameraDirection).
     */
    override fun clear() {
        // The outer getCameraController comes from the local user, and the inner one is reached
        // through it.
        localUser.getCameraController().getCameraController().switchCameraFront()
    }

    /**
     * Session errors forwarded in init, emitError calls and sources added through collectErrors
     * all come out here.
     */
    override fun errors(): SharedFlow<MeetingError> {
        return eventFlowable.errors()
    }

    /**
     * A share takes the pager's first (default) page, so the UI jumps there while a share is shown.
     */
    override fun checkJumpDefaultScreen(): Boolean {
        return poolModule.isSharingScene()
    }

    override fun confirmCameraPermission() {
        localUser.confirmCameraPermission()
    }

    /**
     * Ends the meeting for all (the host's choice in the quit dialog). The reason is only logged,
     * after the call.
     */
    override fun endMeeting(reason: String) {
        meetingControl.endMeeting()
        LogHelper.info(TAG, "endMeeting" to reason)
    }

    override fun endRecord(): RequestHandle {
        LogHelper.info(TAG, "endRecord" to "")
        return recordModule.createRecordRule()
    }

    /**
     * MutableStateFlow drops equal values, so entering while already in the mode emits nothing.
     */
    override fun enterSystemWindowMode() {
        LogHelper.info(TAG, "enterSystemWindowMode" to "")
        systemWindowState.value = true
    }

    override fun getLocalCameraSteam(): Stream? {
        return localUser.getLocalCameraSteam()
    }

    override fun getLocalShareSteam(): Stream? {
        return localUser.getLocalShareSteam()
    }

    override fun getRemoteUser(userId: String): MeetingUserController<V> {
        // Looks in the video pool first, then in the registry, and falls back to an
        // EmptyMeetingUser for the id, so callers always get a controller, even for an unknown or
        // departed user.
        return poolModule.getUser(userId) ?: meetingUserManager.getMeetingUser(userId) ?: EmptyMeetingUser(userId)
    }

    override fun gotRecordTip() {
        LogHelper.info(TAG, "gotRecordTip" to "")
        recordModule.syncRecordState()
    }

    override fun handDown() {
        localUser.handDown()
    }

    override fun handDownRemoteUser(userId: String) {
        meetingControl.handDownRemoteUser(userId)
    }

    override fun handUp() {
        localUser.handUp()
    }

    override fun hasLocalShare(): Boolean {
        return shareModule.isLocalScreenSharing()
    }

    override fun hasRemoteShare(): Boolean {
        return shareModule.isRemoteScreenSharing()
    }

    override fun onCreate() {
        poolRule.onCreate()
    }

    override fun init() {
        LogHelper.info(TAG, "init" to "")
    }

    override fun isLocalPinSpeaker(userId: String): Boolean {
        // userId is non-null, so a null pinUid gives false while nothing is pinned.
        return userId == meetingControl.sessionStateFlow.value.pinUid
    }

    override fun isSystemWindowMode(): Boolean {
        return systemWindowState.value
    }

    override fun onResume() {
        poolRule.onResume()
    }

    override fun leaveMeeting(reason: String) {
        // Only the leave call is made here; the reason is just logged, after it.
        sessionService.leaveMeeting()
        LogHelper.info(TAG, "leaveMeeting" to reason)
    }

    override fun leaveSystemWindowMode() {
        LogHelper.info(TAG, "leaveSystemWindowMode" to "")
        systemWindowState.value = false
    }

    override fun lockAllRemoteMic() {
        localUser.lockAllRemoteMic()
        LogHelper.info(TAG, "lockAllRemoteMic" to "")
    }

    override fun lockCamera(scene: LockScene) {
        localUser.lockCamera(scene)
        LogHelper.info(TAG, "lockCamera" to scene)
    }

    override fun lockMeeting(isLock: Boolean) {
        // The meeting id comes from the session state snapshot at call time.
        val meetingInfo = meetingControl.sessionStateFlow.value
        meetingControl.lockMeeting(meetingInfo.meetingId, isLock)
        LogHelper.info(TAG, "lockMeeting" to isLock)
    }

    override fun muteShareStream(mute: Boolean) {
        localUser.muteShareStream(mute)
        LogHelper.info(TAG, "muteShareStream" to "")
    }

    override fun onPause() {
        poolRule.onPause()
    }

    override fun startDocShare(info: ShareDocParams): RequestHandle {
        LogHelper.info(TAG, "startLocalDocShare" to info.toString())
        return shareModule.shareDocument(info)
    }

    override fun onRecordTipCheck() {
        // The tip is requested with an empty callback, so its result is not acted on here.
        recordModule.requestRecordTip { }
    }

    override fun onVoiceActiveChange() {
        // The speaking user moves into the pool's UI input, which recomputes the scene.
        poolModule.syncUiInput()
    }

    /**
     * Used by init with the session's errors; every flow passed here becomes one more source for
     * errors().
     */
    fun collectErrors(flow: Flow<MeetingError>, scope: CoroutineScope) {
        eventFlowable.collectErrors(flow, scope)
    }

    override fun pauseRecord(): RequestHandle {
        LogHelper.info(TAG, "pauseRecord" to "")
        return recordModule.createPauseRule()
    }

    /**
     * Used by init with the session's events; every flow passed here becomes one more source for
     * events().
     */
    fun collectEvents(flow: Flow<MeetingEvent>, scope: CoroutineScope) {
        eventFlowable.collectEvents(flow, scope)
    }

    /**
     * Removes a source added through collect.
     */
    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        eventFlowable.remove(flowable)
    }

    fun getShareState(
        localShareInfo: ScreenShareInfo,
        meetingInfo: MeetingSessionBasicInfo,
        sceneType: MeetingScene.SceneType,
        remoteShareDevice: RemoteDeviceVideoPresenter<V>?,
        shareLoading: Boolean,
        isHost: Boolean,
    ): MeetingShareInfoState {
        // All inputs go to the share module unchanged, including the host flag; this service adds
        // no state of its own.
        return shareModule.buildShareState(
            localShareInfo,
            meetingInfo,
            sceneType,
            remoteShareDevice,
            shareLoading, isHost
        )
    }

    override fun rejectHostOpenCamera(userId: String) {
        LogHelper.info(TAG, "rejectHostOpenCamera" to userId)
        meetingControl.resourceControl.rejectOpenCamera(userId)
    }

    override fun rejectHostOpenMic(userId: String) {
        LogHelper.info(TAG, "rejectHostOpenMic" to userId)
        meetingControl.resourceControl.rejectOpenMic(userId)
    }

    override fun removeLocalPinSpeaker() {
        meetingControl.setLocalPinSpeaker(null)
        LogHelper.info(TAG, "removeLocalPinSpeaker" to "")
    }

    override fun resumeRecord(): RequestHandle {
        LogHelper.info(TAG, "resumeRecord" to "")
        return recordModule.createResumeRule()
    }

    /**
     * Lets modules push errors into the same flow the UI collects through errors().
     */
    override fun emitError(error: MeetingError) {
        eventFlowable.emitError(error)
    }

    override fun sendMessage(sendMsg: String) {
        chatService.sendMessage(sendMsg)
    }

    override fun setCameraPermission(videoPermission: VideoPermission) {
        LogHelper.info(TAG, "setCameraPermission" to videoPermission)
        meetingControl.resourceControl.setCameraPermission(videoPermission)
    }

    override fun setLocalPinSpeaker(userId: String) {
        // Pins are accepted only in the Normal or LocalPinned scene; in any other scene the call
        // is only logged. A pin on the local user, compared with its current id, is refused the
        // same way.
        val sceneType = poolModule.sceneType.value

        if (sceneType != MeetingScene.SceneType.Normal && sceneType != MeetingScene.SceneType.LocalPinned) {
            LogHelper.info(TAG, "setLocalPinSpeaker-step1" to userId)
            return
        }

        if (userId == localUser.observeMeetingUser().value.userId) {
            LogHelper.info(TAG, "setLocalPinSpeaker-step2" to userId)
            return
        }
        // Pins first, then asks the pool for page 0 so the pinned user is on the first page.
        meetingControl.setLocalPinSpeaker(userId)
        poolModule.requestPage(0)
        LogHelper.info(TAG, "setLocalPinSpeaker-success" to userId)
    }

    override fun setMsgPageType(pageType: ChatPageType) {
        // The red point is cleared on every page change, whatever the page type.
        chatService.changePage(pageType)
        // Opening the chat page reads the messages, so the red point goes away.
        msgRedPointState.value = false
    }

    override fun setWaitingEnable(isEnable: Boolean) {
        LogHelper.info(TAG, "setWaitingEnable" to isEnable)
        val meetingInfo = meetingControl.sessionStateFlow.value
        // The meeting id is read from the session state snapshot at call time, as in lockMeeting.
        meetingControl.waitingRoom.setWaitingEnable(meetingInfo.meetingId, isEnable)
    }

    override fun startCamera(isOpen: Boolean) {
        // true opens and false closes the camera; the log records the request, not whether it
        // worked.
        if (isOpen) {
            localUser.startCamera()
        } else localUser.stopCamera()
        LogHelper.info(TAG, "startCamera" to isOpen)
    }

    override fun startLocalShare(): RequestHandle {
        LogHelper.info(TAG, "startLocalShare" to "")
        return shareModule.startScreenShare()
    }

    override fun startRecord(): RequestHandle {
        LogHelper.info(TAG, "startRecord" to "")
        return recordModule.createStartRule()
    }

    override fun stopAllShare(): RequestHandle {
        LogHelper.info(TAG, "stopAllShare" to "")
        // A null handle from the share module becomes RequestHandle(null), so callers always get a
        // handle; stopRemoteDocShare and stopRemoteShare do the same.
        return shareModule.startSharing() ?: RequestHandle(null)
    }

    override fun stopLocalDocShare(): RequestHandle {
        LogHelper.info(TAG, "stopLocalDocShare" to "")
        return shareModule.startLocalDocumentShare()
    }

    override fun stopLocalSharePublishStream() {
        LogHelper.info(TAG, "stopLocalSharePublishStream" to "")
        shareModule.stopSharing()
    }

    override fun stopRemoteDocShare(): RequestHandle {
        LogHelper.info(TAG, "stopRemoteDocShare" to "")
        return shareModule.startRemoteDocumentShare() ?: RequestHandle(null)
    }

    override fun stopRemoteShare(): RequestHandle {
        LogHelper.info(TAG, "stopRemoteShare" to "")
        return shareModule.startRemoteScreenShare() ?: RequestHandle(null)
    }

    override fun subscribeOnPreload(
        item: MeetingPagerItem<V>?,
        preItems: List<MeetingPagerItem<V>>
    ) {
        // item may be null; the pool gets it with the neighbouring items to preload.
        poolModule.preloadItems(item, preItems)
    }

    override fun subscribeOnRefresh(item: MeetingPagerItem<V>) {
        poolModule.refreshItem(item)
    }

    override fun switchCameraOpenState() {
        LogHelper.info(TAG, "switchCameraOpenState" to "")
        localUser.switchCameraOpenState()
    }

    override fun switchFirstAndTinyScreen() {
        LogHelper.info(TAG, "switchFirstAndTinyScreen" to "")
        poolModule.toggleViewSwap()
    }

    override fun switchMic() {
        LogHelper.info(TAG, "switchMic" to "")
        localUser.switchMic()
    }

    override fun switchSpeaker() {
        LogHelper.info(TAG, "switchSpeaker" to "")
        localUser.switchSpeaker()
    }

    /**
     * Lets modules push events into the same flow the UI collects through events().
     */
    override fun emitEvent(event: MeetingEvent) {
        eventFlowable.emitEvent(event)
    }

    /**
     * Only the rule set's lifecycle; the modules are torn down through the release action set in
     * init.
     */
    override fun onDestroy() {
        poolRule.onDestroy()
    }

    override fun getVideoPoolState(): MeetingUIStateEntry<V> {
        // Returns the same instance on every call, built once during construction.
        return poolState
    }

    /**
     * 系统级窗口拖动模式
     */
    fun getSystemWindowFlow(): Flow<Boolean> {
        // The flow holds true from construction and this class has no setter for it; the
        // floating-window flag itself is systemWindowModeFlow.
        return systemWindowFlow
    }

    override fun unlockAllRemoteMic() {
        localUser.unlockAllRemoteMic()
        LogHelper.info(TAG, "unlockAllRemoteMic" to "")
    }

    override fun unlockCamera(scene: LockScene) {
        localUser.unlockCamera(scene)
        LogHelper.info(TAG, "unlockCamera" to scene)
    }

    override fun unsubscribeAllStreams() {
        poolModule.clearPreload()
    }

    fun getScreenSceneFlow(): StateFlow<MeetingScene.SceneType> {
        return poolModule.sceneType
    }

    fun getTargetSceneTypeFlow(): StateFlow<MeetingScene.SceneType> {
        return poolModule.subSceneType
    }

    /**
     * True only in the LocalPinned scene; setLocalPinSpeaker accepts new pins only in Normal or
     * LocalPinned.
     */
    fun getLocalPinMode(): Boolean {
        return poolModule.sceneType.value == MeetingScene.SceneType.LocalPinned
    }

    override fun getPoolState(): MeetingUIEventEntry {
        return poolStateSnapshot
    }

    // Accessors the pool modules (BasePool subclasses) use (the properties are fields, so these are the getters).
    fun getMeetingUserManager(): MeetingUserRegistry<V> = meetingUserManager

    fun getMeetingControl(): MeetingControl = meetingControl

    fun getMeeting(): MeetingSessionProxyService<V> = sessionService

    fun getSystemService(): PlatformServices = systemService

    fun getLocalUser(): LocalUserPresenter<V> = localUser

    fun isInLocalPinMode(): Boolean = getLocalPinMode()

    /**
     * The same page request that setLocalPinSpeaker makes with 0.
     */
    fun setPage(page: Int) {
        poolModule.requestPage(page)
    }

    /**
     * Read from eventFlowable on each access rather than stored here, so this scope is whatever
     * context eventFlowable holds.
     */
    override val coroutineContext: CoroutineContext
        get() = eventFlowable.coroutineContext

    override fun release() {
        // Releases eventFlowable, which holds the module teardown as its releaseAction.
        eventFlowable.release()
    }

    companion object {
        /**
         * Log tag for the LogHelper.info calls in this class.
         */
        private const val TAG = "MeetingMemberPoolService"
    }
    // ===================================================================================
    // 会议事件
    // ===================================================================================
    private class MeetingEventFlow(
        private val flow: Flow<MeetingEvent>
    ) : Flow<MeetingEvent> {
        /**
         * Each collection collects the wrapped flow again, passing only MeetingLifeEvent values
         * on; this is the same filter eventSharedFlow applies with filterIsInstance.
         */
        override suspend fun collect(collector: FlowCollector<MeetingEvent>) {
            flow.collect(MeetingEventFilter(collector))
        }

        private class MeetingEventFilter(
            private val collector: FlowCollector<MeetingEvent>
        ) : FlowCollector<MeetingEvent> {
            override suspend fun emit(value: MeetingEvent) {
                // Any other event is dropped without emitting, so downstream sees only lifecycle
                // events.
                if (value is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent) {
                    collector.emit(value)
                }
            }
        }
    }

    private class LeaveEventFlow(
        private val flow: Flow<Any>
    ) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            flow.collect(LeaveEventFilter(collector))
        }

        private class LeaveEventFilter(
            private val collector: FlowCollector<Any>
        ) : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Only WaitUserNotifyHostStart passes; any other value, event or not, is dropped.
                if (value is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostStart) {
                    collector.emit(value)
                }
            }
        }
    }

    private class StateChangeFlow(
        private val flow: Flow<Any>
    ) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            flow.collect(StateChangeFilter(collector))
        }

        private class StateChangeFilter(
            private val collector: FlowCollector<Any>
        ) : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Only MeetingState.Connected values pass; every other value is dropped.
                if (value is MeetingState.Connected) {
                    collector.emit(value)
                }
            }
        }
    }
    // ===================================================================================
    // 状态映射器
    // ===================================================================================
    // 基础状态
    private class MeetingMemberCombiner {
        /**
         * Builds the same WaitingState as the inner combine in buildWaitingNotifyState, except
         * that title and host flag arrive as one Pair: first is the title, second the host flag.
         * pendingInfo keeps WaitingState's default.
         */
        suspend operator fun invoke(
            meetingInfo: MeetingUserInfo,
            memberAvatar: Pair<String, Boolean>,
            audioInfo: MicAudioInfo,
            cameraInfo: CameraInfo,
            meetingNotify: NotifyState
        ) = WaitingState(
            meetingUserInfo = meetingInfo,
            meetingTitle = memberAvatar.first,
            micInfo = audioInfo,
            cameraInfo = cameraInfo,
            notifyState = meetingNotify,
            hasHost = memberAvatar.second
        )
    }

    // 更新 pendingInfo
    private class MeetingMemberUpdater {
        /**
         * Returns a copy with only pendingInfo replaced, as the outer combine in
         * buildWaitingNotifyState does.
         */
        suspend operator fun invoke(
            state: WaitingState,
            update : PendingInfo
        ) = state.copy(pendingInfo = update)
    }
    // ===================================================================================
    // 音视频状态
    // ===================================================================================
    // 音频状态
    private class MicAudioInfoFlow(
        private val flow: Flow<DeviceInfo>,
    ) : Flow<MicAudioInfo> {
        override suspend fun collect(collector: FlowCollector<MicAudioInfo>) {
            flow.collect(MicAudioInfoMapper(collector))
        }

        private class MicAudioInfoMapper(
            private val downstreamCollector: FlowCollector<MicAudioInfo>
        ) : FlowCollector<DeviceInfo> {
            override suspend fun emit(value: DeviceInfo) {
                // One DeviceInfo in, its micInfo out, like localDeviceStateFlow.map { it.micInfo
                // }.
                downstreamCollector.emit(value.micInfo)
            }
        }
    }

    // 视频状态
    private class LocalDeviceFlow(
        private val flow: Flow<DeviceInfo>,
    ) : Flow<CameraInfo> {
        override suspend fun collect(collector: FlowCollector<CameraInfo>) {
            flow.collect(LocalDeviceMapper(collector))
        }

        private class LocalDeviceMapper(
            private val downstreamCollector: FlowCollector<CameraInfo>
        ) : FlowCollector<DeviceInfo> {
            override suspend fun emit(value: DeviceInfo) {
                // One DeviceInfo in, its cameraInfo out, like localDeviceStateFlow.map {
                // it.cameraInfo }.
                downstreamCollector.emit(value.cameraInfo)
            }
        }
    }
    // ===================================================================================
    // 倒计时
    // ===================================================================================
    private suspend fun runCountDownLoopStatic() {
    }

    // 录制提醒日志
    private object RecordTipLogger {
        /**
         * Writes one fixed entry through logMainInfo, with the tag written out rather than taken
         * from TAG.
         */
        operator fun invoke() {
            LogHelper.logMainInfo(
                "MeetingMemberPoolService<*>",
                "onRecordTipCheck" to "shown"
            )
        }
    }
    // 等候用户通知主持人时，取消上一次倒计时并重新启动
    private class NotifyCountDownLauncher(
        private val notifyCountDownJob: Ref.ObjectRef<Job?>,
        private val pool: MeetingMemberPoolService<*>
    ) {
        suspend operator fun invoke(
            event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostStart
        ) {
            // The previous job in the shared Ref is cancelled before the next is stored, so each
            // Ref holds at most the newest job; the new one is launched in the pool's scope, not
            // the caller's.
            notifyCountDownJob.element?.cancel()
            notifyCountDownJob.element = pool.launch {
                MeetingStateCollector(pool)(scope = this)
            }
        }

        /**
         * Runs inside the job launched above, so cancelling that job through the Ref also cancels
         * this call.
         */
        private class MeetingStateCollector(
            private val pool: MeetingMemberPoolService<*>,
        ) {
            // 执行倒计时
            suspend operator fun invoke(scope: CoroutineScope) {
                pool.runCountDownLoopStatic()
            }
        }
    }
}
