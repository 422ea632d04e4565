/*
 * Exposes the room state store from MeetingManager2 as an application view model: most methods
 * forward one call to it, and two flows carry its state and events. Events pass through
 * SessionEventFlow, which drops everything that is not a MeetingLifeEvent, then LifeEventFlow,
 * which narrows the type, before shareIn multicasts them in viewModelScope.
 */
package com.qualatec.rtc.meetingkit.app

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent

class MeetingAppModel(application: Application) : AndroidViewModel(application) {

    /**
     * 会议业务通信 代理
     */
    private val sessionProxyService by lazy {
        // Although lazy, this is resolved while the model is being constructed, because
        // uiLifecycleEvent calls events() during initialization.
        MeetingManager2.getRoomStateStore()
    }

    /**
     * 获取会议基础信息
     */
    fun getMeetingBasicInfo(): MeetingSessionBasicInfo {
        // When the store has no basic info, each call returns a newly constructed default instead
        // of null.
        return sessionProxyService.meetingBasicInfo ?: MeetingSessionBasicInfo()
    }

    /**
     * 校验会议状态
     */
    fun checkMeetingState() {
        sessionProxyService.checkMeetingState()
    }

    /**
     * 是否会议中
     */
    fun hasMeeting(): Boolean {
        return sessionProxyService.isMeetingRunning
    }

    /**
     * 初始化模型路径
     */
    fun initModelPath(path: String) {
        sessionProxyService.initModelPath(path)
    }

    /**
     * 会议是否已连接
     */
    fun isMeetingConnected(): Boolean {
        return sessionProxyService.isMeetingConnected
    }

    /**
     * 来电时退出会议
     */
    fun quitMeetingOnCall() {
        sessionProxyService.quitMeetingOnCall()
    }

    /**
     * 退出登录时退出会议
     */
    fun quitMeetingOnLogout() {
        sessionProxyService.quitMeetingOnLogout()
    }

    /**
     * MeetingAppRule.updateCallState2 passes codes here after remapping them, for example 1
     * arrives as 2.
     */
    fun updateCallState(state: Int) {
        sessionProxyService.updateCallState(state)
    }


    /**
     * 会议基础信息状态
     */
    val uiBasicInfoState: StateFlow<MeetingSessionBasicInfo> by lazy {
        // Resolved on first access, so the session state is not read until someone asks for it.
        sessionProxyService
            .session
            .observeState()
    }

    /**
     * 会议生命周期事件
     */
    val uiLifecycleEvent: SharedFlow<MeetingLifeEvent> =
        LifeEventFlow(SessionEventFlow(sessionProxyService.events()))
            .shareIn(viewModelScope, SharingStarted.Eagerly)


    /**
     * 仅保留生命周期事件
     */
    private class SessionEventFlow(private val flow: Flow<MeetingEvent>) : Flow<MeetingEvent> {
        // Each collection of this wrapper collects events() afresh. In uiLifecycleEvent, shareIn
        // starts that collection once, eagerly, with its default replay of zero, so a subscriber
        // gets no events emitted before it arrived.
        override suspend fun collect(collector: FlowCollector<MeetingEvent>) {
            flow.collect(LifeEventFilterCollector(collector))
        }

        private class LifeEventFilterCollector(val collector: FlowCollector<MeetingEvent>) :
            FlowCollector<MeetingEvent> {
            override suspend fun emit(value: MeetingEvent) {
                // Returning without emitting skips this event while collection of the upstream
                // continues.
                if (value !is MeetingLifeEvent) return
                collector.emit(value)
            }
        }

    }


    /**
     * 转换为生命周期事件
     */
    private class LifeEventFlow(private val flow: Flow<MeetingEvent>) : Flow<MeetingLifeEvent> {
        override suspend fun collect(collector: FlowCollector<MeetingLifeEvent>) {
            flow.collect(LifeEventMapCollector(collector))
        }

        private class LifeEventMapCollector(val collector: FlowCollector<MeetingLifeEvent>) :
            FlowCollector<MeetingEvent> {
            override suspend fun emit(value: MeetingEvent) {
                // The cast holds only because this flow wraps SessionEventFlow; wrapping an
                // unfiltered flow would throw ClassCastException on the first non-lifecycle event.
                collector.emit(value as MeetingLifeEvent)
            }
        }

    }


}
