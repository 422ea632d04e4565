/*
 * Tracks activities by weak reference, so it never keeps them alive, and skips QuataLiaActivity
 * instances; clearAll finishes each live, unfinished activity before dropping every entry.
 */
package app.activity.stack

import android.app.Activity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import java.lang.ref.WeakReference

object ActivityStack {
    /**
     * mutableSetOf keeps insertion order, so the last entry is the newest; WeakReference compares
     * by identity, so adding one activity twice stores two entries.
     */
    private var activities: MutableSet<WeakReference<Activity>> = mutableSetOf()
    fun finishAll() {
        activities.forEach {
            it.get()?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.finish()
                }
            }
        }
    }

    fun getTopActivity(): Activity? {
        return activities.lastOrNull()?.get()
    }

    fun addActivity(activity: Activity) {
        if (activity is QuataLiaActivity) {
            return
        }
        activities.add(WeakReference(activity))
    }

    fun reset() {
        clearAll()
    }

    fun clearAll() {
        finishAll()
        activities.clear()
    }
}
