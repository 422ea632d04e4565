/*
 * Manages a floating panel that the user drags up and down and that slides to the right screen
 * edge so only a tab stays visible. onTouch sends each press to onTouchDown, which refreshes the
 * screen size and borders, and each move to onTouchMove, which clamps and applies the window's y.
 * On release, settleAfterRelease uses the drag direction and the docked flag to post either a
 * restore (snap) or a hide animation on the main-thread handler. Both animations move only
 * shareLayout.translationX against a fixed windowParams.x, and the end of a restore posts another
 * hide with the default 3000 ms delay. setViews must run before any layout, touch or animation
 * call, because rootView and shareLayout are lateinit.
 */
package floatwindow

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import app.floating.FloatConfig
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import display.DisplayUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FloatWindowHelper(
  private val context: Context,
  private val config: FloatConfig
) {
  // ======================== 状态变量 ========================

  /** 悬浮窗是否已激活 */
  private var active = false

  /** 是否正在执行贴边动画 */
  private var animating = false

  /** 是否正在执行从贴边状态恢复的动画 */
  private var restoring = false

  /** 悬浮窗是否停靠在屏幕右边缘隐藏 */
  private var docked = false

  // ======================== 触摸状态变量 ========================

  /** 上一次记录的触摸 X、Y 坐标 */
  private var downRawX = 0f
  /**
   * Both coordinates are overwritten after every accepted move, so onTouchMove works with
   * per-event deltas, not distance from the press.
   */
  private var downRawY = 0f

  /** 本次触摸是否发生了拖动 */
  private var moved = false

  // ======================== 布局变量 ========================

  /** 屏幕宽度 */
  private var screenWidth = 0

  /** 屏幕高度 */
  private var screenHeight = 0

  /** 悬浮窗四边的边界 */
  private var leftBorder = 0
  private var rightBorder = 0
  private var topBorder = 0
  private var bottomBorder = 0

  // ======================== 动画驱动 ========================

  /** 贴边布局下拖动的方向标记 */
  private var movingLeft = false
  /**
   * Set only after a drag has begun, and never both true; onTouchDown clears them.
   */
  private var movingRight = false

  /**
   * All snap and hide work is posted here, and each schedule call first clears the queue, so at
   * most one is pending.
   */
  private val handler = Handler(Looper.getMainLooper())
  var animator: ValueAnimator? = null
  private val panelWidth = ResourceUtil.dpToPx(context, 189f)  // 悬浮窗实际可见宽度
  private val tabLength = ResourceUtil.dpToPx(context, 44f)      // 贴边后可见的伸出长度
  /**
   * Compared against the squared distance, so a value of 81 means a 9-pixel move: a delta of (6,
   * 6) gives 72 and is ignored, while (6, 7) gives 85 and starts the drag.
   */
  private val dragThreshold = ResourceUtil.dpToPx(context, 81f)    // 判定为拖动的最小距离
  /**
   * Applied to the horizontal delta of a single move event.
   */
  private val moveThreshold = ResourceUtil.dpToPx(context, 9f)

  /** 视图在屏幕上的绝对位置 [x, y] */
  private val viewLocation = IntArray(2)

  private var windowBottom = 0

  private var statusBarHeight = 0

  private lateinit var rootView: View
  private lateinit var shareLayout: View

  fun isActive(): Boolean = active

  fun isAnimating(): Boolean = animating || restoring

  fun isMoved(): Boolean = moved

  fun setViews(rootView: View, shareLayout: View) {
    this.rootView = rootView
    this.shareLayout = shareLayout
  }

  /**
   * The flags are reset after cancel(), so they end false whatever the animator's end listener
   * set.
   */
  fun setActive(active: Boolean) {
    this.active = active
    if (!active) {
      animator?.cancel()
      handler.removeCallbacksAndMessages(null)
      animating = false
      restoring = false
      docked = false
    }
  }

  fun setAnimating(animating: Boolean) {
    this.animating = animating
  }

  fun setRestoring(restoring: Boolean) {
    this.restoring = restoring
  }

  fun setDocked(docked: Boolean) {
    this.docked = docked
  }

  /**
   * Works only while inactive, so the updateRootLayout call below returns early and only
   * windowParams.x is changed.
   */
  fun placeAtRightEdge(view: View, windowManager: WindowManager, windowParams: WindowManager.LayoutParams) {
    if (active) return
    updateLayout(view)
    windowParams.x = screenWidth - panelWidth
    updateRootLayout(windowParams, windowManager)
  }

  fun updateRootLayout(
    windowParams: WindowManager.LayoutParams,
    windowManager: WindowManager
  ) {
    // Skips the update when inactive or detached, since WindowManager.updateViewLayout throws for
    // a view that isn't attached.
    if (!active || rootView.parent == null) return
    rootView.requestLayout()
    windowManager.updateViewLayout(rootView, windowParams)
  }

  fun onTouch(
    view: View,
    event: MotionEvent,
    windowManager: WindowManager,
    windowParams: WindowManager.LayoutParams
  ) {
    // While an animation runs, every event is dropped, including UP, so no new snap or hide can be
    // chosen mid-slide.
    if (animating || restoring) return
    // Masking strips the pointer index from multi-touch actions.
    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        onTouchDown(event, view)
      }

      MotionEvent.ACTION_MOVE -> {
        onTouchMove(event, windowParams, windowManager)
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        settleAfterRelease(windowParams, windowManager)
      }
    }
  }


  /**
   * 根据松手时的坐标调度动画
   */
  fun settleAfterRelease(
    windowParams: WindowManager.LayoutParams,
    windowManager: WindowManager
  ) {
    // After a hide, x plus translationX equals screenWidth - tabLength. For example, with width
    // 1080, panel 500 and tab 120, that is 960, which is above 580, so a leftward drag while
    // docked restores the panel.
    if (movingLeft && docked) {
      val rightEdge = windowParams.x.toFloat() + shareLayout.translationX
      val revealThreshold = screenWidth - panelWidth
      if (rightEdge > revealThreshold) {
        scheduleSnap(shareLayout, windowManager, windowParams)
        return
      }
    } else if (movingRight && !docked) {
      val rightEdge = windowParams.x.toFloat() + shareLayout.translationX
      val hideThreshold = screenWidth - tabLength
      if (rightEdge < hideThreshold) {
        scheduleHide(shareLayout, windowManager, windowParams, 0L)
        return
      }
    }
  }

  fun onTouchDown(event: MotionEvent, view: View) {
    moved = false
    movingLeft = false
    movingRight = false
    downRawX = event.rawX
    downRawY = event.rawY
    // Borders are recomputed on each press, so screen or config changes apply from the next touch.
    updateLayout(view)
  }

  fun onTouchMove(
    event: MotionEvent,
    windowParams: WindowManager.LayoutParams,
    windowManager: WindowManager
  ) {
    val xOffset = event.rawX - downRawX
    val yOffset = event.rawY - downRawY

    // The threshold gates only the start of a drag; once moved is true, every move is applied.
    if (!moved && xOffset * xOffset + yOffset * yOffset < dragThreshold) {
      return
    }
    moved = true
    // Small horizontal deltas leave the last direction in place, and the last qualifying event
    // decides.
    if (xOffset < 0 && abs(xOffset) > moveThreshold) {
      movingLeft = true
      movingRight = false
    }

    if (xOffset > 0 && abs(xOffset) > moveThreshold) {
      movingLeft = false
      movingRight = true
    }
    val currentY = windowParams.y + yOffset.toInt()
    // topBorder is checked before zero, so with topBorder -50 a y of -20 becomes 0. bottomBorder
    // is checked after both lower bounds.
    windowParams.y = when {
      currentY < topBorder -> topBorder
      currentY < 0 -> 0
      currentY > bottomBorder -> bottomBorder
      else -> currentY
    }
    updateRootLayout(windowParams, windowManager)
    // The new position becomes the base for the next delta.
    downRawX = event.rawX
    downRawY = event.rawY
  }

  /**
   * 获取屏幕和所有边距信息
   */
  fun updateLayout(view: View) {
    val pair = DisplayUtils.getScreenSize()
    screenWidth = pair.first
    screenHeight = pair.second

    view.getLocationOnScreen(viewLocation)

    // windowBottom keeps the tab above the bottom after subtracting statusBarHeight.
    windowBottom = screenHeight - tabLength - statusBarHeight
    leftBorder = max(0, config.leftBorder)
    rightBorder = min(screenWidth, config.rightBorder) - panelWidth
    topBorder = config.topBorder
    // Takes the tighter bound: windowBottom 1800 against config 1900 minus tab 120 gives 1780.
    bottomBorder = min(windowBottom, config.bottomBorder - tabLength)
    // In-app mode replaces topBorder with a 44 dp inset and lowers the bottom by the keyboard's
    // resultBottomBorder or by a 54 dp inset.
    if (config.isInApp) {
      topBorder = getTopInsetPx()
      if (config.keyboardOpen) {
        bottomBorder -= config.resultBottomBorder
      } else {
        bottomBorder -= getBottomInsetPx()
      }
    }
    Logger.get().i("TouchUtils", "topBorder:$topBorder")
  }

  // --- 应用内模式下的顶部、底部留白 ---
  fun getTopInsetPx() =
    ResourceUtil.dpToPx(context, 44f)

  fun getBottomInsetPx() =
    ResourceUtil.dpToPx(context, 54f)

  // ======================== 贴边调度 ========================

  /**
   * 调度从贴边状态恢复的动画
   */
  fun scheduleSnap(
    layout: View,
    windowManager: WindowManager,
    windowParams: WindowManager.LayoutParams
  ) {
    // Clears any pending hide; the zero delay runs the snap on the next main-loop turn rather than
    // inline.
    if (restoring) return
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
      snapToEdge(this, layout, windowParams, windowManager)
    }, 0)
  }

  /**
   * 延迟调度贴边隐藏动画
   */
  fun scheduleHide(
    layout: View,
    windowManager: WindowManager,
    windowParams: WindowManager.LayoutParams,
    delay: Long = 3000
  ) {
    // The default delay is used by the restore's end listener, while settleAfterRelease passes 0.
    if (animating) return
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
      hideToEdge(this, windowParams)
    }, delay)
  }

  // ======================== 贴边实现 ========================

  private companion object {
    /**
     * 恢复动画：从贴边状态滑回，完整露出悬浮窗，结束后重新调度贴边隐藏
     */
    private fun snapToEdge(
      helper: FloatWindowHelper,
      layout: View,
      windowParams: WindowManager.LayoutParams,
      windowManager: WindowManager
    ) {
      helper.updateLayout(layout)
      // Starts from where the layout is drawn now; toInt() truncates any fractional translation.
      val startX = (windowParams.x + helper.shareLayout.translationX).toInt()
      val endX = helper.screenWidth - helper.panelWidth
      helper.animator?.cancel()
      helper.animator = ValueAnimator.ofInt(startX, endX).apply {
        interpolator = DecelerateInterpolator()
        duration = 300
        addUpdateListener {
          val value = it.animatedValue as Int
          // windowParams.x stays fixed, so the panel moves only through its translation inside the
          // window.
          helper.shareLayout.translationX = (value - windowParams.x).toFloat()
          helper.shareLayout.requestLayout()
          helper.rootView.requestLayout()
        }
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationCancel(p0: Animator) {}
          override fun onAnimationRepeat(p0: Animator) {}
          override fun onAnimationStart(p0: Animator) {
            helper.setRestoring(true)
          }

          // Once fully shown, the panel undocks and hides itself again after the default delay.
          override fun onAnimationEnd(p0: Animator) {
            helper.setRestoring(false)
            helper.setDocked(false)
            helper.scheduleHide(helper.shareLayout, windowManager, windowParams)
          }
        })
      }
      helper.animator?.start()
    }

    /**
     * 贴边动画：将悬浮窗移动到屏幕右侧，只露出 tabLength
     */
    private fun hideToEdge(
      helper: FloatWindowHelper,
      windowParams: WindowManager.LayoutParams,
    ) {
      helper.updateLayout(helper.shareLayout)
      // startX is windowParams.x itself, so the first frame sets translationX to zero before
      // sliding toward endX.
      val startX = windowParams.x
      val endX = helper.screenWidth - helper.tabLength
      helper.animator?.cancel()
      helper.animator = ValueAnimator.ofInt(startX, endX).apply {
        interpolator = DecelerateInterpolator()
        duration = 300
        addUpdateListener {
          val value = it.animatedValue as Int
          helper.shareLayout.translationX = (value - windowParams.x).toFloat()
          helper.shareLayout.requestLayout()
          helper.rootView.requestLayout()
        }
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationCancel(p0: Animator) {}
          override fun onAnimationRepeat(p0: Animator) {}
          override fun onAnimationStart(p0: Animator) {
            helper.setAnimating(true)
          }

          // docked becomes true only when the slide finishes, which later leftward drags rely on.
          override fun onAnimationEnd(p0: Animator) {
            helper.setAnimating(false)
            helper.setDocked(true)
          }
        })
      }
      helper.animator?.start()
    }
  }

}
