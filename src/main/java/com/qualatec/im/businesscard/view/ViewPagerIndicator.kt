/*
 * Draws a row of filled dots, one per page, and paints the current page's dot in the selected
 * color. With fewer than two pages it draws nothing and keeps the size from super.onMeasure.
 * setCount clamps the position and requests a layout so that onMeasure fits the row exactly.
 * setPosition only redraws.
 */
package com.qualatec.im.businesscard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.AppContextHolder
import com.qualatec.im.conversation.R

// 自定义ViewPager指示器.
class ViewPagerIndicator(context: Context, attr: AttributeSet) : View(context, attr) {
    private val paint = Paint()

    private var count: Int = 0
    private var position: Int = 0

    // 圆点的半径
    private val radius = AppContextHolder.dp2px(4f)

    // 圆圈之间的间距
    private val spacing = AppContextHolder.dp2px(12f)

    // 选中时的颜色
    private var selectedColor: Int = Color.parseColor("#ff000000")

    // 未选中时的颜色
    private var unselectedColor: Int = Color.parseColor("#66000000")

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        selectedColor = ContextCompat.getColor(context, R.color.business_card_vp_indicator_select_color)
        unselectedColor = ContextCompat.getColor(context, R.color.business_card_vp_indicator_color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page needs no indicator.
        if (count < 2) return
        for (i in 0 until count) {
            paint.color = if (i == position) {
                selectedColor
            } else {
                unselectedColor
            }
            // Example: with radius 4dp and spacing 12dp the centers fall at 4dp, 24dp and 44dp.
            // That leaves 8dp dots with 12dp gaps.
            val cX = radius * (2 * i + 1) + i * spacing
            val cY = radius
            canvas.drawCircle(cX, cY, radius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (count < 2) return
        // For three dots this gives 3*8 + 2*12 = 48dp wide, which ends at the last dot's edge, and
        // 8dp high.
        setMeasuredDimension(
            (count * radius * 2 + (count - 1) * spacing).toInt(), // 宽度
            (radius * 2).toInt() // 高度
        )
    }

    fun setCount(count: Int) {
        this.count = count
        // If count is 0, position becomes -1 and no dot matches it.
        if (position > count - 1) {
            position = count - 1
        }
        requestLayout()
    }

    /**
     * Nothing is clamped here, so a position of count or more leaves every dot unselected.
     */
    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }

    fun getCount(): Int = count
}
