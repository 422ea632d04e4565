package floattouch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.floating.FloatConfig
import display.DisplayUtils

/**
 * Drags a window (its WindowManager.LayoutParams) with the touch: config.isDrag is set once the finger
 * moved past the touch slop (a release then is no click), and the window stays within the screen.
 */
open class FloatTouchHandler(private val context: Context, private val config: FloatConfig) {
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var screenWidth = 0
    private var screenHeight = 0
    private var maxX = 0
    private var maxY = 0

    fun isDragging(): Boolean = config.isDrag

    fun getScreenWidth(): Int = screenWidth

    fun getScreenHeight(): Int = screenHeight

    fun onTouch(view: View, event: MotionEvent, windowManager: WindowManager, params: WindowManager.LayoutParams) {
        if (!config.dragEnable) {
            config.isDrag = false
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                config.isDrag = false
                downX = event.rawX; downY = event.rawY
                lastX = event.rawX; lastY = event.rawY
                measureBounds(view, params)
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!config.isDrag && Math.abs(event.rawX - downX) < slop && Math.abs(event.rawY - downY) < slop) return
                config.isDrag = true
                params.x = (params.x + (event.rawX - lastX).toInt()).coerceIn(0, maxOf(0, maxX))
                params.y = (params.y + (event.rawY - lastY).toInt()).coerceIn(0, maxOf(0, maxY))
                lastX = event.rawX; lastY = event.rawY
                updateLayout(view, params, windowManager)
            }
        }
    }

    /** The screen's size and the window's reach (its top-left corner keeps the whole window on screen). */
    fun measureBounds(view: View, params: WindowManager.LayoutParams) {
        val size = DisplayUtils.getScreenSize()
        screenWidth = size.first
        screenHeight = size.second
        maxX = screenWidth - view.width
        maxY = screenHeight - view.height
    }

    open fun updateLayout(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        if (view.isAttachedToWindow) windowManager.updateViewLayout(view, params)
    }
}
