/*
 * Turns touch gestures on a floating window into moves of its WindowManager layout params, with
 * optional edge locking while moving and an animated snap on release. ACTION_DOWN measures the
 * screen and the drag limits into fields that the later MOVE and release steps rely on, so events
 * must arrive in gesture order. MOVE applies the finger's delta, clamps it, locks it per the
 * config's snap mode and writes it back. UP or CANCEL either counts as a click or, for RESULT_
 * modes, animates one axis to the nearer limit. Dragging and animating flags live in the shared
 * config, and while an animation runs every touch event is ignored.
 */
package app.callwindow

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.snap.SnapMode
import com.qualatec.baselib.common.log.Logger
import display.DisplayMetricsHelper
import app.floatwindow.FloatWindowConfig
import kotlin.math.max
import kotlin.math.min

/**
 * 可拖动悬浮窗的拖动逻辑处理器。
 */
class FloatWindowDragger(
    private val context: Context,
    val config: FloatWindowConfig,
) {
    // 屏幕宽高，按下时获取
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    // 可拖动范围（对地坐标）：窗口左上角不能小于 minX/minY，不能大于 maxX/maxY
    private var minX: Int = 0
    private var minY: Int = 0
    /**
     * maxX and maxY already subtract the view's size, so they limit the window's top-left corner
     * rather than the finger.
     */
    private var maxX: Int = 0
    private var maxY: Int = 0

    // 上次按下（或上次移动）时的绝对触摸坐标
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f

    // 当前窗口各边到对应边界的距离，用于计算吸附目标坐标
    private var distLeft: Int = 0
    private var distRight: Int = 0
    private var distTop: Int = 0
    private var distBottom: Int = 0
    private var minHorizontalDist: Int = 0
    private var minVerticalDist: Int = 0
    private var statusBarHeight: Int = 0

    // 窗口在屏幕内可到达的最大 y 坐标
    private var maxTop: Int = 0

    /** 窗口区域，其 top 用作纵向距离的偏移 */
    private val windowBounds = Rect()

    /** 临时变量：View 在屏幕上的位置 */
    private val location = IntArray(2)

    /**
     * 分发触摸事件，驱动窗口拖动。
     *
     * @param view 触摸的 View
     * @param event 原始触摸事件
     * @param windowManager WindowManager 实例，用于 [updateViewLayout]
     * @param params 窗口的 [WindowManager.LayoutParams]，用于读取/更新坐标
     */
    fun onTouchEvent(
        view: View,
        event: MotionEvent,
        windowManager: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        // This also clears the dragging flag. Every event of the gesture is dropped here,
        // including UP, so no click fires either.
        if (!config.isDragEnable() || config.isAnimating()) {
            config.setDragging(false)
            return
        }

        // Masking removes the pointer index bits. Secondary-pointer actions match none of the
        // cases and are ignored.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts undecided. The down point becomes the reference for the
                // first MOVE, and the limits are re-measured in case the screen or view size
                // changed.
                config.setDragging(false)
                downRawX = event.rawX
                downRawY = event.rawY
                measureBounds(view, params)
            }

            // The finger's limits add the view's size back to maxX and maxY, since the finger can
            // sit anywhere on the view. A rejected move does not advance the reference point.
            MotionEvent.ACTION_MOVE -> {
                // 超出可拖动范围时直接丢弃
                if (event.rawX < minX || event.rawX > maxX + view.width ||
                    event.rawY < minY || event.rawY > maxY + view.height
                ) return

                // The deltas are measured from the last applied MOVE, not from DOWN, because the
                // reference point is advanced after each update.
                val deltaX = event.rawX - downRawX
                val deltaY = event.rawY - downRawY

                // 9 像素阈值：避免短暂点击时误判为拖动
                if (!config.isDragging() && deltaX * deltaX + deltaY * deltaY < 81f) return

                // Once past the threshold, dragging stays on for the rest of the gesture, so later
                // small moves are applied. Example: a move of 6 px right and 6 px down gives 72,
                // which is below 81 and is ignored until dragging starts.
                config.setDragging(true)

                // 将偏移量应用到窗口坐标，并夹紧到可拖动范围
                var newX = params.x + deltaX.toInt()
                // Example: x 100 with a delta of 30.7 gives 130, because toInt truncates. With
                // minX 0 and maxX 780 it stays 130, while -20 would clamp to 0.
                var newY = params.y + deltaY.toInt()
                if (newX < minX) newX = minX else if (newX > maxX) newX = maxX
                // When minY is negative, a y between minY and -1 becomes 0, but a y below minY
                // becomes minY. The order of the tests decides this.
                if (newY < minY) newY = minY else if (newY < 0) newY = 0 else if (newY > maxY) newY = maxY
                // y is written before the switch, so modes that lock only x keep the clamped y. x
                // is written only inside the switch, so LEFT and RIGHT ignore horizontal drag.
                params.y = newY

                // 根据 SnapMode 对坐标做实时边界锁定
                when (config.snapMode()) {
                    // Modes not listed, including every RESULT_ mode, reach the last branch and
                    // follow the finger freely until release.
                    SnapMode.LEFT -> params.x = 0
                    SnapMode.RIGHT -> params.x = screenWidth - view.width
                    SnapMode.TOP -> { params.x = newX; params.y = 0 }
                    // BOTTOM pins y to maxTop, the screen-based limit, not to maxY from the config
                    // border.
                    SnapMode.BOTTOM -> { params.x = newX; params.y = maxTop }
                    SnapMode.AUTO_HORIZONTAL -> {
                        // 触摸点在左半屏吸左侧，右半屏吸右侧
                        if (event.rawX * 2 > screenWidth) {
                            // Example: on a 1080 px wide screen, a touch at x 600 gives 1200 >
                            // 1080, so the window goes to x = 1080 - width.
                            params.x = screenWidth - view.width
                        } else {
                            params.x = 0
                        }
                    }
                    SnapMode.AUTO_VERTICAL -> {
                        // 触摸点在上半屏吸上方，下半屏吸下方
                        params.x = newX
                        if ((event.rawY - windowBounds.top) * 2 > screenHeight) {
                            params.y = screenHeight - view.height
                        } else {
                            params.y = 0
                        }
                    }
                    SnapMode.AUTO_SIDE -> {
                        // Distances are measured from the finger, not from the window's edges.
                        // Example: on a 1080x2400 screen with bounds top 0 and the finger at (100,
                        // 1200), the distances are 100, 980, 1200 and 1200. Since 100 < 1200, x
                        // locks to 0 and y follows the drag.
                        distLeft = event.rawX.toInt()
                        distRight = screenWidth - distLeft
                        distTop = event.rawY.toInt() - windowBounds.top
                        distBottom = screenHeight + windowBounds.top - event.rawY.toInt()
                        minHorizontalDist = Math.min(distLeft, distRight)
                        minVerticalDist = Math.min(distTop, distBottom)
                        // 取距离最近的一侧作为吸附目标
                        if (minHorizontalDist < minVerticalDist) {
                            // The right edge is chosen only when the left distance is not the
                            // minimum, so a tie at the centre goes left.
                            params.x = if (distLeft != minHorizontalDist) screenWidth - view.width else 0
                        } else {
                            params.x = newX
                            // A tie between the horizontal and vertical minima takes this vertical
                            // branch, and a top/bottom tie goes to the top.
                            params.y = if (distTop == minVerticalDist) 0 else maxTop
                        }
                    }
                    else -> params.x = newX
                }

                // The same params object is changed and passed back, so later MOVEs and the snap
                // animator start from the current position.
                windowManager.updateViewLayout(view, params)

                // 更新基准点，避免连续 MOVE 时累计偏移
                downRawX = event.rawX
                downRawY = event.rawY
            }

            // The dragging flag stays set after release. It is cleared only at the next DOWN or by
            // the guard at the top.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!config.isDragging()) {
                    // 无实际拖动，视为点击，回调给 view
                    view.performClick()
                } else {
                    // Only RESULT_ modes animate on release. Every other mode leaves the window
                    // where the last MOVE put it.
                    when (config.snapMode()) {
                        SnapMode.RESULT_LEFT,
                        SnapMode.RESULT_RIGHT,
                        SnapMode.RESULT_TOP,
                        SnapMode.RESULT_BOTTOM,
                        SnapMode.RESULT_HORIZONTAL,
                        SnapMode.RESULT_VERTICAL,
                        SnapMode.RESULT_SIDE,
                        -> snapToEdge(view, params, windowManager)

                        else -> { /* 自由停留，无需吸附 */ }
                    }
                }
            }
        }
    }

    /**
     * 窗口已附加时刷新其布局参数。
     *
     * @param view 悬浮窗 View
     * @param params 窗口 LayoutParams
     * @param windowManager WindowManager 实例
     */
    fun updateIfAttached(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        // The parent check avoids the exception WindowManager raises when asked to update a view
        // it does not hold.
        if (view.parent != null) {
            windowManager.updateViewLayout(view, params)
        }
    }

    /**
     * 重新量测可拖动范围边界。
     */
    private fun measureBounds(view: View, params: WindowManager.LayoutParams) {
        screenWidth = DisplayMetricsHelper.getScreenSize(context)[0]
        screenHeight = DisplayMetricsHelper.getScreenSize(context)[1]
        view.getLocationOnScreen(location)

        // 如果view的y坐标比layoutParams的y坐标大，说明有状态栏被算进了location中
        statusBarHeight = if (location[1] > params.y) getStatusBarHeight() else 0
        // 偏移边界计算，不能偏移到优先区域之外

        maxTop = screenHeight - view.height
        // minX is floored at 0 but minY is not. Example: a 1080x2400 screen, a 200x300 view and
        // borders of left -10, right 2000, top 100, bottom 2000 give minX 0, maxX 880, minY 100,
        // maxY 1700 and maxTop 2100.
        minX = max(0, config.leftBorder())
        maxX = Math.min(screenWidth, config.rightBorder()) - view.width
        minY = config.topBorder()
        maxY = Math.min(maxTop, config.bottomBorder() - view.height)
        Logger.get().i("TouchUtils", "topBorder:${minY}")
    }

    /**
     * 计算当前窗口到四边边界的距离，供松手吸附计算使用。
     */
    private fun computeDistances(params: WindowManager.LayoutParams) {
        // The distances stay non-negative while the window is within its limits, and distLeft +
        // distRight always equals maxX - minX.
        distLeft = params.x - minX
        distRight = maxX - params.x
        distTop = params.y - minY
        distBottom = maxY - params.y
        minHorizontalDist = min(distLeft, distRight)
        minVerticalDist = min(distTop, distBottom)
    }

    /**
     * 松手后将窗口平滑动画到目标边缘坐标。
     * 通过 [ValueAnimator] 同步更新 [WindowManager.LayoutParams] 与窗口布局，
     * 并在动画开始/结束时维护配置中的动画状态。
     *
     * @param view 悬浮窗 View
     * @param params 窗口 LayoutParams
     * @param windowManager WindowManager 实例
     */
    private fun snapToEdge(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
    ) {
        computeDistances(params)
        val targetCoord: Int
        val isXAxis: Boolean

        when (config.snapMode()) {
            SnapMode.RESULT_LEFT -> {
                targetCoord = minX
                isXAxis = true
            }

            SnapMode.RESULT_RIGHT -> {
                // params.x + distRight equals maxX, so this targets the right limit.
                targetCoord = params.x + distRight
                isXAxis = true
            }

            SnapMode.RESULT_TOP -> {
                targetCoord = minY
                isXAxis = false
            }

            SnapMode.RESULT_BOTTOM -> {
                targetCoord = maxY
                isXAxis = false
            }

            SnapMode.RESULT_HORIZONTAL -> {
                // A tie goes right. Example: with minX 0, maxX 880 and x 440, both distances are
                // 440, so the target is 880.
                targetCoord = if (distLeft < distRight) minX else params.x + distRight
                isXAxis = true
            }

            SnapMode.RESULT_VERTICAL -> {
                targetCoord = if (distTop < distBottom) minY else maxY
                isXAxis = false
            }

            SnapMode.RESULT_SIDE -> {
                // A tie between the two axes picks the vertical axis.
                if (minHorizontalDist < minVerticalDist) {
                    targetCoord = if (distLeft < distRight) minX else params.x + distRight
                    isXAxis = true
                } else {
                    targetCoord = if (distTop < distBottom) minY else maxY
                    isXAxis = false
                }
            }

            else -> return
        }

        // Only one axis is animated, starting from its current value. The other axis keeps the
        // value left by the last MOVE.
        val animator = ValueAnimator.ofInt(
            if (isXAxis) params.x else params.y,
            targetCoord
        )
        // 转入定位状态
        animator.addListener(object : Animator.AnimatorListener {
            // Both cancel and end clear the animating flag, so touches are accepted again even
            // after a failed frame.
            override fun onAnimationCancel(animation: Animator) {
                onSnapEnd(view)
            }

            override fun onAnimationEnd(animation: Animator) {
                onSnapEnd(view)
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // Because the flag is set only when the animation starts, touches during the
                // animation hit the guard at the top of onTouchEvent.
                config.setAnimating(true)
            }
        })
        animator.addUpdateListener { anim ->
            try {
                if (isXAxis) {
                    // Each frame writes the animated value into the shared params and applies it
                    // to the window.
                    params.x = anim.animatedValue as Int
                } else {
                    params.y = anim.animatedValue as Int
                }
                windowManager.updateViewLayout(view, params)
            } catch (e: Exception) {
                // A failing frame cancels the animator, for example when updateViewLayout is
                // called on a view that is no longer attached. Cancelling fires the cancel and end
                // callbacks, which clear the animating flag.
                animator.cancel()
            }
        }
        animator.start()
    }

    private fun onSnapEnd(view: View?) {
        config.setAnimating(false)
    }

    /**
     * 获取状态栏高度。
     */
    private fun getStatusBarHeight(): Int = DisplayMetricsHelper.statusBarHeight()

}
