/*
 * Draws a line under a chosen character range of the text, inside the view's own bounds.
 * setUnderline stores the range, stroke width, color resource and vertical offset in public fields
 * and asks for a redraw. onDraw finds the range in the text layout and draws the line first, then
 * the normal text on top. Setting the fields directly does not trigger a redraw.
 */
package com.qualatec.im.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.qualatec.im.login.R

/**
 * 与文本同一行的下划线TextView（位于文本框内部）
 */
class OnSameLineUnderLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr){

    @JvmField var start = 0
    @JvmField var end = 0
    @JvmField var underlineOffsetY = 0f
    @JvmField var lineWidthDp = 1f
    @ColorRes @JvmField var underlineColorRes: Int = R.color.black

    /**
     * start and end are character offsets into the text; offsetOfY moves the line down from the
     * bottom of that text line.
     */
    fun setUnderline(start: Int, end: Int, widthDp: Float, @ColorRes colorRes: Int, offsetOfY: Float) {
        this.start = start
        this.end = end
        this.lineWidthDp = widthDp
        this.underlineColorRes = colorRes
        this.underlineOffsetY = offsetOfY
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The defaults of 0 and 0 draw no underline until setUnderline sets a non-empty range.
        if (start >= end) {
            super.onDraw(canvas)
            return
        }

        val paint = Paint()
        paint.color = ContextCompat.getColor(context, underlineColorRes)
        paint.strokeWidth = lineWidthDp
        val lineStart = layout.getLineForOffset(start)
        val lineEnd = layout.getLineForOffset(end)
        // The underline is only drawn when the whole range sits on a single line
        if (lineStart == lineEnd) {
            val bounds = Rect()
            layout.getLineBounds(lineStart, bounds)
            // The line runs from the x of start to the x of end; a line bottom of 40 with an
            // offset of 4 draws it at y 44.
            canvas.drawLine(
                layout.getPrimaryHorizontal(start),
                bounds.bottom.toFloat() + underlineOffsetY,
                layout.getSecondaryHorizontal(end),
                bounds.bottom.toFloat() + underlineOffsetY,
                paint
            )
        }

        super.onDraw(canvas)
    }
}
