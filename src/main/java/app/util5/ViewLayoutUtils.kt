package app.util5

import android.view.View
import android.view.ViewGroup

/**
 * Layout-parameter changes on a view, and work deferred until a view is laid out.
 */
object ViewLayoutUtils {

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewSize(view: View?, width: Int, height: Int) = setSize(view, width, height)

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewWidth(view: View?, width: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun setWidth(view: View?, width: Int) = setViewWidth(view, width)

    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setMarginBottom(view: View?, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bottom
        view.layoutParams = params
    }

    /** Runs the action on the view's message queue (after the pending layout pass). */
    @JvmStatic
    fun post(view: View?, action: () -> Unit) {
        view?.post { action() }
    }

    @JvmStatic
    fun postOnView(view: View?, action: () -> Unit) = post(view, action)

    /** Runs the action once the view has been laid out: at once if it already is. */
    @JvmStatic
    fun runAfterLayout(view: View?, action: () -> Unit) {
        if (view == null) return
        if (view.isLaidOut && !view.isLayoutRequested) {
            action()
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    @JvmStatic
    fun runOnLayout(view: View?, action: () -> Unit) = runAfterLayout(view, action)
}
