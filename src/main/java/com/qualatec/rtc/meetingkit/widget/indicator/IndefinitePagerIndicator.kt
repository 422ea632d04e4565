package com.qualatec.rtc.meetingkit.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Dots under the meeting's video pager: one per page up to dotCount around the current page, the
 * fadingDotCount dots past them drawn smaller, the current page's dot in the selected colour.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dotColor = Color.GRAY
    private var selectedDotColor = Color.WHITE
    private var separation = 8 * density
    private var dotRadius = 3 * density
    private var selectedDotRadius = 4 * density
    private var dotCount = 5
    private var fadingDotCount = 1
    private var viewPager: ViewPager2? = null
    private var current = 0

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    fun setDotColor(color: Int) { dotColor = color; invalidate() }

    fun setSelectedDotColor(color: Int) { selectedDotColor = color; invalidate() }

    fun setDotSeparationDistance(dp: Float) { separation = dp * density; invalidate() }

    fun setDotRadius(dp: Float) { dotRadius = dp * density; invalidate() }

    fun setSelectedDotRadius(dp: Float) { selectedDotRadius = dp * density; invalidate() }

    fun setDotCount(count: Int) { dotCount = count; invalidate() }

    fun setFadingDotCount(count: Int) { fadingDotCount = count; invalidate() }

    fun attachViewPager(pager: ViewPager2) {
        release()
        viewPager = pager
        current = pager.currentItem
        pager.registerOnPageChangeCallback(pageCallback)
        invalidate()
    }

    fun release() {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pages = viewPager?.adapter?.itemCount ?: 0
        if (pages <= 1) return
        val step = 2 * selectedDotRadius + separation
        val centerY = height / 2f
        for (page in 0 until pages) {
            val offset = page - current
            val distance = abs(offset)
            if (distance > dotCount / 2 + fadingDotCount) continue
            val radius = when {
                offset == 0 -> selectedDotRadius
                distance > dotCount / 2 -> dotRadius / 2
                else -> dotRadius
            }
            paint.color = if (offset == 0) selectedDotColor else dotColor
            canvas.drawCircle(width / 2f + offset * step, centerY, radius, paint)
        }
    }
}
