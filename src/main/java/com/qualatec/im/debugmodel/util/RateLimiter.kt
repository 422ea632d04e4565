package com.qualatec.im.debugmodel.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RateLimiter: CoroutineScope {
    @JvmField
    var callCount: Int = 0
    @JvmField
    var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // Counts calls; the count is reset when no further call arrives within timeSpan ms.
    // Returns true (and resets the count) when a call comes while the count before it exceeds maxCount.
    fun throttle(maxCount: Int, timeSpan: Long): Boolean {
        // Each call restarts the timer, so the count resets only after timeSpan ms with no calls.
        job?.cancel()

        job = launch {
            delay(timeSpan)
            this@RateLimiter.setCallCount(0)
        }
        // Compares the count before incrementing: with maxCount 3, calls one to four return false
        // and the fifth returns true.
        return if (callCount++ > maxCount) {
            callCount = 0
            true
        } else {
            false
        }
    }

    fun cancelPending() {
        job?.cancel()
    }

    fun setCallCount(count: Int) {
        callCount = count
    }
}
