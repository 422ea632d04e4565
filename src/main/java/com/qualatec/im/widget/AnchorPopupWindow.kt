package com.qualatec.im.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.util5.DensityUtils
import com.qualatec.im.conversation.R
import kotlin.math.abs

/**
 * 锚点式弹窗组件
 *
 * 根据点击坐标计算弹窗位置，并按弹窗展开方向选择动画。
 * 核心特性：
 * - 位置计算：一侧空间不足时向另一侧展开，两侧均不足时在屏幕中居中
 * - 状态记录：维护水平/垂直锚点状态
 * - 四象限动画：根据锚点状态选择对应动画效果
 *
 * @param context Context 用于资源获取
 * @param contentView View 弹窗内容视图，由外部创建
 * @param width Int 弹窗宽度
 * @param height Int 弹窗高度
 * @param focusable Boolean 是否可获得焦点
 */
class AnchorPopupWindow(
    private val context: Context,
    private val contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {

    // 锚点状态取值
    private object Gravity {
        /**
         * These values are only compared with each other and stored in the anchors. They must stay
         * distinct and nonzero, because 0 means no anchor yet.
         */
        const val LEFT = 17
        const val RIGHT = 18
        const val TOP = 19
        const val BOTTOM = 20
    }

    // -------------------------------------------------------------------------
    // 核心状态属性：维护锚点在四象限中的位置状态
    // -------------------------------------------------------------------------

    /**
     * 水平锚点位置：标识弹窗相对于点击点的水平展开方向，0 表示尚未确定
     *
     * 当右侧空间不足时为 GRAVITY_LEFT，弹窗向左展开；
     * 当左侧空间不足时为 GRAVITY_RIGHT，弹窗向右展开。
     */
    private var horizontalAnchor: Int = 0

    /**
     * 垂直锚点位置：标识弹窗相对于点击点的垂直展开方向，0 表示尚未确定
     *
     * 当下方空间不足时为 GRAVITY_TOP，弹窗向上展开；
     * 当上方空间不足时为 GRAVITY_BOTTOM，弹窗向下展开。
     */
    private var verticalAnchor: Int = 0

    /**
     * 动画启用标志：控制是否启用四象限自适应动画
     */
    private var animationEnabled: Boolean = false

    init {
        setContentView(contentView)
        applyDefaultStyle()
    }

    /**
     * 应用默认样式
     *
     * - 阴影层级：设置弹窗的阴影深度
     * - 外部触摸响应：允许响应外部区域的触摸
     * - 背景：使用白色背景
     */
    fun applyDefaultStyle() {
        elevation = 35f
        isOutsideTouchable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white))
    }

    /**
     * 计算弹窗最佳位置
     *
     * 核心逻辑：根据点击坐标和弹窗尺寸，计算不超出屏幕边界的显示位置。
     * 两侧空间均不足时将弹窗居中显示，并记录锚点状态，用于后续动画计算。
     *
     * @param posX Int 点击点的横坐标
     * @param posY Int 点击点的纵坐标
     * @param width Int? 弹窗宽度，为 null 时使用测量宽度
     * @param height Int? 弹窗高度，为 null 时使用测量高度
     * @return Pair<Int, Int> 计算后的最终显示坐标 (x, y)
     */
    fun calculatePosition(posX: Int, posY: Int, width: Int?, height: Int?): Pair<Int, Int> {
        val screenHeight = DensityUtils.getScreenHeight()
        val screenWidth = DensityUtils.getScreenWidth()

        // 确保弹窗尺寸已测量，避免布局阶段获取到错误的 0 值
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A null size falls back to the size the content wants with no limit, from the unspecified
        // measure above.
        val targetHeight = height ?: contentView.measuredHeight
        val targetWidth = width ?: contentView.measuredWidth

        var processedX = posX
        var processedY = posY

        // --- 垂直方向定位逻辑 ---
        val spaceBelow = screenHeight - processedY

        // When the popup fits, the y value stays at posY and the popup opens downward from the
        // touch point. For example, with a screen height of 2000, a height of 500 and posY 300, y
        // stays 300 and the anchor is BOTTOM.
        if (processedY < targetHeight) {
            // For example, with a screen height of 800, a height of 500 and posY 400, both sides
            // have 400 px. The y value becomes 150, and the anchor is BOTTOM because 400 < 400 is
            // false.
            if (spaceBelow < targetHeight) {
                // 上下空间均不足：弹窗居中显示
                processedY = (screenHeight - targetHeight) / 2

                // 记录锚点状态：上方空间小于下方时记为 TOP，否则记为 BOTTOM
                verticalAnchor = if (posY < spaceBelow) Gravity.TOP else Gravity.BOTTOM
            } else {
                // 仅上方空间不足：弹窗向下展开
                verticalAnchor = Gravity.BOTTOM
            }
        } else if (spaceBelow < targetHeight) {
            // 仅下方空间不足：向上偏移以确保完全可见
            processedY -= targetHeight
            // For example, with a screen height of 2000, a height of 500 and posY 1800, y becomes
            // 1300, so the bottom edge sits at the touch point.
            verticalAnchor = Gravity.TOP
        }

        // --- 水平方向定位逻辑 ---
        val spaceRight = screenWidth - processedX

        // The same rules apply horizontally. An anchor keeps its previous value when the popup
        // fits on both sides.
        if (processedX < targetWidth) {
            if (spaceRight < targetWidth) {
                // 左右空间均不足：弹窗居中显示
                processedX = (screenWidth - targetWidth) / 2
                horizontalAnchor = if (posX < spaceRight) Gravity.LEFT else Gravity.RIGHT
            } else {
                // 仅左侧空间不足：弹窗向右展开
                horizontalAnchor = Gravity.RIGHT
            }
        } else if (spaceRight < targetWidth) {
            // 仅右侧空间不足：向左偏移
            processedX -= targetWidth
            horizontalAnchor = Gravity.LEFT
        }

        // 确保动画状态更新在位置计算之后
        if (animationEnabled) {
            // This call runs after both anchors are set, so the chosen style matches this
            // position. It only runs once animation has been turned on through
            // updateAnimationStyle.
            updateAnimationStyle(true)
        }

        return Pair(processedX, processedY)
    }

    /**
     * 应用四象限自适应动画
     *
     * 根据 calculatePosition 记录的锚点状态选择对应动画：
     * - 向右上展开 -> PopupWindowAnimationLB
     * - 向右下展开 -> PopupWindowAnimationLT
     * - 向左上展开 -> PopupWindowAnimationRB
     * - 向左下展开 -> PopupWindowAnimationRT
     * @param value Boolean 是否启用动画
     */
    fun updateAnimationStyle(value: Boolean) {
        animationEnabled = value
        if (animationEnabled) {
            // The four cases never overlap. If an anchor is still 0, no style is set and the
            // previous one stays.
            if (horizontalAnchor == Gravity.RIGHT && verticalAnchor == Gravity.TOP) {
                // 弹窗向右上展开
                setAnimationStyle(R.style.PopupWindowAnimationLB)
            }
            if (horizontalAnchor == Gravity.RIGHT && verticalAnchor == Gravity.BOTTOM) {
                // 弹窗向右下展开
                setAnimationStyle(R.style.PopupWindowAnimationLT)
            }
            if (horizontalAnchor == Gravity.LEFT && verticalAnchor == Gravity.TOP) {
                // 弹窗向左上展开
                setAnimationStyle(R.style.PopupWindowAnimationRB)
            }
            if (horizontalAnchor == Gravity.LEFT && verticalAnchor == Gravity.BOTTOM) {
                // 弹窗向左下展开
                setAnimationStyle(R.style.PopupWindowAnimationRT)
            }
        }
    }

    /**
     * 获取弹窗内容视图
     *
     * @return View 构造时传入的内容视图
     */
    override fun getContentView(): View = contentView

    /**
     * 伴生对象：提供触摸监听器配置工具
     *
     * 用于为 View 添加点击与长按检测逻辑。
     */
    companion object {
        /**
         * 为目标 View 设置触摸监听器
         *
         * 实现长按和点击的互斥逻辑：长按触发后不再触发点击事件。
         * 使用 Handler 延迟 500ms 判断长按。
         *
         * @param target View 目标视图
         * @param onClick Function3<View, Int, Int> 点击回调，返回视图及坐标
         * @param onLongClick Function3<View, Int, Int> 长按回调，返回视图及坐标
         */
        fun setTouchListener(
            target: View,
            onClick: (View, Int, Int) -> Unit,
            onLongClick: (View, Int, Int) -> Unit
        ) {
            val slop = DensityUtils.dp2px(9f)
            target.setOnTouchListener(LongPressTouchListener(slop, onClick, onLongClick))
        }

        /**
         * 清除目标 View 的触摸监听器
         *
         * @param target View 目标视图，传入 null 时安全忽略
         */
        fun clearTouchListener(target: View?) {
            target?.setOnTouchListener(null)
        }

        /**
         * 长按触摸监听器实现类
         *
         * 封装了按下-移动-抬起的手势识别流程，通过标志位管理长按和点击的互斥逻辑。
         * 关键特性：
         * - 长按检测：按下 500ms 后触发
         * - 移动过滤：用户轻微移动不会立即取消长按，超过阈值后才认为是滑动
         * - 回调分离：长按和点击通过不同回调返回
         *
         * @param slop Int 判定为滑动的移动距离阈值
         * @param onClick Function3<View, Int, Int> 点击回调
         * @param onLongClick Function3<View, Int, Int> 长按回调
         */
        class LongPressTouchListener(
            private val slop : Int,
            private val onClick: (View, Int, Int) -> Unit,
            private val onLongClick: (View, Int, Int) -> Unit
        ) : View.OnTouchListener {

            // 使用主线程 Handler 确保长按回调在正确的线程执行
            private val handler = Handler(Looper.getMainLooper())

            // 记录按下时的起始坐标，用于计算移动距离
            private var downX = 0
            private var downY = 0

            // 标志位：记录是否已触发长按，用于在抬起时决定是否触发点击
            private var isLongPressed = false

            // 标志位：记录是否发生移动，用于区分点击和滑动操作
            private var isMoved = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 记录按下位置，用于后续移动距离计算
                        downX = event.x.toInt()
                        downY = event.y.toInt()

                        // 启动 500ms 延迟任务，若未取消则触发长按回调
                        val downEvent = MotionEvent.obtain(event)
                        handler.postDelayed({
                            // The long-press callback receives screen coordinates (rawX, rawY),
                            // while onClick receives coordinates local to the view. Callers that
                            // position the popup must not treat the two alike.
                            dispatchLongClick(this, downEvent, onLongClick, v)
                            downEvent.recycle()
                        }, 500)

                        // 返回 false，事件交由 View 自身继续处理
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 检测移动距离，用户滑动时取消长按并标记滑动状态
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val dx = abs(x - downX)
                        val dy = abs(y - downY)
                        // Each axis is checked separately, not by distance. With a slop of 27 px,
                        // a diagonal move of 20,20 does not cancel the long press.
                        if (dx > slop || dy > slop) {
                            // 超过阈值视为滑动，取消长按检测避免误触发
                            isMoved = true
                            // The handler belongs to this listener, so passing null clears only
                            // this listener's pending long-press task.
                            handler.removeCallbacksAndMessages(null)
                        }
                        // 返回 true 消费事件
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        val x = event.x.toInt()
                        val y = event.y.toInt()

                        // 取消所有待执行的延迟任务，包括长按回调
                        handler.removeCallbacksAndMessages(null)

                        // --- 点击事件触发逻辑 ---
                        // 只有当未发生滑动且未触发长按时，才认为是有效点击
                        if (!isMoved && !isLongPressed) {
                            // No reset is needed here because both flags are already false on this
                            // branch.
                            onClick(v, x, y)
                        } else {
                            // 重置状态标志位，为下一次手势识别做准备
                            isMoved = false
                            isLongPressed = false
                        }

                        // 返回 true 消费事件，完成手势序列
                        return true
                    }
                    // No consumption is reported here, so the method falls through to return
                    // false.
                    MotionEvent.ACTION_CANCEL -> {
                        // 手势被取消时清理所有状态
                        handler.removeCallbacksAndMessages(null)
                        isMoved = false
                        isLongPressed = false
                    }
                }
                // 默认返回 false
                return false
            }

            /**
             * The method takes the listener instance so it can set the private long-press flag on
             * it.
             */
            companion object {
                /**
                 * 触发长按回调的内部方法
                 *
                 * 设置长按标志后以触摸点的屏幕坐标（取整）触发回调。
                 *
                 * @param outer 监听器实例，用于设置长按标志
                 * @param event MotionEvent 按下时的触摸事件
                 * @param onLongClick 长按回调
                 * @param target View 目标视图
                 */
                private fun dispatchLongClick(
                    outer: LongPressTouchListener,
                    event: MotionEvent,
                    onLongClick: (View, Int, Int) -> Unit,
                    target: View
                ) {
                    // 设置长按标志，防止后续触发点击事件
                    outer.isLongPressed = true

                    // 取屏幕坐标并执行回调
                    val p = event.run { Pair(rawX.toInt(), rawY.toInt()) }
                    onLongClick(target, p.first, p.second)
                }
            }
        }
    }
}
