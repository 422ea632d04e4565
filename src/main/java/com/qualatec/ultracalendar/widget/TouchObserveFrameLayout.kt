package com.qualatec.ultracalendar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that shows every gesture's first touch to an observer before its children see it.
 * When the observer returns true (it handled the touch, e.g. closed the drop-down month calendar),
 * the whole gesture is swallowed here; otherwise the children get it as usual.
 */
class TouchObserveFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface TouchObserver {
        fun onTouch(event: MotionEvent): Boolean
    }

    private var touchObserver: TouchObserver? = null
    private var swallowing = false

    fun setTouchObserver(observer: TouchObserver?) {
        touchObserver = observer
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            swallowing = touchObserver?.onTouch(ev) == true
        }
        return swallowing || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swallowing) {
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) swallowing = false
            return true
        }
        return super.onTouchEvent(event)
    }
}
