/*
 * Combines session state, the user list, the screen-share state and a local UI-input flow into one
 * member-pool state stream, keeping only states whose meeting is Connected. Each combination runs
 * updateScene, which resolves a main and a sub scene type, writes fresh params into one lazily
 * created cached pager, and hands the scene to two monitors that share the uiInput and poolState
 * flows. Scene type, sub-scene type and the sharing flag are derived from that stream in turn.
 * Page, preload and refresh requests go to the pager stream controller, and release tears down the
 * pager, preloader, monitors and cached pages.
 */
package com.qualatec.rtc.meeting.application.pool.module.pool

import com.qualatec.rtc.meeting.application.pool.module.BasePool
import app.pager.CachedPagerState
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamController
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamManager
import com.qualatec.rtc.meeting.application.pool.monitor.ActiveSpeakerPoolMonitor
import com.qualatec.rtc.meeting.application.pool.monitor.SpeakerPoolMonitor
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserList
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import meeting.event.MeetingEvent
import input.UiInputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pool2.PoolStateParams
import pool2.ScenePagerGenerator
import pool2.SceneTypeResolver
import app.paging.PageSpec
import pool.VideoPoolPolicy
import meeting.scene.MeetingScene.SceneRules
import meeting.scene.MeetingScene.SceneType
import app.meeting.speaking.MeetingSpeakingInfoState

/**
 * 视频池：根据场景与状态生成成员池状态，并提供刷新与预加载等动作。
 */
internal class VideoPool<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>,
) : BasePool<V>(scope, service) {
    /**
     * Null until store is first read; release clears its pages but keeps the instance.
     */
    private var storeValue: CachedPagerState<V>? = null

    /**
     * Creates the cached pager once, seeded with only the local user, and returns that same
     * instance on every later read, so each updateSceneState call overwrites the params of one
     * shared pager.
     */
    val store: CachedPagerState<V>
        get() {
            if (storeValue == null) {
                val cached = CachedPagerState<V>()
                storeValue = cached
                cached.setParams(
                    PoolStateParams(localUser = service.localUser),
                )
            }
            return storeValue!!
        }

    val defaults: ScenePagerGenerator<V> = ScenePagerGenerator()

    /**
     * Speaking info handed to both monitors in updateScene; syncUiInput reads its speakingUserId.
     */
    private val poolState = MutableStateFlow(MeetingSpeakingInfoState())

    val poolStates: StateFlow<MeetingSpeakingInfoState> = poolState.asStateFlow()

    /**
     * A plain MutableSharedFlow has no replay or buffer, so an emit waits for current subscribers
     * and is dropped if there are none.
     */
    private val commandSink = MutableSharedFlow<PageSpec>()

    val commands: SharedFlow<PageSpec> = commandSink.asSharedFlow()

    /**
     * The sharing check runs as each event arrives, so a join that happens while the scene is not
     * a sharing scene is discarded; with no replay, late subscribers miss earlier joins.
     */
    val joinEvents: SharedFlow<MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent> =
        service.meetingUserManager.events()
            .filter { it is MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent && isSharingScene() }
            .map { it as MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent }
            .shareIn(scope, SharingStarted.Eagerly)

    val pager: PagerStreamManager<V> = PagerStreamController(scope, service.localUser, service)

    val preloader = VideoPoolPolicy(scope)

    /**
     * Local UI inputs (view swap, busy flag, system window, speaking user); as a combine source,
     * every change here recomputes the scene.
     */
    private val uiInput = MutableStateFlow(UiInputState())

    /**
     * combine emits once all four sources have a value and then on any change; the local user info
     * and device state are read as their current values at that moment, so a change to them alone
     * does not trigger a recompute. The initial value uses its own cached pager, not store.
     */
    val videoState: StateFlow<MeetingMemberPoolState<V>> =
        combine(
            service.meetingControl.sessionStateFlow,
            service.meetingUserManager.getMeetingUserListFlow(),
            service.localUser.getCameraController()
                .getShareController()
                .getSharingState(),
            uiInput,
        ) { meetingInfo, userList, screenShareInfo, uiInputState ->
            updateScene(
                userList,
                meetingInfo,
                service.localUser.observeMeetingUser().value,
                service.localUser.getCameraController()
                    .getDeviceState()
                    .value,
                screenShareInfo,
                uiInputState,
            )
        }.filter {
            // Non-connected states are dropped, so videoState keeps the last connected state
            // instead of falling back.
            it.meetingInfo.meetingState is MeetingState.Connected
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            MeetingMemberPoolState(
                pagerProvider =
                    CachedPagerState<V>().setParams(
                        PoolStateParams(localUser = service.localUser),
                    ),
            ),
        )

    /**
     * Stays Idle until the first connected state arrives.
     */
    val sceneType: StateFlow<SceneType> =
        videoState
            .map { it.sceneType }
            .stateIn(scope, SharingStarted.Eagerly, SceneType.Idle)

    val subSceneType: StateFlow<SceneType> =
        videoState
            .map { it.pipSubSceneType }
            .stateIn(scope, SharingStarted.Eagerly, SceneType.Idle)

    /**
     * The null seed is removed by filterIsInstance, so collectors only see real Boolean values,
     * and the StateFlow passes a value on only when it differs from the previous one.
     */
    private val sharingActive =
        sceneType
            .map { isSharingScene() }
            .stateIn(scope, SharingStarted.Eagerly, null)
            .filterIsInstance<Boolean>()

    /**
     * Receives the main (system-window) scene type from updateScene.
     */
    private val preloadMonitor = SpeakerPoolMonitor(scope, service.localUser, videoState)

    /**
     * Receives the sub scene type from updateScene.
     */
    private val refreshMonitor = ActiveSpeakerPoolMonitor(scope, service.localUser, videoState)

    // 仅在非共享场景且会中恰好两人时切换视图
    fun toggleViewSwap() {
        if (videoState.value.sceneType != SceneType.LocalShare && videoState.value.sceneType != SceneType.RemoteShare) {
            if (service.meetingUserManager.size != 2) {
                return
            }
            val swapped = !uiInput.value.isViewSwapped
            // Because uiInput feeds combine, flipping the flag rebuilds the scene with the swapped
            // view.
            uiInput.update { it.copy(isViewSwapped = swapped) }
        }
    }

    fun markPending() {
        // Also feeds combine, so marking busy recomputes the scene; resetUiInput clears it.
        uiInput.update { it.copy(inputBusy = true) }
    }

    fun requestPage(index: Int) {
        // Launched in scope so the caller does not suspend while subscribers receive the page
        // request.
        scope.launch { commandSink.emit(PageSpec.Page(index)) }
    }

    override fun release() {
        pager.destroy()
        preloader.reset()
        preloadMonitor.cancel()
        refreshMonitor.cancel()
        // Safe call so a pool whose store was never read does not create one just to clear it.
        storeValue?.clearPages()
    }

    fun resetUiInput() {
        uiInput.update { it.copy(inputBusy = false) }
    }

    /**
     * Reads sceneType, which updates one map step after videoState.
     */
    fun isSharingScene(): Boolean = SceneRules.isSharing(sceneType.value)

    fun isInputBusy(): Boolean = uiInput.value.inputBusy

    override fun startCollecting() {
        // The small window (the service's system-window mode) is the scene input that outranks the others.
        service.systemWindowModeFlow.onEach { on -> uiInput.update { it.copy(isSystemWindow = on) } }.launchIn(scope)
        // StateFlow skips repeats, so this logs only actual scene changes.
        sceneType
            .onEach {
                LogHelper.logMainInfo("MeetingMemberPoolService", "sceneType" to it.name)
            }.launchIn(scope)
    }

    /**
     * Copies the current speaking user into uiInput; a different id recomputes the scene, an equal
     * one leaves the state unchanged.
     */
    fun syncUiInput() {
        uiInput.update {
            it.copy(
                speakingUserId = poolState.value.speakingUserId,
            )
        }
    }

    fun clearPreload() {
        // A null item with an empty list clears the controller's preload subscription.
        pager.subscribeOnPreload(null, emptyList())
    }

    /**
     * Decided by the preload policy from the latest connected state and its user count.
     */
    fun shouldPreload(): Boolean =
        preloader.canCreatePool(
            scope,
            service,
            videoState.value,
            videoState.value.userCount,
        )

    fun updateSceneState(
        sceneType: SceneType,
        subSceneType: SceneType,
        userList: MeetingUserList<V>,
        meetingInfo: MeetingSessionBasicInfo,
        localUserInfo: MeetingUserInfo,
        localDeviceInfo: DeviceInfo,
        screenShareInfo: ScreenShareInfo,
        uiInputState: UiInputState,
    ): MeetingMemberPoolState<V> {
        // Copies the map values so the list handed to the params is separate from the user map.
        val items = userList.userLinkedMap.values.toMutableList()
        val linked = userList.userLinkedMap
        // Scene-specific item list, passed on as remoteUsers.
        val scene = SceneRules.buildItems(items, localUserInfo, meetingInfo)
        // videoState.value is still the previously published state here, so the load counts as
        // first whenever the last published scene is Idle, e.g. before any connected state.
        val isToggle = videoState.value.sceneType == SceneType.Idle
        // The host or co-host flag is passed along with the share info.
        val share =
            service.getShareState(
                screenShareInfo,
                meetingInfo,
                sceneType,
                null,
                false,
                localUserInfo.isHost || localUserInfo.isCoHost,
            )

        val params =
            PoolStateParams(
                meetingMemberPoolService = service,
                meetingInfo = meetingInfo,
                sceneType = sceneType,
                lastViewPagerState = videoState.value,
                isFirstTimeLoad = isToggle,
                sharingType = share.sharingType,
                sharingUserId = share.sharingUserId,
                localShareInfo = share.localShareInfo,
                remoteShareInfo = share.remoteShareInfo,
                allUsers = items,
                remoteUsers = scene,
                userMap = linked,
                localUserInfo = localUserInfo,
                localDeviceInfo = localDeviceInfo,
                screenShareInfo = screenShareInfo,
                localUser = service.localUser,
                uiInputState = uiInputState,
            )
        // The first call creates the shared pager through the lazy getter.
        val pagerState = store
        pagerState.setParams(params, defaults)

        // lastOnStageUserId is the first user of the pager's first page, or null if that page has
        // none.
        val out =
            MeetingMemberPoolState(
                sceneType = sceneType,
                userLinkedMap = userList.userLinkedMap,
                pagerProvider = pagerState,
                pipPager = pagerState.poolState,
                pipPagerX = pagerState.footerPage,
                pipSubSceneType = subSceneType,
                meetingInfo = meetingInfo,
                lastOnStageUserId = pagerState.firstPage.firstUserItem?.userId,
                userCount = userList.userLinkedMap.size,
                pageUserListRefreshToken = userList.refreshToken,
            )
        return out
    }

    /**
     * The system-window scene type becomes the main sceneType, while resolveSceneType gives the
     * picture-in-picture sub scene.
     */
    fun updateScene(
        userList: MeetingUserList<V>,
        meetingInfo: MeetingSessionBasicInfo,
        localUserInfo: MeetingUserInfo,
        localDeviceInfo: DeviceInfo,
        screenShareInfo: ScreenShareInfo,
        uiInputState: UiInputState,
    ): MeetingMemberPoolState<V> {
        val systemWindow =
            SceneTypeResolver.resolveSystemWindowSceneType(
                userList.userLinkedMap,
                meetingInfo,
                screenShareInfo,
                localUserInfo,
                uiInputState,
            )
        val sub =
            SceneTypeResolver.resolveSceneType(
                userList.userLinkedMap,
                meetingInfo,
                screenShareInfo,
                localUserInfo,
                uiInputState,
            )
        val out =
            updateSceneState(
                systemWindow,
                sub,
                userList,
                meetingInfo,
                localUserInfo,
                localDeviceInfo,
                screenShareInfo,
                uiInputState,
            )
        // Monitors run after the new state is built but before stateIn publishes it, so
        // videoState.value still holds the previous state during these calls.
        preloadMonitor.onSceneChanged(systemWindow, uiInput, poolState)
        refreshMonitor.onSceneChanged(sub, uiInput, poolState)
        return out
    }

    /**
     * Looks up the latest connected state's user map; null if the id is not in it.
     */
    fun getUser(userId: String): MeetingUserController<V>? = videoState.value.userLinkedMap[userId]

    fun preloadItems(
        item: MeetingPagerItem<V>?,
        preItems: List<MeetingPagerItem<V>>,
    ) {
        // Forwards the current item and its neighbours to the pager controller.
        pager.subscribeOnPreload(item, preItems)
    }

    fun refreshItem(item: MeetingPagerItem<V>) {
        // Forwards a single item refresh to the pager controller.
        pager.subscribeOnRefresh(item)
    }

    fun getSharingActive(): Flow<Boolean> = sharingActive

}
