package com.qualatec.im.feature.sight.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * The capture screen's shutter: a tap takes a picture (when pictures are supported), a press held past
 * LONG_PRESS_MS records a video until the finger lifts or the maximum duration is reached; a recording
 * shorter than MIN_RECORD_MS is thrown away (onRetryRecord). After a picture or a recording the button
 * stays inactive until reset().
 */
class CaptureButton(context: Context) : View(context) {

    interface CaptureListener {
        fun shouldIntercept(): Boolean
        fun cancel(needPreview: Boolean)
        fun onStartRecord()
        fun onRetryRecord()
        fun onTakePicture()
        fun onProgress(progress: Int, progressValue: Int, duration: Int)
        fun onEndRecord(duration: Long)
        fun onRecordReset(needPreview: Boolean)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x86, 0x73, 0xFB)
    }
    private val arcBounds = RectF()

    private var captureListener: CaptureListener? = null
    private var supportCapture = false
    private var maxRecordDuration = 300
    private var enable = true
    private var active = false
    private var pressed = false
    private var recording = false
    private var recordStart = 0L
    private var recordSeconds = 0

    private val startRecord = Runnable {
        recording = true
        active = true
        recordStart = SystemClock.uptimeMillis()
        recordSeconds = 0
        captureListener?.onStartRecord()
        invalidate()
        handler.postDelayed(tick, 1000)
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!recording) return
            recordSeconds++
            captureListener?.onProgress(recordSeconds * 100 / maxOf(maxRecordDuration, 1), recordSeconds, maxRecordDuration)
            invalidate()
            if (recordSeconds >= maxRecordDuration) {
                endRecord()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setCaptureListener(listener: CaptureListener?) {
        captureListener = listener
    }

    fun setSupportCapture(support: Boolean) {
        supportCapture = support
    }

    fun setMaxRecordDuration(duration: Int) {
        maxRecordDuration = duration
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }

    /** Ends a recording in progress, as lifting the finger does. */
    fun stop() {
        handler.removeCallbacks(startRecord)
        if (recording) {
            endRecord()
        }
    }

    /** Back to the idle shutter, ready for the next picture or recording. */
    fun reset() {
        handler.removeCallbacks(startRecord)
        handler.removeCallbacks(tick)
        recording = false
        pressed = false
        active = false
        recordSeconds = 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        val stroke = size / 14f
        ringPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val cx = width / 2f
        val cy = height / 2f
        val ring = size / 2f - stroke
        canvas.drawCircle(cx, cy, ring, ringPaint)
        discPaint.color = if (recording) Color.rgb(0xF2, 0x4B, 0x4B) else if (active) Color.LTGRAY else Color.WHITE
        canvas.drawCircle(cx, cy, if (recording) ring / 2f else ring - stroke * 1.5f, discPaint)
        if (recording) {
            arcBounds.set(cx - ring, cy - ring, cx + ring, cy + ring)
            canvas.drawArc(arcBounds, -90f, 360f * recordSeconds / maxOf(maxRecordDuration, 1), false, progressPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!enable || active) return false
                if (captureListener?.shouldIntercept() == true) return true
                pressed = true
                handler.postDelayed(startRecord, LONG_PRESS_MS)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (!pressed) return true
                pressed = false
                handler.removeCallbacks(startRecord)
                if (recording) {
                    endRecord()
                } else if (supportCapture) {
                    active = true
                    invalidate()
                    captureListener?.onTakePicture()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(startRecord)
                pressed = false
                if (recording) {
                    handler.removeCallbacks(tick)
                    recording = false
                    captureListener?.onRetryRecord()
                }
                captureListener?.cancel(false)
                reset()
            }
        }
        return true
    }

    private fun endRecord() {
        handler.removeCallbacks(tick)
        recording = false
        // A recording ended by its maximum duration is not followed by a picture when the finger lifts.
        pressed = false
        val duration = SystemClock.uptimeMillis() - recordStart
        if (duration < MIN_RECORD_MS) {
            captureListener?.onRetryRecord()
            captureListener?.onRecordReset(true)
            reset()
        } else {
            captureListener?.onEndRecord(duration)
        }
        invalidate()
    }

    private companion object {
        const val LONG_PRESS_MS = 500L
        const val MIN_RECORD_MS = 1000L
        /** The shutter's size in dp. */
        const val SIZE_DP = 78f
    }
}
