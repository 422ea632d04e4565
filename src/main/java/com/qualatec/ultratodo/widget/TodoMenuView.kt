/*
 * A custom View that draws a three-line menu icon and morphs it into an X. progress, from -1 to 1,
 * drives onDraw. A positive value draws three horizontal lines spaced radius*progress apart, and
 * zero or below draws two lines rotated by ±45*progress degrees. openAnimator runs from 100
 * through 0 to -100 and closeAnimator runs the reverse. Each update divides by 100 into progress
 * and redraws. onSizeChanged computes the center and radius used for drawing, and initView reads
 * the colour and line height from attributes to build the paint.
 */
package com.qualatec.ultratodo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.qualatec.ultratodo.R
import app.util5.DensityUtils

@StabilityInferred(parameters = 0)
class TodoMenuView : View {
    private var width = 0
    private var height = 0
    private var paint: Paint? = null

    /**
     * One third of half the smaller side; it is the spacing of the outer lines when progress is 1.
     */
    private var radius = 0f
    private var halfSize = 0f

    //线条起始位置
    private var strokeOffset = 0f
    private var color = 0
    /**
     * Used as the paint's stroke width, which sets the drawn line thickness.
     */
    private var lineHeight = 0f
    /**
     * Both animators are built once in initView and reused on every toggle.
     */
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null

    /**
     * 默认大小
     */
    private val defaultSize = DensityUtils.dpToPx(22.0f)

    /**
     * 加号进度
     */
    private var progress: Float = 1f

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    private var centerX = 0
    private var centerY = 0
    /**
     * Attributes are read first because the paint below uses color and lineHeight.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        readAttributes(context, attrs, defStyle)
        //初始化画笔
        val mPaint = Paint()
        mPaint.color = color
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true //开启抗锯齿
        mPaint.strokeWidth = lineHeight
        // Round caps give the lines rounded ends.
        mPaint.strokeCap = Paint.Cap.ROUND
        paint = mPaint
        // Values 100, 0 and -100 map to progress 1, 0 and -1: the lines collapse to the center,
        // then open into an X.
        openAnimator = ValueAnimator.ofFloat(100f, 0f, -100f)
        openAnimator?.addUpdateListener { animation: ValueAnimator ->
            updateOpenProgress(this, animation)
        }
        closeAnimator = ValueAnimator.ofFloat(-100f, 0f, 100f)
        closeAnimator?.addUpdateListener { animation: ValueAnimator ->
            updateCloseProgress(this, animation)
        }
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?, style: Int) {
        // The TypedArray is recycled once both values are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TodoMenuView, style, 0)
        // Defaults are white and 2 dp when the attributes are absent.
        color = typedArray.getColor(R.styleable.TodoMenuView_todo_menu_color, Color.WHITE)
        lineHeight =
            typedArray.getDimension(
                R.styleable.TodoMenuView_todo_menu_line_height,
                DensityUtils.dpToPx(2.0f).toFloat()
            )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 将画布的原点移动到圆心，这样我们可以更容易地画线
        canvas.translate(centerX.toFloat(), centerY.toFloat())
        paint?.let {
            // Example: with radius 11 and progress 0.5, the outer lines sit at ±5.5. At exactly 0
            // the else branch runs with 0 degrees, so nothing is drawn.
            if (progress > 0) {
                drawMenuLines(canvas, it, radius * progress)
            } else {
                drawRotatedLine(canvas, it, 45f * progress)
                // At progress -1 the lines turn -45 and 45 degrees and cross as an X.
                drawRotatedLine(canvas, it, 45f * -progress)
            }
        }
    }

    private fun drawMenuLines(canvas: Canvas, paint: Paint, offsetY: Float) {
        // Each line spans from -strokeOffset to strokeOffset, a fixed 20 dp whatever the view
        // size.
        canvas.drawLine(-strokeOffset, 0f, strokeOffset, 0f, paint)

        canvas.drawLine(-strokeOffset, -offsetY, strokeOffset, -offsetY, paint)
        canvas.drawLine(-strokeOffset, offsetY, strokeOffset, offsetY, paint)

    }

    private fun drawRotatedLine(canvas: Canvas, paint: Paint, degrees: Float) {
        if (degrees != 0f) {
            // save and restore stop one rotation from adding onto the next line's rotation.
            canvas.save()
            canvas.rotate(degrees)
            canvas.drawLine(-strokeOffset, 0f, strokeOffset, 0f, paint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The later setMeasuredDimension call overrides the size that super set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measureSize(widthMeasureSpec),
            measureSize(heightMeasureSpec)
        )
    }

    /**
     * Example, assuming defaultSize is 66 px: AT_MOST 100 gives 66, AT_MOST 40 gives 40, and
     * UNSPECIFIED gives 66.
     */
    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size

            MeasureSpec.AT_MOST -> defaultSize.coerceAtMost(size)

            else -> defaultSize
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // Example: a 66×66 view gives halfSize 33 and radius 11.
        halfSize = width.coerceAtMost(height) / 2f
        radius = (halfSize / 3f)
        strokeOffset = DensityUtils.dpToPx(10.0f).toFloat()
        // Integer division, so odd sizes round the center down.
        centerX = width / 2
        centerY = height / 2
    }

    fun startOpenAnimation(duration: Long) {
        openAnimator?.let {
            it.duration = duration
            it.start()
        }
    }

    /**
     * animatedValue is a Float because the animator was built with ofFloat. For example, a value
     * of 50 gives progress 0.5.
     */
    private fun updateOpenProgress(view: TodoMenuView, animation: ValueAnimator) {
        // 根据动画的当前值更新旋转角度
        view.progress = animation.animatedValue as Float / 100
        // 请求重绘
        view.invalidate()
    }

    fun startCloseAnimation(duration: Long) {
        closeAnimator?.let {
            it.duration = duration
            it.start()
        }
    }

    /**
     * Identical to updateOpenProgress; the direction comes only from closeAnimator's value order.
     */
    private fun updateCloseProgress(view: TodoMenuView, animation: ValueAnimator) {
        // 根据动画的当前值更新旋转角度
        view.progress = animation.animatedValue as Float / 100
        // 请求重绘
        view.invalidate()
    }
}
