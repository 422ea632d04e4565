/*
 * Shows a vertical color gradient and reports the color under the user's touch. onLayout computes
 * the padded content rectangle, rebuilds the gradient through setColorList and recreates an
 * offscreen bitmap of that size. setColorList sets needsRedraw, so the next onDraw paints the
 * gradient into the bitmap before stretching it onto the content rectangle. onTouchEvent stores
 * the touched row and asks sampleColor, through getColor, to read that row's middle pixel from the
 * bitmap for the listener. Until the first layout only a 1x1 placeholder bitmap exists, so sampled
 * colors are not meaningful before then.
 */
package com.alvelix.imageeditlibrary.editimage2.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.xinlan.imageeditlibrary.R

/**
 * 纵向颜色选取控件
 */

class VerticalColorPickerView(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    constructor(context: Context):this(context,null)
    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)

    private var gradient: LinearGradient? = null
    private var topEdge = 0
    private var leftEdge = 0
    private var bottomEdge = 0
    private var rightEdge = 0

    private var colorList: IntArray? = null
    private var selectedColor = 0
    private var listener: OnColorPickerChangeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()
    private var needsRedraw = true
    private var touchY = 0
    private var touchX = 0
    private var bitmap: Bitmap? = null
    private var radius = 0

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Int.MAX_VALUE marks that no position is known yet, so onLayout moves the marker to the
        // view center only on the first layout.
        touchY = Int.MAX_VALUE
        touchX = Int.MAX_VALUE

        // Placeholder until onLayout sizes the real bitmap; getColor before layout reads pixel
        // (0,0) of this blank bitmap, giving 0.
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        //解析图片圆角半径
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.VerticalColorPickerView, defStyle, 0)
        this.radius = array.getDimensionPixelSize(R.styleable.VerticalColorPickerView_radius, 0)
        array.recycle()
    }

    /**
     * The column is the middle of the content width. A row above the content maps to 1 and a row
     * below it maps to the last bitmap row; otherwise the row is offset by the top padding. For
     * example, with top 10, bottom 210 and touchY 60, the pixel is read from row 50. Before
     * layout, touchY is Int.MAX_VALUE, so the last row of the 1x1 bitmap is read.
     */
    private fun sampleColor(): Int {
        if (bitmap != null) {
            val width = (bounds.right - bounds.left) / 2
            var height = touchY
            if (height < bounds.top) {
                height = 1
            } else if (height > bounds.bottom) {
                height = bitmap!!.height - 1
            } else {
                height -= bounds.top
            }
            val pixel = bitmap!!.getPixel(width, height)
            selectedColor = normalizeArgb(pixel)
        }
        return selectedColor
    }

    /**
     * The old bitmap is recycled before it is replaced, so each layout pass frees the previous
     * buffer.
     */
    private fun recreateBitmap() {
        val height = bounds.height()
        val width = bounds.width()
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * An opaque black round rect is painted first, so any partly transparent list colors are
     * blended over black. The corners outside the radius stay transparent.
     */
    private fun drawGradientBitmap() {
        if (bitmap == null) return
        val canvas = Canvas(bitmap!!)
        val rect = RectF(0f,0f,bitmap!!.width.toFloat(),bitmap!!.height.toFloat())
        //先绘制底色
        paint.color = 0xFF000000.toInt()
        canvas.drawRoundRect(rect,radius.toFloat(),radius.toFloat(),paint)
        paint.shader = gradient
        canvas.drawRoundRect(rect, radius.toFloat(),radius.toFloat(), paint)
        paint.shader = null
        needsRedraw = false
    }

    /**
     * Seven stops that start and end on red, so the strip runs through the full hue cycle.
     */
    private fun defaultColorList(): IntArray {
        return intArrayOf(
            Color.rgb(255, 0, 0),
            Color.rgb(255, 255, 0),
            Color.rgb(0, 255, 0),
            Color.rgb(0, 255, 255),
            Color.rgb(0, 0, 255),
            Color.rgb(255, 0, 255),
            Color.rgb(255, 0, 0)
        )
    }

    /**
     * Only y is checked. Rows from topEdge+1 up to bottomEdge-1 count as inside.
     */
    private fun isInsideArea(x: Int, y: Int): Boolean {
        return y < bottomEdge && topEdge + 1 <= y
    }

    private fun normalizeArgb(color: Int): Int {
        return Color.argb(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
    }


    interface OnColorPickerChangeListener {
         fun onColorChanged(picker:VerticalColorPickerView,color:Int)
    }

    fun setOnColorPickerChangeListener(listener:OnColorPickerChangeListener){
         this.listener =listener
    }

    fun getColor():Int{
         return sampleColor()
    }

    override fun onDraw(canvas: Canvas) {
        if (needsRedraw) {
            drawGradientBitmap()
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap!!, null, bounds, paint)
        }
    }

    /**
     * Each layout rebuilds the gradient from the stored list, or from the default list on the
     * first pass. This is needed because setColorList uses the bounds that are current when it is
     * called.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        topEdge = paddingTop
        leftEdge = paddingLeft
        bottomEdge = measuredHeight - paddingBottom
        rightEdge = measuredWidth - paddingRight

        if (touchY == Int.MAX_VALUE) {
            touchX = width / 2
            touchY = height / 2
        }
        bounds.set(leftEdge, topEdge, rightEdge, bottomEdge)
        colorList?.let { setColorList(it) } ?: setColorList(defaultColorList())
        recreateBitmap()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For any mode other than EXACTLY, the size is the suggested minimum plus padding, so the
        // content area can be zero unless a minimum size or background is set.
        setMeasuredDimension(if (widthMode != MeasureSpec.EXACTLY) suggestedMinimumWidth + paddingLeft + paddingRight else widthSize,
            if (heightMode != MeasureSpec.EXACTLY) suggestedMinimumHeight + paddingTop + paddingBottom else heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Touches outside the strip are still consumed, so the gesture stays with this view.
        if (!isInsideArea(x, y)) return true
        touchX = width / 2
        touchY = y
        if (listener != null) {
            // The color is read from the bitmap drawn in the last onDraw, before invalidate
            // schedules a new frame.
            listener!!.onColorChanged(this, this.getColor())
        }
        invalidate()
        return true
    }

    fun setColorList(colorArray: IntArray) {
        gradient = null
        this.colorList = colorArray
        if (colorArray != null) {
            // The gradient runs vertically over the current bounds, with stops spaced evenly
            // because positions are null, and is clamped beyond its ends.
            gradient = LinearGradient(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left.toFloat(), bounds.bottom.toFloat(), colorArray, null, Shader.TileMode.CLAMP)
        }
        needsRedraw = true
        invalidate()
    }

}
