/*
 * Shows toast messages when meeting-wide mute changes and when the local user's attempt to open
 * the mic fails. initViews first shows the "on" toast if the current state already has mute-all
 * set, then subscribes to two filtered flows from host.poolModel in host.lifecycleScope. Custom
 * Flow and FlowCollector wrapper pairs let through only MuteAll and UnMuteAll events and
 * OpenMicError errors. Every message goes to the shared MeetingToastView, and onDestroy cancels
 * it.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.operation

import androidx.lifecycle.lifecycleScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * 全场静音区域相关的管理
 *
 * 1.静音后提示Toast。
 *
 * 2.取消静音后提示Toast。
 *
 * 3.本地用户尝试开麦被静音锁拦截时提示Toast。
 */
class MeetingMuteToastSection(
    override val host: QuataLiaActivity,
    private val toastView: MeetingToastView
) : BasePresenter2(host) {

    
    /**
     * Runs the one-off state check first and then starts both collectors. The collectors stay
     * active until host.lifecycleScope is cancelled.
     */
    override fun initViews() {

        //初始化全场静音状态
        checkMuteAllOnInitially()

        //监听会议的事件
        observeMeetingEvents()

        //监听错误
        observeMeetingErrors()

    }

    /**
     * 开麦错误，提示
     */
    private fun observeMeetingErrors() {
        // Every error that reaches onEach has already been narrowed to OpenMicError by
        // MeetingErrorCollector, so no further type check is needed here.
        host.poolModel.allMeetingError.toMeetingCallBackErrorFlow()
            .onEach {
                Logger.get().d(TAG, "本地用户尝试打开麦克风失败")
                showDeviceUnmuteLockToast()
            }
            .launchIn(host.lifecycleScope)
    }

    /**
     * 监听会议事件：全体静音或解除静音
     */
    private fun observeMeetingEvents() {
        host.poolModel.allMeetingEvent.toMeetingEventFlow()
            .onEach {
                Logger.get().d(TAG, "主持人全体静音或解除静音事件");
                // Events are skipped while isAllMuted is true, that is, while the local user is
                // the host by flag or by a matching hostUid. So that user sees no toast for these
                // events.
                if (isAllMuted()) {
                    return@onEach;
                }
                // Only MuteAll and UnMuteAll reach this point. isUnmuteAllEvent returns true for
                // MuteAll, which shows the turn_on text. UnMuteAll falls to the else branch and
                // shows turn_off.
                if (isUnmuteAllEvent(it)) {
                    showMuteAllOnToast()
                } else {
                    showMuteAllOffToast()
                }
            }
            .launchIn(host.lifecycleScope)
    }

    override fun onDestroy() {
        // Cancels any toast coroutine that is still waiting on its delay.
        toastView.cancel();
    }

    //初始化用户已经静音情况
    private fun checkMuteAllOnInitially() {
        // Reads the current state snapshot once. Later changes arrive only through
        // observeMeetingEvents.
        if (host.poolModel.uiBasicInfoState.value.isMuteAll) {
            showMuteAllOnToast()
        }
    }

    private fun showMuteAllOnToast() {
        showToast(host.getString(R.string.meeting_mute_all_turn_on))
    }

    private fun showMuteAllOffToast() {
        showToast(host.getString(R.string.meeting_mute_all_turn_off))
    }

    private fun showDeviceUnmuteLockToast() {
        showToast(host.getString(R.string.meeting_device_unmute_lock))
    }

    private fun isAllMuted(): Boolean {
        with(host.poolModel.uiBasicInfoState.value) {
            // True when the isMeetingHost flag is set or when the local user id equals the
            // meeting's hostUid.
            return isMeetingHost || meetingSelfUserId == meetingInfo.hostUid;
        }
    }

    /**
     * All three messages share one MeetingToastView, so a new toast replaces one that is still
     * showing.
     */
    private fun showToast(tip: String) {
        toastView.show(tip)
    }

    /**
     * 这里的事件是自治的，只有对应的Toast事件才会向外发射可收集的
     */
    private class MeetingEventFlow(
        private val upstream: Flow<MeetingEvent>,
        private val owner: MeetingMuteToastSection
    ) : Flow<MeetingEvent> {
        /**
         * Each collect wraps the downstream collector and collects upstream again, so the
         * filtering is applied separately for every collector.
         */
        override suspend fun collect(collector: FlowCollector<MeetingEvent>) {
            upstream.collect(MeetingEventCollector(collector, owner))
        }
    }

    /**
     * 解除全部禁言，全体静音
     */
    private class MeetingEventCollector(
        private val downstream: FlowCollector<MeetingEvent>,
        private val owner: MeetingMuteToastSection
    ) : FlowCollector<MeetingEvent> {
        override suspend fun emit(value: MeetingEvent) {
            // Logs every upstream event, including those that the check below drops.
            Logger.get().d(TAG, "$value");
            if (owner.isUnmuteAllEvent(value) || owner.isMuteAllStateEvent(value)) {
                downstream.emit(value);
            }
        }
    }

    /**
     * 开麦错误，被提示
     */
    private class MeetingErrorFlow(
        private val upstream: Flow<MeetingError>,
        private val owner: MeetingMuteToastSection
    ) : Flow<MeetingError> {
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            upstream.collect(MeetingErrorCollector(collector, owner))
        }
    }

    private class MeetingErrorCollector(
        private val downstream: FlowCollector<MeetingError>,
        private val owner: MeetingMuteToastSection
    ) : FlowCollector<MeetingError> {
        override suspend fun emit(value: MeetingError) {
            // Errors other than OpenMicError are dropped without logging.
            if (owner.isMeetingErrorEvent(value)) {
                downstream.emit(value);
            }
        }
    }

    //Ext 根据不同的需求，来筛选事件，构成可收集的事件
    private fun Flow<MeetingEvent>.toMeetingEventFlow(): Flow<MeetingEvent> {
        // Binds the wrapper to this section so that its collector can call the private predicates.
        return MeetingEventFlow(this, this@MeetingMuteToastSection)
    }

    private fun Flow<MeetingError>.toMeetingCallBackErrorFlow(): Flow<MeetingError> {
        return MeetingErrorFlow(this, this@MeetingMuteToastSection)
    }

    private fun isUnmuteAllEvent(event: MeetingEvent): Boolean {
        return event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.MuteAll;
    }

    private fun isMuteAllStateEvent(event: MeetingEvent): Boolean {
        return event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.UnMuteAll;
    }

    private fun isMeetingErrorEvent(event: MeetingError): Boolean {
        return event is MeetingError.MeetingSessionError.LocalUserError.OpenMicError;
    }

    companion object {
        private const val TAG = "MeetingMuteToastSection"
    }

}
