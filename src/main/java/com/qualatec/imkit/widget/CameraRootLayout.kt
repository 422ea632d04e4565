/*
 * Reports every touch that reaches interception to an optional listener, then leaves the decision
 * to RelativeLayout's normal interception logic.
 */
package com.qualatec.imkit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class CameraRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr,
) {

    interface TouchInterceptListener {
        fun onIntercept(event: MotionEvent?): Boolean
    }

    private var touchInterceptListener: TouchInterceptListener? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The listener's Boolean result is discarded, so it can observe events but can never take
        // them from child views.
        touchInterceptListener?.onIntercept(event)
        return super.onInterceptTouchEvent(event)
    }

    fun setHandleEventListener(listener: TouchInterceptListener) {
        touchInterceptListener = listener
    }
}
