/*
 * Draws a row of page dots, with the current position in opaque white and the others in
 * translucent white. Setting count clamps position and requests a layout, because the measured
 * width depends on count; setPosition only redraws. With fewer than two pages nothing is drawn and
 * the default measure stands.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import display.DisplayUtils

class ViewPagerIndicator(context: Context, attr: AttributeSet):
    View(context, attr) {
    var count = 0
        set(value) {
            field = value
            // When count shrinks, position moves back to the last index; with count 0 it becomes
            // -1, which matches no dot.
            if (position > value -1) {
                position = value - 1
            }
            requestLayout()
        }
    private var position = 0
    private val paint = Paint()
    private val dotRadius = DisplayUtils.dpToPx(context, 3F)
    private val dotSpacing = DisplayUtils.dpToPx(context, 12F)
    private val selectedColor = Color.parseColor("#FFFFFFFF")
    private val unselectedColor = Color.parseColor("#66FFFFFF")

    init {
        paint.isAntiAlias = true
        paint.style =  Paint.Style.FILL
    }

    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count >= 2) {
            for (i in 0 until count) {
                if (i == position) {
                    paint.color = selectedColor
                } else {
                    paint.color = unselectedColor
                }
                // Dot i is centered at r(2i+1) + spacing·i; with r 3 and spacing 12, dot 1 sits at
                // x 21.
                canvas.drawCircle((dotRadius * (2 * i + 1) + dotSpacing * i).toFloat(), dotRadius.toFloat(), dotRadius.toFloat(), paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (count >= 2) {
            // Width is count diameters plus count-1 gaps: 3 dots, r 3 and spacing 12 give 18 + 24
            // = 42.
            setMeasuredDimension(dotRadius * count * 2 + dotSpacing * (count - 1),
                dotRadius * 2);
        }
    }
}
