/*
 * Runs onStart, waits the given milliseconds on the main dispatcher, then runs onFinish;
 * restarting drops the pending wait, and cancel skips onFinish.
 */
package com.qualatec.rtc.meetingkit.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时器
 *
 */
class CountdownTimer(
    private val duration: Long,
    private val onStart: (() -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null
) {
    private val scope = MainScope()

    private var job: Job? = null
    private var isRunning = AtomicBoolean(false)

    fun cancel() {
        job?.cancel()
        isRunning.set(false)
    }

    fun isRunning(): Boolean {
        return isRunning.get()
    }

    fun start() {
        job?.cancel()
        // start() does not set isRunning itself; the flag changes only once the dispatched
        // coroutine runs, and a duration of zero or less makes onFinish follow onStart at once.
        job = scope.launch {
            onStart?.invoke()
            isRunning.set(true)
            delay(duration)
            isRunning.set(false)
            onFinish?.invoke()
        }
    }
}
