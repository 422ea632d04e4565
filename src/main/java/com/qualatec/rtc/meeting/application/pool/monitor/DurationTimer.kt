/*
 * Tracks how long a meeting has run and publishes it into a shared MeetingTimerState flow as whole
 * seconds and as an HH:MM:SS string. initialize records the start instant on the platform's
 * elapsed-realtime clock and resets the state to zero. start then launches one coroutine that
 * recomputes the elapsed time from that instant once per second and writes it back, and stop
 * cancels that coroutine. Each tick is derived from the clock rather than counted, so late ticks
 * do not make the shown time drift.
 */
package com.qualatec.rtc.meeting.application.pool.monitor

import com.qualatec.rtc.common.domain.system.PlatformServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.timer.MeetingTimerState

class DurationTimer {

    /**
     * Elapsed-realtime millis captured by initialize; start measures from it, so initialize should
     * run first.
     */
    private var startTime: Long = 0
    private var tickJob: Job? = null
    companion object {
        /**
         * Zero-pads each part to two digits, e.g. 3725 gives 1 hour with 125 left, then 2 minutes
         * and 5 seconds, so "01:02:05"; hours above 99 keep all their digits.
         */
        fun formatDuration(second: Long): String {
            if (second <= 0) {
                return "00:00:00"
            }
            var sec = second
            val hour = sec / 3600
            sec %= 3600
            val minute = sec / 60
            val seconds = sec % 60
            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            val secondStr = if (seconds < 10) "0$seconds" else seconds.toString()
            return "$hourStr:$minuteStr:$secondStr"
        }
    }
    fun initialize(
        durationState: MutableStateFlow<MeetingTimerState>,
        systemService: PlatformServices
    ) {
        startTime = systemService.elapsedRealtime()

        durationState.update {
            it.copy(durationString = "00:00:00", durationSecond = 0)
        }
    }
    fun start(
        scope: CoroutineScope,
        durationState: MutableStateFlow<MeetingTimerState>,
        systemService: PlatformServices
    ) {
        // A second start is ignored while a tick job exists; stop clears the handle so start can
        // launch again.
        if (tickJob != null) return
        tickJob?.cancel()
        tickJob = scope.launch {
            if (!isActive) return@launch
            delay(1000)
            while (true) {
                val now = systemService.elapsedRealtime()
                val second = (now - startTime) / 1000L
                // Stops ticking once the meeting has run for 30 days
                if (second >= 30 * 24 * 60 * 60) {
                    break
                }
                val newText = formatDuration(second)
                durationState.update { 
                    it.copy(
                        durationString = newText, 
                        durationSecond = second
                    ) 
                }
                if (!isActive) return@launch
                delay(1000)
            }
        }
    }
    fun stop() {
        tickJob?.cancel()
        tickJob = null
    }
}
