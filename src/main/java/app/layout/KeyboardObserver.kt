package app.layout

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes in an activity, judged from how much of the window
 * the visible display frame leaves out.
 */
object KeyboardObserver {

    /** The keyboard counts as open when it hides more than this share of the root view's height. */
    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    /**
     * The listener hears each change after this call, not the state at the time of the call.
     */
    @JvmStatic
    fun observe(activity: Activity, listener: KeyboardListener): Unregistrar {
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpen = isKeyboardOpen(activity)

            override fun onGlobalLayout() {
                val isOpen = isKeyboardOpen(activity)
                if (isOpen == wasOpen) {
                    return
                }
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        rootViewOf(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return ActivityLayoutUnregistrar(activity, layoutListener)
    }

    /** The activity's own content view, the first child of android.R.id.content. */
    @JvmStatic
    fun rootViewOf(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun isKeyboardOpen(activity: Activity): Boolean {
        val root = rootViewOf(activity)
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        val screenHeight = root.rootView.height
        val hidden = screenHeight - visible.height() - location[1]
        return hidden > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
    }
}
