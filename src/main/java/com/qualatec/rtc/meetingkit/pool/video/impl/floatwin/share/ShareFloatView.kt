/*
 * A FrameLayout for the share floating window that passes touches to a FloatWindowHelper so the
 * window can be dragged, while taps still reach its children. setup must run before any touch
 * reaches the view, because the helper, the WindowManager and the layout params are lateinit and
 * are read on every event.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import floatwindow.FloatWindowHelper

internal class ShareFloatView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private lateinit var shareDragUtils: FloatWindowHelper
    private lateinit var windowManger: WindowManager
    private lateinit var windowParams: WindowManager.LayoutParams

    private fun init() {
    }

    fun setup(shareDragUtils: FloatWindowHelper, windowManger: WindowManager, windowParams: WindowManager.LayoutParams) {
        this.shareDragUtils = shareDragUtils
        this.windowManger = windowManger
        this.windowParams = windowParams
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While the helper animates, events are intercepted away from children, and onTouchEvent
        // returns false for them.
        if (ev == null || shareDragUtils.isAnimating()) {
            return true
        }
        // When the helper is active, each event is fed to it, and the gesture is taken from
        // children only once the helper reports a move, so a tap without movement still reaches a
        // child.
        return if (shareDragUtils.isActive()) {
            shareDragUtils.onTouch(this, ev, windowManger, windowParams)
            shareDragUtils.isMoved()
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || shareDragUtils.isAnimating()) {
            return false
        }
        return if (shareDragUtils.isActive()) {
            // Events that reach the view itself also go to the helper before normal FrameLayout
            // handling.
            shareDragUtils.onTouch(this, event, windowManger, windowParams)
            super.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }

    }
}
