/*
 * A purple view that starts switching its alpha between 0.99 and 1 every 500 ms on the main looper
 * as soon as it is constructed. pause stops the ticks and sets paused; start clears pending ticks,
 * posts one and clears paused. Detaching removes pending ticks without setting paused, so
 * reattaching restarts them unless pause was called.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

internal class ShareTimerView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var paused = false
    private var tickCount = 0

    fun init() {
        // 设置自定义样式
        setBackgroundColor(Color.parseColor("#6711F5"))

        // 启动定时器
        start()
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            // A tick that finds paused set does not repost itself, which ends the loop.
            if (paused) return
            // An even tickCount gives 0.99 and an odd one gives 1: ticks 0, 1 and 2 yield 0.99, 1
            // and 0.99.
            alpha = if (tickCount++ % 2 == 0) 0.99f else 1f
            handler?.postDelayed(this, 500)
        }
    }

    fun pause() {
        paused = true
        handler?.removeCallbacksAndMessages(null)
    }
    fun start() {
        // Clearing first keeps a single pending tick even when start is called repeatedly.
        handler?.removeCallbacksAndMessages(null)
        handler?.post(tickRunnable)
        paused = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!paused) start()
    }

    override fun onDetachedFromWindow() {
        handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object
}
