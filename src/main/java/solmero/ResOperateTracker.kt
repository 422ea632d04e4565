/*
 * Records operations on resources and turns a quick repeat on the same resource into a delay that
 * a caller takes later. Both methods lock the same object, so lastOperate and pendingDelayMs
 * always change together. takePendingDelay returns the delay, then clears it and forgets the last
 * operation.
 */
package solmero

import clock.ElapsedClock

object ResOperateTracker {
    private var lastOperate: ResOperateInfo? = null

    private var maxIntervalMs = 6_000L

    private var baseDelayMs = 3000L

    data class ResOperateInfo(
        val resType: Long,
        val resId: String,
        val operateTs: Long,
        val isSubscribe: Boolean,
    )

    private var pendingDelayMs: Long = 0L

    fun takePendingDelay(): Long {
        synchronized(this) {
            val value = pendingDelayMs
            pendingDelayMs = 0L
            lastOperate = null
            return value
        }
    }

    fun recordOperate(resType: Long, resId: String, isSubscribe: Boolean) {
        synchronized(this) {
            val now = ElapsedClock.currentTimeMs()
            val curr = ResOperateInfo(resType, resId, now, isSubscribe)
            val last = lastOperate
            // Only type and id are compared, so a subscribe followed by an unsubscribe counts as a
            // repeat.
            if (last != null && last.resType == resType && last.resId == resId) {
                // Reads the clock again instead of reusing now, so the gap can differ slightly
                // from curr's timestamp.
                val interval = ElapsedClock.currentTimeMs() - last.operateTs
                // A repeated operation on the same resource within the window schedules a delay that grows with the gap.
                if (interval in 1..maxIntervalMs) {
                    lastOperate = curr
                    // For a 2000 ms gap: 3000 + 2000 * 1.5 = 6000 ms.
                    pendingDelayMs = (baseDelayMs + interval * 1.5).toLong()
                } else {
                    // A gap of 0 ms or above maxIntervalMs only moves the baseline and leaves any
                    // earlier pending delay as it was.
                    lastOperate = curr
                }
            } else {
                lastOperate = curr
            }
        }

    }


}
