/*
 * Draws one line of text centred across the view, either upright or rotated 90° counter-clockwise
 * to read bottom to top, aligned left, centre or right along the text direction. The constructor
 * reads text, size, colour, bold, alignment, rotation and a length cap from XML, configures the
 * Paint and precomputes baselineOffset. onMeasure sizes the axis along the text from the measured
 * text width, and onDraw places the text from the measured size and baselineOffset.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import io.rongcloud.beemcall.R

/**
 * 自定义文本，可竖向和横向摆放
 *
 */
class CustomTextView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * Paint 画笔
     */
    private val paint = Paint()

    /**
     * 显示的文字
     */
    private var text = ""

    /**
     * 最大宽度，当横向摆放时，最大宽度一般设置为宽度；当竖向摆放是，最大宽度一般设置为高度
     */
    private var maxLength : Int = Int.MAX_VALUE

    /**
     * 文本是否 旋转 90 度
     */
    private var rotated = false

    /**
     * 文本加粗
     */
    private var bold = false

    /**
     * 文本对齐方式 (0:left, 1:center, 2:right)
     */
    private var textAlign = 0

    /**
     * FontMetrics
     */
    private lateinit var fontMetrics: Paint.FontMetrics

    /**
     * baseline偏移
     */
    private var baselineOffset = 0.0f

    init {
        val arr = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView)
        rotated = arr.getBoolean(R.styleable.CustomTextView_customTextView_originationLand, false)
        bold = arr.getBoolean(R.styleable.CustomTextView_customTextView_bold, false)
        val textSize = arr.getDimensionPixelSize(R.styleable.CustomTextView_customTextView_textSize, 50)
        // The Int.MAX_VALUE default means no cap unless the attribute is set; the cap is applied
        // only in the AT_MOST branches of onMeasure.
        maxLength = arr.getDimensionPixelSize(R.styleable.CustomTextView_customTextView_maxLength, Int.MAX_VALUE)
        val textColor = arr.getColor(R.styleable.CustomTextView_customTextView_textColor, Color.BLACK)
        // onDraw handles only 0, 1 and 2; other values set the paint to LEFT but match no branch
        // there, so nothing is drawn.
        textAlign = arr.getInt(R.styleable.CustomTextView_customTextView_textAlign, 0)
        // getString returns null when the attribute is missing, and toString turns that into the
        // text "null", which onDraw skips.
        text = arr.getString(R.styleable.CustomTextView_customTextView_text).toString()
        arr.recycle()

        //初始化参数
        paint.apply {
            isAntiAlias = true
            color = textColor
            this.textSize = textSize.toFloat()

            if (bold) {
                typeface = Typeface.DEFAULT_BOLD
            }
            // Paint alignment makes the x passed to drawText the text's left edge, middle or right
            // end, which is why onDraw passes the start, middle or end of the length axis for 0, 1
            // and 2.
            textAlign = when (this@CustomTextView.textAlign) {
                1 -> {
                    Paint.Align.CENTER
                }
                2 -> {
                    Paint.Align.RIGHT
                }
                else -> {
                    Paint.Align.LEFT
                }
            }
        }
        //获取FontMetrics
        fontMetrics = paint.fontMetrics
        //文字高度的一半
        val max: Float = (fontMetrics.descent - fontMetrics.ascent) / 2
        // 由于文本绘制从baseline开始，需要增加偏移量
        baselineOffset = max - fontMetrics.descent
    }


    /**
     * 绘制文本
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isNotEmpty() && text != "null") {
            // rotate(-90f) turns about the origin, so a point (x, y) drawn afterwards lands at
            // screen (y, -x). Here x from -measuredHeight to 0 runs from the bottom edge up to the
            // top, and y = measuredWidth/2 + baselineOffset centres the text horizontally.
            if (rotated) {
                // 向左旋转 90 度，x轴和y轴都交叉了
                canvas.rotate(-90f)

                // Left alignment starts at the bottom edge (x = -measuredHeight), centre puts the
                // middle at half the height, and right ends at the top edge (x = 0).
                when (textAlign) {
                    1 -> {
                        canvas.drawText(text, -measuredHeight.toFloat() / 2, measuredWidth / 2f + baselineOffset, paint)

                    }
                    2 -> {
                        canvas.drawText(text, 0f, measuredWidth / 2f + baselineOffset, paint)
                    }
                    0 -> {
                        canvas.drawText(text, -measuredHeight.toFloat(), measuredWidth / 2f + baselineOffset, paint)
                    }
                }
            } else {
                // Putting the baseline at h/2 + baselineOffset centres the glyph box. For ascent
                // -40 and descent 10, baselineOffset = (10 + 40)/2 - 10 = 15, so the text spans
                // h/2 - 25 to h/2 + 25.
                when (textAlign) {
                    1 -> {
                        canvas.drawText(text, measuredWidth / 2f, measuredHeight / 2f + baselineOffset, paint)
                    }
                    2 -> {
                        canvas.drawText(text, measuredWidth.toFloat(), measuredHeight / 2f + baselineOffset, paint)
                    }
                    0 -> {
                        canvas.drawText(text, 0f, measuredHeight / 2f + baselineOffset, paint)
                    }
                }
            }
        }
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the default size, which stays for EXACTLY specs because neither
        // when below handles that mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureText = paint.measureText(text)
        if (rotated) {
            /**
             * 竖向摆放，文本长度对应高度
             * mode 分为三种
             *
             * UNSPECIFIED: 父容器不约束子View，也就是说子View可以要多大有多大。比如ScrollView就是这么干的。
             * EXACTLY: 父容器已确定子View的精确大小。
             * AT_MOST: 对子View的尺寸有个最大限制。
             */
            val mode = MeasureSpec.getMode(heightMeasureSpec)
            when (mode) {
                // View 最大范围，取最小的那个
                MeasureSpec.AT_MOST -> {
                    // Takes the smallest of the parent's limit, the truncated text width and
                    // maxLength. For example, a limit of 300, a text width of 180.6 and a
                    // maxLength of 150 give 150.
                    val bound = MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(measureText.toInt()).coerceAtMost(maxLength)
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), bound)
                }
                MeasureSpec.UNSPECIFIED -> {
                    // With no constraint, the height is the text width truncated to an int, and
                    // maxLength is not applied.
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureText.toInt())
                }
            }

        } else {
            /**
             * 横向摆放
             */
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            when (mode) {
                // View 最大范围，取最小的那个
                MeasureSpec.AT_MOST -> {
                    val bound = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(measureText.toInt()).coerceAtMost(maxLength)
                    setMeasuredDimension(bound, MeasureSpec.getSize(heightMeasureSpec))
                }
                MeasureSpec.UNSPECIFIED -> {
                    setMeasuredDimension(measureText.toInt(), MeasureSpec.getSize(heightMeasureSpec))
                }
            }
        }
    }

    /**
     * 设置显示文本
     */
    fun setText(text: String) {
        this.text = text
        invalidate()
        // requestLayout is needed besides invalidate because the measured length comes from the
        // text width.
        requestLayout()
    }

}
