/*
 * Draws three dots in a row or column and animates which one is enlarged and brighter, bouncing
 * the highlight 0, 1, 2, 1, 0 on a coroutine loop. startAnimation launches the loop on the main
 * dispatcher through the view's own CoroutineScope. Each tick calls stepDot, which moves dotIndex
 * and invalidates, and onDraw paints the dots from dotIndex and the orientation flag read from
 * XML. The job is kept in loadingJob. It is cancelled when the view is detached or stops being
 * visible, and restarted when it becomes visible, through onVisibilityChanged or setVisible.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.main.utils.toPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Description : 加载动画
 * 共三个点，依次放大，小点半径为 1，大点半径为 2
 */
class CustomLoading(context: Context, attributeSet: AttributeSet) : View(context, attributeSet), CoroutineScope{

    /**
     * 消失动作监听
     */
    interface DismissListener

    /**
     * 动画任务
     */
    var loadingJob: Job? = null

    /**
     * Running on the main dispatcher keeps stepDot and invalidate on the UI thread. With the
     * SupervisorJob parent, a failing loop job does not cancel the scope, so startAnimation can
     * launch again later.
     */
    private val scopeContext : CoroutineContext = Dispatchers.Main + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * 画笔
     */
    private val paint = Paint()

    /**
     * 小圆半径
     */
    private val dotRadius = 1.0f.toPx()

    /**
     * 大圆半径
     */
    private val activeDotRadius = 2.0f.toPx()

    /**
     * 小圆之间间距
     */
    private val dotSpacing = 6.0f.toPx()

    /**
     * 放大点的颜色
     */
    private val activeDotColor = Color.parseColor("#FFD8D8D8")

    /**
     * 缩小点的颜色
     */
    private val inactiveDotColor = Color.parseColor("#33D8D8D8")

    /**
     * true: 三个点纵向排列
     * false: 三个点横向排列
     */
    private var landscape = true

    /**
     * 是否自动消失
     */
    private var dismissAfterTimeout = false

    /**
     * 放大的点的 index
     * 总共 有三个点 0 - 2
     */
    private var dotIndex = 0

    /**
     * 放大点的移动方向，true 为 index 递增
     */
    private var dotGrowing = true

    init {
        context
            .obtainStyledAttributes(attributeSet, R.styleable.CustomLoading)
            .apply {
                // Defaults to false (a row) when the attribute is absent, overriding the field's
                // initial true; true stacks the dots vertically in onDraw.
                landscape = getBoolean(R.styleable.CustomLoading_customLoading_originationLand, false)
            }.recycle()
        if (dismissAfterTimeout) {
            // 60s 后自动消失
            postDelayed({
                loadingJob?.cancel()
                visibility = View.GONE
            }, 60000)
        }
        //设置抗锯齿
        paint.isAntiAlias = true
        //设置画笔的宽度
        paint.strokeWidth = 100.0f
    }

    /**
     * 切换放大的点
     */
    private fun stepDot() {
        //到达最后一个点后反向移动
        if (dotIndex >= 3 - 1) {
            dotGrowing = false
        } else if (dotIndex <= 0) {
            dotGrowing = true
        }
        // The direction flips at the ends before the move, so from 0 the sequence is 1, 2, 1, 0,
        // 1, and so on. At index 2 dotGrowing turns false and the step gives 1; at 0 it turns true
        // and gives 1.
        if (dotGrowing) {
            dotIndex++
        } else {
            dotIndex--
        }
        // 通知重绘
        invalidate()
    }

    /**
     * 开始加载动画
     */
    fun startAnimation() {
        loadingJob?.cancel() //这里代表结束上一次动画
        // Each iteration advances the highlight and then waits 333 ms, so a full bounce 0 to 2 and
        // back takes four steps, about 1.3 s. The loop ends only when the job is cancelled, since
        // delay is a cancellation point.
        loadingJob = launch { //开始另外一次动画、协程体
            while (true) {
                stepDot()
                //交替一次时长
                delay(333L)
            }
        }
        loadingJob!!.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop once the view leaves the window, so a detached view is not kept
        // invalidating.
        loadingJob?.cancel()
    }

    /**
     * 绘制动画
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In the vertical layout, dot i sits at y = startTop - (2r + s)·i - r. With startTop = h/2
        // + 3r + s, this gives h/2 + 2r + s, h/2 and h/2 - 2r - s for i = 0, 1, 2. Dot 0 is lowest
        // and dot 1 is centred; h/2 is an integer division of measuredHeight.
        if (landscape) {
            //起始位置
            val startTop = measuredHeight / 2 + 3 * dotRadius + dotSpacing
            for (i in 0 until 3) {
                // Only the dot at dotIndex gets the larger radius and opaque colour; the other two
                // use the small radius and translucent colour.
                val isBigDot = dotIndex == i
                if (isBigDot) {
                    // 放大点
                    paint.color = activeDotColor
                    canvas.drawCircle(
                        measuredWidth / 2f,
                        (startTop - (2 * dotRadius + dotSpacing) * i - dotRadius).toFloat(),
                        activeDotRadius.toFloat(),
                        paint
                    )
                } else {
                    // 缩小点
                    paint.color = inactiveDotColor
                    canvas.drawCircle(
                        measuredWidth / 2f,
                        (startTop - (2 * dotRadius + dotSpacing) * i - dotRadius).toFloat(),
                        dotRadius.toFloat(),
                        paint
                    )
                }
            }
        } else {
            //起始位置
            val startLeft = measuredWidth / 2 - 3 * dotRadius - dotSpacing
            // The horizontal layout mirrors this with x = startLeft + (2r + s)·i + r and startLeft
            // = w/2 - 3r - s. That gives w/2 - 2r - s, w/2 and w/2 + 2r + s, so dot 0 is leftmost.
            for (i in 0 until 3) {
                val isBigDot = dotIndex == i
                if (isBigDot) {
                    // 大点
                    paint.color = activeDotColor
                    canvas.drawCircle(
                        (startLeft + (2 * dotRadius + dotSpacing) * i + dotRadius).toFloat(),
                        measuredHeight / 2.0f,
                        activeDotRadius.toFloat(),
                        paint
                    )
                } else {
                    // 小点
                    paint.color = inactiveDotColor
                    canvas.drawCircle(
                        (startLeft + (2 * dotRadius + dotSpacing) * i + dotRadius).toFloat(),
                        measuredHeight / 2.0f,
                        dotRadius.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes, with visibility being the changed
        // view's value; any value other than VISIBLE, INVISIBLE included, stops the loop.
        if (visibility == View.VISIBLE) {
            startAnimation()
        }else{
            loadingJob?.cancel()
        }

    }

    /**
     * 设置是否可见
     */
    fun setVisible(visible: Boolean){
        visibility = if (visible) { View.VISIBLE } else { View.GONE }
        // Setting visibility above may already start the loop through onVisibilityChanged.
        // startAnimation cancels any running job first, so this second call restarts the loop
        // rather than running two.
        if (visible) {
            // 开始动画
            startAnimation()
        }else{
            // 结束动画
            loadingJob?.cancel()
        }
    }

    /**
     * 设置消失监听（监听器未被使用）
     */
    fun setDismissListener(listener: DismissListener) {
    }
}
