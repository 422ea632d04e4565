/*
 * Detaches a global-layout listener from an activity's root view. It holds the activity and the
 * listener only through weak references, so the unregistrar keeps neither alive.
 */
package app.layout

import android.app.Activity
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference

internal class ActivityLayoutUnregistrar(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Unregistrar {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)

    override fun unregister() {
        activityRef.get()?.let { activity ->
            listenerRef.get()?.let { listener ->
                KeyboardObserver.rootViewOf(activity).viewTreeObserver
                    .removeOnGlobalLayoutListener(listener)
            }
        }
        // Clearing both references makes any later unregister call do nothing.
        activityRef.clear()
        listenerRef.clear()
    }
}
