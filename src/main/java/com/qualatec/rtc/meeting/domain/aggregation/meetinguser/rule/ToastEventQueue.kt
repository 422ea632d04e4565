/*
 * Paces user life messages onto the event hub. send launches an emit into a shared flow, and the
 * collector started by startCollecting forwards each message as a MeetingUserJoinEvent. The
 * collector then waits two seconds before taking the next message.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.rule

import com.qualatec.rtc.common.extension.FlowHub
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.meeting.lifemsg.MeetingUserLifeMsg

class ToastEventQueue(
    private val scope: CoroutineScope,
    private val upEventFlow: FlowHub<MeetingEvent, MeetingError>
) {
    companion object {
        private val BUFFER_OVERFLOW = BufferOverflow.DROP_OLDEST
    }

    /**
     * Without replay and with three extra slots, up to three messages wait behind the one being
     * delayed, and a fourth drops the oldest. Emit never suspends here, and with no collector
     * running, emitted messages are lost.
     */
    private val toastFlow = MutableSharedFlow<MeetingUserLifeMsg>(
        replay = 0,
        extraBufferCapacity = 3,
        onBufferOverflow = BUFFER_OVERFLOW
    )
    private var collectJob: Job? = null

    fun startCollecting() {
        // Cancelling first keeps at most one collector, so no message is forwarded twice.
        collectJob?.cancel()
        collectJob = toastFlow.onEach {
            upEventFlow.emitEvent(MeetingUserJoinEvent(it))
            delay(2000)
        }.launchIn(scope)
    }

    fun send(msg: MeetingUserLifeMsg) {
        // send is not suspending, so the emit is launched in scope.
        scope.launch {
            toastFlow.emit(msg)
        }
    }
}
