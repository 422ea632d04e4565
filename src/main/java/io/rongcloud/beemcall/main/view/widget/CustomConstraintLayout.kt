/*
 * Reports a tap on the layout to the listener given to setListener. It does this by watching
 * touches during interception: the press position is stored on ACTION_DOWN and compared on
 * ACTION_UP.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class CustomConstraintLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Null until setListener is called, so taps are ignored until then.
     */
    private var clickListener: View.OnClickListener? = null
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                // a release close to the press position counts as a click
                if (abs(ev.x - downX) < 50 && abs(ev.y - downY) < 50)
                    clickListener?.onClick(this@CustomConstraintLayout)
            }
        }
        // Always defers to ConstraintLayout's own interception, so watching for taps takes no
        // events from children; a tap on a clickable child can therefore fire this listener too.
        return super.onInterceptTouchEvent(ev)
    }

    fun setListener(listener: View.OnClickListener) {
        this.clickListener = listener
    }
}
