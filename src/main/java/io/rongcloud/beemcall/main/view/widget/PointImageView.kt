/*
 * Draws an optional filled dot over the top-right corner of an image. Visibility, color and radius
 * are read once from XML attributes in the constructor, and onDraw paints the dot after the image
 * so it sits on top.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.main.utils.toPx

class PointImageView : AppCompatImageView {
    private val paint = Paint()
    private var showPoint = false
    private var pointColor = 0
    private var pointRadius = 0

    constructor(context: Context, attr : AttributeSet) : super(context, attr) {
        with(context.obtainStyledAttributes(attr, R.styleable.PointImageView)) {
            showPoint = getBoolean(R.styleable.PointImageView_show_point, false)
            pointColor = getColor(R.styleable.PointImageView_point_color, Color.parseColor("#ff4545"))
            pointRadius = getColor(R.styleable.PointImageView_point_radius, 4F.toPx())
            recycle()
        }
        // The paint color is fixed here; nothing later changes pointColor or the paint.
        paint.color = pointColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showPoint) {
            // The center is one radius in from the right and top edges, so the circle touches
            // both; with width 100 and radius 8 the center is (92, 8).
            canvas.drawCircle((width - pointRadius).toFloat(), pointRadius.toFloat(), pointRadius.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
