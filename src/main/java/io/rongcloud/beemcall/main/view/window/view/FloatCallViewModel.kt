/*
 * Floating-call-window view model that turns call-model state and call callbacks into flows for
 * the window to collect. Construction reads the call model at once. sessionMap and the
 * current-user flows start collecting immediately in this Main-dispatched scope. init() seeds
 * windowState and internalState, starts the status-text and page-position collectors, and
 * registers this object and setConfig with the call model. Callbacks then write internalState,
 * durationText and networkQuality, which uiState combines, and they emit CloseWindow through
 * events. release() unregisters both and cancels the scope, which stops every collector.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.presenter.group.PageInfo
import io.rongcloud.beemcall.main.view.widget.BasePageParams
import io.rongcloud.beemcall.main.view.widget.PageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvp.CallLogListActions
import call.model.CallState
import call.model.CallUserStatus
import cn.rongcloud.rtc.api.report.NetworkQualityState
import rtc.engine.api.MediaTrack
import kotlin.coroutines.CoroutineContext
import app.callwindow.CallAlertWindowManager

/**
 * 悬浮窗视图模型
 * 仅负责管理悬浮窗逻辑，不持有Context和View引用
 */
class FloatCallViewModel: AbstractCallListener(), CallLogListActions, CoroutineScope, Taggable {
    override val TAG: String = "FloatCallViewModel"
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other collectors, and
     * Dispatchers.Main runs every launch and collector on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    private val callManager by lazy { CallApi.getCallBusinessModel() }
    private val callSession by lazy { callManager.getCallEventsListener() }
    /**
     * The !! throws as soon as sessionMap is initialised during construction, so the call model
     * must already hold a session when this object is created.
     */
    private val pages by lazy { callManager.getCallSession()!! }

    /**
     * The streams of each page; users whose track is not there yet are left out.
     */
    val sessionMap: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>> =
        pages.pageStreamFlow
            .map { streams ->
                streams.mapValues { (_, users) ->
                    users.mapNotNull { (userId, track) -> track?.let { userId to it } }
                }
            }
            .stateIn(this, SharingStarted.Eagerly, emptyMap())

    /**
     * Seeded from the call model and refreshed only through setConfig.
     */
    private val speakerEnabled = MutableStateFlow(callManager.isSpeakerOn())

    /**
     * The network quality of the call as the RTC status reports give it; 0 until the first one.
     */
    private val networkQuality = MutableStateFlow(0)

    /**
     * State 1 re-applies the speaker route only when speaker was already on. State 3 refreshes
     * from the call model on the next Main dispatch, and any other state refreshes at once.
     */
    private val setConfig: (Int, Boolean, String) -> Unit = { state, isActive, message ->
        when (state) {
            // The lambda is kept in a field so that init and release pass the same instance to
            // addCallStateListener and removeCallStateListener. isActive and message are not read.
            ACTION_STATE_SPEAKER -> if (speakerEnabled.value) launch { callManager.getCallManager().setSpeakerOn(true) }
            ACTION_STATE_MAIN -> launch { speakerEnabled.update { callManager.isSpeakerOn() } }
            else -> speakerEnabled.update { callManager.isSpeakerOn() }
        }
    }

    /**
     * init fills it first, and processPageInfo rewrites only position and firstPageBigIsMine after
     * that.
     */
    val windowState = MutableStateFlow(PageParams())

    // 当前页面展示的成员
    val members: StateFlow<List<CallUserInfo>> = combine(
        pages.pageState.map { pageList ->
            pageList.pages.getOrNull(pageList.currPage.coerceAtLeast(0))?.users?.map { it.userId } ?: emptyList()
        },
        speakerEnabled
    ) { userIds, _ -> userIds }
        .map { userIds -> callMembers.value.filter { it.userId in userIds } }
        .stateIn(this, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * 辅助数据类，用于承载内部状态
     */
    data class InternalState(
        val connectState: ConnectState = ConnectState.IDLE,
        val isBusyLine: Boolean = false
    )

    // 统一的内部状态流，初始值由当前通话状态推算
    private val internalState = MutableStateFlow(
        InternalState(
            when (callManager.currentCallInfo.getCallStatus()) {
                // Same status mapping as refreshInternalState, so change both together; any status
                // not listed, such as 401, maps to IDLE.
                102, 103 -> ConnectState.CALLING
                201, 202 -> ConnectState.RINGING
                301 -> ConnectState.CONNECTING
                402 -> ConnectState.CONNECTED
                else -> ConnectState.IDLE
            },
            callMembers.value.filter { item ->
                item.userId == CurrentUserLoader.getUserSync().userId }.run {
                // Busy only if the current user is in the member list and one of their entries has
                // a negative callState; an empty match gives false.
                this.isNotEmpty() && any { item -> item.baseInfo.callState < 0 }
            }
        )
    )

    // 通话时长
    private val durationText = MutableStateFlow("")

    /**
     * It has no replay or buffer, so an event emitted while nothing collects events is lost.
     */
    private val sharedEvents = MutableSharedFlow<FloatWindowEvent>()

    // 当前用户的基础信息与设备信息
    @Suppress("UNCHECKED_CAST")
    private val userStateFlow: Flow<Pair<StateFlow<UserBaseInfo>, StateFlow<DeviceInfo>>> =
        callMembers
            .flatMapMerge { it.asFlow() }
            .filter { it.userId == CurrentUserLoader.getUserSync().userId }
            .map { Pair(it.baseInfoFlow, it.deviceInfoFlow) }
            .stateIn<Pair<StateFlow<UserBaseInfo>, StateFlow<DeviceInfo>>?>(this, SharingStarted.Eagerly, null)
            .filter { it != null } as Flow<Pair<StateFlow<UserBaseInfo>, StateFlow<DeviceInfo>>>

    /**
     * The pattern matches userStateFlow. flatMapMerge turns each member list into a stream of its
     * items, and the filter keeps the current user. stateIn with a null seed collects eagerly from
     * construction, and the last filter drops that seed, so collectors wait until the current user
     * appears.
     */
    @Suppress("UNCHECKED_CAST")
    private val currentMemberFlow: Flow<CallUserInfo> =
        callMembers
            .flatMapMerge { it.asFlow() }
            .filter { it.userId == CurrentUserLoader.getUserSync().userId }
            .stateIn<CallUserInfo?>(this, SharingStarted.Eagerly, null)
            .filter { it != null } as Flow<CallUserInfo>

    /**
     * mapToFlow follows only the device flow of the latest current-user pair, so a new member
     * entry replaces the old source rather than adding one.
     */
    private val audioEnabledFlow: Flow<Boolean> =
        userStateFlow.mapToFlow { it.second }.map { it.audioEnabled }

    private val videoEnabledFlow: Flow<Boolean> =
        userStateFlow.mapToFlow { it.second }.map { it.videoEnabled }

    /**
     * combine emits only after all five sources have emitted once. Audio and video wait for the
     * current user's device flow, so nothing reaches the UI before the current user is in the
     * member list. The flow is cold, so each collector runs its own combine.
     */
    val uiState: Flow<FloatViewState> = combine(
        speakerEnabled,
        durationText,
        networkQuality,
        audioEnabledFlow,
        videoEnabledFlow
    ) { speaker, duration, quality, audio, video ->
        FloatViewState(speaker, duration, quality, audio, video)
    }.combine(internalState) { state, internal ->
        state.copy(isConnected = internal.connectState == ConnectState.CONNECTED)
    }

    val events: SharedFlow<FloatWindowEvent> = sharedEvents.asSharedFlow()

    private var jobs: List<Job> = emptyList()

    /**
     * A getter, so every access reads the call model's member list again rather than a copy
     * captured at construction.
     */
    val callMembers: StateFlow<List<CallUserInfo>>
        get() = callManager.currentCallInfo.memberList

    /**
     * 将每个值映射为一个流，仅收集最新的流
     */
    fun <P, T> Flow<P>.mapToFlow(map: (P) -> Flow<T>): Flow<T> {
        // flatMapLatest cancels the earlier inner flow, so a new outer value replaces the
        // previous source instead of adding one.
        return this.map { map(it) }.flatMapLatest { it }
    }

    /**
     * 状态同步：根据当前通话状态刷新内部状态
     */
    private fun syncState() {
        refreshInternalState()
    }

    /**
     * 根据内部状态更新状态提示文字
     */
    private fun showStatusText(current: InternalState) {
        // A busy line takes precedence over the connect state. CONNECTED and IDLE leave the text
        // alone, so the duration from onCallDurationUpdated stays visible.
        if (current.isBusyLine) {
            durationText.update {
                CallApi.holder.context.getString(R.string.rc_voip_busy_line)
            }
            return
        }
        when (current.connectState) {
            ConnectState.CALLING -> durationText.update {
                CallApi.holder.context.getString(R.string.rc_voip_call_calling)
            }
            ConnectState.RINGING -> durationText.update {
                CallApi.holder.context.getString(R.string.rc_voip_call_ringing)
            }
            ConnectState.CONNECTING -> durationText.update {
                CallApi.holder.context.getString(R.string.rc_voip_call_connecting)
            }
            else -> {}
        }
    }

    /**
     * 处理页面位置信息
     * 根据 pinPosition 和 firstPagePosition 计算当前显示位置并更新悬浮窗参数
     */
    private fun processPageInfo(pageInfo: PageInfo) {
        logTextWithTag("processPageInfo $pageInfo")
        // Example: firstPagePosition -1 with pinPosition 2 gives position 2, while
        // firstPagePosition 0 gives 0 whatever pinPosition is.
        windowState.update {
            it.copy(
                baseParams = it.baseParams.copy(
                    position = if (pageInfo.firstPagePosition == -1) pageInfo.pinPosition else pageInfo.firstPagePosition,
                    firstPageBigIsMine = pageInfo.firstPageBigIsMine
                )
            )
        }
    }

    fun queryMembers(
        memberList: List<String>,
        function: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {
        // Forwards the user ids to the call model with the flag false; the callback receives the
        // userId and track pairs.
        callManager.requestBindStream(memberList, false, function)
    }

    fun ringIfNeeded() {
        // The camera starts only while the window shows RINGING and the call model reports no
        // active call.
        if (internalState.value.connectState === ConnectState.RINGING && !callManager.isCallActive()) {
            callManager.startCamera(firstStart = true)
        }
    }

    override fun onCallStatusChanged(
        currentCallDisconnected: Boolean,
        allCallDisconnected: Boolean,
        callCount: Int,
        typeChange: Boolean,
        callId: String?,
        reason: CallState?
    ) {
        // 对端未接听时关闭悬浮窗
        if (currentCallDisconnected && callManager.currentCallInfo.isOut && reason == CallState.NO_ANSWER) {
            // An unanswered outgoing call only closes the window; the return skips the destroy
            // branch even when all calls are disconnected.
            launch {
                sharedEvents.emit(FloatWindowEvent.CloseWindow)
            }
            return
        }

        // 呼叫全部挂断销毁悬浮窗
        if (allCallDisconnected) {
            // Once every call has ended, the window is destroyed directly without going through
            // events.
            CallAlertWindowManager.destroyWindow()

        } else if (currentCallDisconnected) {

            launch {
                sharedEvents.emit(FloatWindowEvent.CloseWindow)
            }
        }
    }

    fun refreshInternalState() {
        // Both fields are recomputed from the call model, which overwrites any RINGING, CONNECTING
        // or busy flag set by the user callbacks.
        internalState.update { current ->
            val newConnectState = when (callManager.currentCallInfo.getCallStatus()) {
                102, 103 -> ConnectState.CALLING
                201, 202 -> ConnectState.RINGING
                301 -> ConnectState.CONNECTING
                402 -> ConnectState.CONNECTED
                else -> ConnectState.IDLE
            }
            val isBusyLine: Boolean = callMembers.value.filter {  item->
                item.userId == CurrentUserLoader.getUserSync().userId }.run {
                this.isNotEmpty() && any { item -> item.baseInfo.callState < 0 }
            }
            // 直接基于当前值创建新实例
            current.copy(
                connectState = newConnectState,
                isBusyLine = isBusyLine
            )
        }
    }


    override fun onUserBusyLine(userList: List<String>, userSessionStatus: CallUserStatus) {
        super.onUserBusyLine(userList, userSessionStatus)
        // 仅呼出时
        if (callManager.currentCallInfo.isOut) {
            // Only outgoing calls set this flag; it is cleared only when refreshInternalState
            // recomputes it.
            internalState.update {
                it.copy(isBusyLine = true)
            }
        }
    }


    override fun onStatsReported(state: NetworkQualityState) {
        // The enum ordinal is stored, so the number follows the declaration order of
        // NetworkQualityState.
        networkQuality.value = state.ordinal
    }

    override fun onCallDurationUpdated(timeString: String) {
        // A later internalState change can replace this text with a status string through
        // showStatusText.
        durationText.value =  timeString
    }

    override fun onUserJoinedCall(callId: String, userId: String) {
        super.onUserJoinedCall(callId, userId)
        // 仅呼出时
        if (callManager.currentCallInfo.isOut) {
            // For an outgoing call, a joining user moves the window to RINGING, whatever the call
            // status code says.
            internalState.update {
                it.copy(connectState = ConnectState.RINGING)
            }
        }
    }


    override fun init() {
        // Syncing first means the collector started below sees current values on its first
        // emission, not the constructor snapshot.
        syncState()
        windowState.update {
            it.copy(
                baseParams = BasePageParams(
                    0,
                    1,
                    if (callManager.groupInfoFlow.value.firstPagePosition == -1) callManager.groupInfoFlow.value.pinPosition
                    else callManager.groupInfoFlow.value.firstPagePosition,
                    callManager.groupInfoFlow.value.firstPageBigIsMine
                ),
                isAudioCall = callManager.currentCallInfo.isAudio,
                isSpeakerOn = callManager.isSpeakerOn(),
                isFloatView = true
            )
        }
        // A StateFlow hands its current value to a new collector, so the status text is set right
        // away.
        internalState.onEach { showStatusText(it) }.launchIn(this)

        // 监听页面位置变化
        callManager.groupInfoFlow.onEach { processPageInfo(it) }.launchIn(this)
        // Callbacks are registered last, after the collectors that consume their updates are
        // running.
        callManager.addEventsCallback(this)
        callSession.addCallStateListener(setConfig)
    }

    override fun onUserInvited(callId: String, userId: String) {
        super.onUserInvited(callId, userId)
        if (callManager.currentCallInfo.isOut) {
            // For an outgoing call, an invited user moves the window to CONNECTING.
            internalState.update {
                it.copy(connectState = ConnectState.CONNECTING)
            }
        }
    }

    /**
     * 销毁资源
     * 不持有View引用，无需手动移除
     */
    override fun release() {
        // Unregistering before cancel() stops callbacks from launching into the scope once it is
        // cancelled.
        callManager.removeEventsCallback(this)
        callSession.removeCallStateListener(setConfig)
        // After this the scope cannot start new coroutines, so calling init again would register
        // callbacks but run no collectors.
        cancel()
    }


    companion object {
        /**
         * These state codes are compared against the first argument of setConfig.
         */
        private const val ACTION_STATE_SPEAKER = 1
        private const val ACTION_STATE_MAIN = 3
    }
}
