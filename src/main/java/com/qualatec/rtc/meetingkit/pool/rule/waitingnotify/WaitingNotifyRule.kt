/*
 * Passes waiting-room join and leave events from the pool model to a dialog controller while the
 * rule is started. start registers the controller and then launches a collector in the model's
 * viewModelScope; stop cancels that collector before it unregisters the controller.
 */
package com.qualatec.rtc.meetingkit.pool.rule.waitingnotify

import androidx.lifecycle.viewModelScope

import com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean.WaitingUserJoinLeaveEvent
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import waitingroom.WaitingUserDialogController

class WaitingNotifyRule(private val host: QuataLiaActivity) {
    private val controller = WaitingUserDialogController(host)

    /**
     * The scope belongs to the view model, not the activity, so the collector keeps running until
     * stop cancels this job.
     */
    private var job: Job? = null

    fun start() {
        controller.register()
        job = host.poolModel.viewModelScope.launch {
            host.poolModel.uiWaitingRoomEvent.collect {
                when (it) {
                    is WaitingUserJoinLeaveEvent.WaitingUserJoinEvent -> {
                        controller.handleUserJoin(it)
                    }
                    is WaitingUserJoinLeaveEvent.WaitingUserLeaveEvent -> {
                        controller.handleUserLeave(it)
                    }
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
        controller.unregister()
    }
}
