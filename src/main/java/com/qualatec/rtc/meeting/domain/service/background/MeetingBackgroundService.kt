/*
 * Exposes the local user's virtual background and camera controls through one service whose event
 * plumbing is delegated to a hub it owns. The view model's background list and the camera's facing
 * are combined into one BackgroundList state flow that runs from construction. Background calls go
 * to the view model, while camera calls go to the local user, looked up afresh on each call.
 * Ending or leaving the meeting emits NoUpdate, and releasing the hub switches off a life-cycle
 * flag that was handed to the local user.
 */
package com.qualatec.rtc.meeting.domain.service.background

import app.camera2.CameraState2
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundLoadState
import com.qualatec.rtc.meeting.domain.aggregation.background.FlattenBackgroundInfo
import com.qualatec.rtc.meeting.domain.aggregation.background.NoneBackground
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.service.MeetingSessionService
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import meeting.event.MeetingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Keeping the hub as a property lets init set its release action, while FlowHub calls are
 * delegated to that same hub.
 */
class MeetingBackgroundService<V : Any> private constructor(
    private val hub: InternalFlowable<BackgroundUpdate, BackgroundState>
) : MeetingBackgroundApi<V>, FlowHub<BackgroundUpdate, BackgroundState> by hub {

    constructor() : this(InternalFlowable<BackgroundUpdate, BackgroundState>())

    private val tag = "MeetingBackgroundService"
    private val sessionService: MeetingSessionService<V> = getPlatformFactoryInternal<V>().getServiceFactory()

    /**
     * The current session's local user (read on each call, as StartMeetingService does).
     */
    private val localUser get() = getPlatformFactoryInternal<V>().getRoomStateStore().currentLocalUser()

    /**
     * Read once at construction, unlike localUser, so background calls stay tied to the local user
     * current at that moment; it must be declared before backgrounds, which reads it.
     */
    private val viewModel = localUser.getBackground()

    /**
     * combine emits only after both the background list and the camera have emitted, so until then
     * collectors see the default BackgroundList; a null selected id falls back to
     * NoneBackground.id.
     */
    private val backgrounds: StateFlow<BackgroundList> =
        combine(viewModel.observeBackgrounds(), DeviceFacingFlow(localUser.getCameraController().getCameraController().videoViewState)) { backgrounds, cameraStateInfo ->
            BackgroundList(backgrounds.first.id ?: NoneBackground.id, backgrounds.second, canShowAdd(backgrounds.second), cameraStateInfo)
        }.stateIn(
            scope = this,
            initialValue = BackgroundList(),
            started = SharingStarted.Eagerly,
        )

    // maps camera info into its camera facing.
    class DeviceFacingFlow(private val upstream: Flow<CameraInfo>) : Flow<CameraState2.ActiveState.FacingState> {
        // Each CameraInfo is forwarded as its facing state without filtering; if that yields an
        // equal BackgroundList, the StateFlow drops the repeat.
        override suspend fun collect(collector: FlowCollector<CameraState2.ActiveState.FacingState>) {
            return upstream.collect { cameraInfo ->
                collector.emit(cameraInfo.facingState)
            }
        }
    }

    init {
        LogHelper.logInfo(tag, "init" to "")
        sessionService.events().onEach { event ->
            when (event) {
                is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart,
                is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart,
                is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting,
                is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnEndMeeting,
                -> {
                    // Both the start and the completion of leaving or ending the meeting push
                    // NoUpdate to this service's subscribers; every other session event is
                    // ignored.
                    emitEvent(BackgroundUpdate.NoUpdate)
                }
                else -> {
                    // do nothing.
                }
            }
        }.launchIn(this)
        // forwarding view model events.
        collect(viewModel, this)
        // Starts true and is handed to the local user; the release action below is the only code
        // here that turns it off.
        val serviceLifeCycle = MutableStateFlow(true)
        localUser.observeLifeCycle(serviceLifeCycle)
        observeBackgrounds().onEach {
            LogHelper.logInfo(tag, "backgroundsFlow" to it)
        }.launchIn(this)
        // Each pass reads the current value and tries to swap in false, retrying if the flag
        // changed between the read and the swap, so the loop ends once false is stored.
        hub.releaseAction = {
            // retry until the life cycle flag is switched off
            while (!serviceLifeCycle.compareAndSet(serviceLifeCycle.value, false)) {
            }
        }
    }

    override fun selectBackground(backgroundId: String) {
        LogHelper.logInfo(tag, "deleteBackground" to backgroundId)
        viewModel.selectBackground(backgroundId)
    }

    override fun deselectBackground(backgroundId: String) {
        LogHelper.logInfo(tag, "clickBackground" to backgroundId)
        viewModel.deselectBackground(backgroundId)
    }

    override fun setCustomImage(filePath: String) {
        LogHelper.logInfo(tag, "addBackground" to filePath)
        viewModel.setCustomImage(filePath)
    }

    override fun observeBackgrounds(): StateFlow<BackgroundList> {
        return backgrounds
    }

    override fun bindCameraView(view: V) {
        LogHelper.logInfo(tag, "bindCameraView" to view)
        // Uses the local user current at call time, not necessarily the one behind viewModel.
        localUser.bindCameraView(view, false)
    }

    override fun lockCamera(lockScene: LockScene) {
        LogHelper.logInfo(tag, "lockCamera" to lockScene)
        localUser.lockCamera(lockScene)
    }

    override fun unlockCamera(lockScene: LockScene) {
        LogHelper.logInfo(tag, "unLockCamera" to lockScene)
        localUser.unlockCamera(lockScene)
    }

    override fun switchCamera() {
        LogHelper.logInfo(tag, "switchCamera" to "")
        localUser.getCameraController().getCameraController().switchCameraFront()
    }

    /**
     * Counts entries whose load state is Empty and offers adding while fewer than five exist: four
     * Empty entries give true and five give false, while other states never count.
     */
    private fun canShowAdd(backgrounds: List<FlattenBackgroundInfo>): Boolean {
        return backgrounds.filter { it.backgroundType == BackgroundLoadState.Empty }.size < 5
    }
}
