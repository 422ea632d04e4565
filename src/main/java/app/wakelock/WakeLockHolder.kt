/*
 * Holds one partial wake lock, which keeps the CPU running while the screen may turn off.
 * Acquiring again first releases a previous lock that is still held.
 */
package app.wakelock

import android.content.Context
import android.os.PowerManager
import app.hook.SafeInvoker
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

class WakeLockHolder {
    private var wakeLock: PowerManager.WakeLock? = null

    fun acquireWakeLock(activity: QuataLiaActivity) {
        // A null PowerManager makes the non-null assertion below throw.
        val pm = SafeInvoker.safeGetSystemService(activity, Context.POWER_SERVICE) as PowerManager?
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = pm!!.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            QuataLiaActivity::class.java.name
        )
        // Acquired with no timeout, so the lock stays held until releaseWakeLock is called.
        wakeLock!!.acquire()
    }

    fun releaseWakeLock() {
        wakeLock?.release()
    }
}
