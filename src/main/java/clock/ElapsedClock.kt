package clock

import android.os.SystemClock

/**
 * Monotonic time since boot, for measuring gaps between operations; it does not jump when the
 * wall clock is changed.
 */
object ElapsedClock {
    fun currentTimeMs(): Long = SystemClock.elapsedRealtime()
}
