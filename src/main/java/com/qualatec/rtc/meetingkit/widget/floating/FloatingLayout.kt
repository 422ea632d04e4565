/*
 * A RelativeLayout the user drags inside its parent; after a drag it animates horizontally to the
 * left or right edge, and a tap without movement becomes performClick. onTouchEvent routes DOWN,
 * MOVE and UP to the matching handlers. The handlers share the last raw point, the drag flag, and
 * the parent size and window top captured at DOWN, so DOWN must precede MOVE. Vertical position is
 * clamped between the status bar height and the parent's bottom.
 */
package com.qualatec.rtc.meetingkit.widget.floating

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import kotlin.math.min
import kotlin.math.sqrt
import app.util5.StatusBarUtils

open class FloatingLayout : RelativeLayout {
  /**
   * Becomes true once a single MOVE step covers at least 2 px, and stays true until the next DOWN.
   */
  private var isDragging = false
  /**
   * Last accepted raw point, updated on every MOVE, so each move applies only the delta since the
   * previous event.
   */
  private var downRawX = 0.0f
  private var downRawY = 0.0f
  private var parentHeight = 0
  private var parentWidth = 0
  private var parentTop = 0
  /**
   * Status bar height including the notch; it is the lowest allowed y, and the landscape snap x.
   */
  private var minY = 0

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context)
  }

  constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    initView(context)
  }

  fun onTouchDown(mRawX: Float, mRawY: Float) {
    isDragging = false
    downRawX = mRawX
    downRawY = mRawY
    // The parent must be a ViewGroup, or this cast throws.
    val parentViewgroup = parent as ViewGroup
    val location = intArrayOf(0, 0)
    parentViewgroup.getLocationInWindow(location)
    run {
      parentHeight = parentViewgroup.measuredHeight
      parentWidth = parentViewgroup.measuredWidth
      parentTop = location[1]
    }
  }

  fun onTouchMove(mRawX: Float, mRawY: Float) {
    if (mRawX < 0 || mRawX > parentWidth || mRawY < parentTop || mRawY > parentTop + parentHeight) { // moves outside the parent's bounds are ignored
      return
    }
    val dx = mRawX - downRawX
    val dy = mRawY - downRawY
    if (!isDragging) {
      // A step with dx = 1 and dy = 2 gives √5 ≈ 2.24, which starts a drag; the view moves even
      // before the flag is set.
      isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= 2
    }
    val x = getX()
    val y = getY()
    var newX = x + dx
    var newY = y + dy
    val maxRight = (parentWidth - this.width).toFloat()
    val maxBottom = (parentHeight - this.height).toFloat()
    // With parentWidth 1080 and width 300, maxRight is 780, so newX 900 clamps to 780 and -5
    // clamps to 0.
    newX = if (newX < 0) 0f else min(newX.toDouble(), maxRight.toDouble()).toFloat()
    newY = if (newY < minY) minY.toFloat() else min(
      newY.toDouble(), maxBottom.toDouble()
    ).toFloat()
    setX(newX)
    setY(newY)
    downRawX = mRawX
    downRawY = mRawY
  }

  fun onTouchUp() {
    if (isDragging) {
      // The side is chosen from the finger's last accepted x, not from the view's position.
      val spotX = downRawX
      val left = parentWidth / 2.0f
      if (spotX <= left) {
        // This is the framework BounceInterpolator from android.view.animation, not the Compose
        // easing class.
        animate().setInterpolator(BounceInterpolator()).setDuration(500).x(
          (if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ResourceUtil.dpToPx(context, 2f)
          } else {
            minY
          }).toFloat()
        ).start()
      } else {
        // Right-edge x is parentWidth minus own width, so the view ends flush with the parent.
        animate().setInterpolator(BounceInterpolator()).setDuration(500)
          .x((parentWidth - this.width).toFloat()).start()
      }
    } else {
      // No drag was detected, so the gesture counts as a click.
      performClick()
    }
  }

  fun initView(context: Context) {
    setBackground(ColorDrawable(Color.parseColor("#152B38")))
    minY = StatusBarUtils.getStatusBarHeightWithNotch(context)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Asks the grandparent not to intercept, and repeats this on every event.
    parent.parent.requestDisallowInterceptTouchEvent(true)
    val mRawX = event.rawX
    val mRawY = event.rawY
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        onTouchDown(mRawX, mRawY)
      }

      MotionEvent.ACTION_MOVE -> {
        onTouchMove(mRawX, mRawY)
      }

      MotionEvent.ACTION_UP -> {
        onTouchUp()
      }
    }
    // Consuming every event, DOWN included, keeps the later MOVE and UP coming to this view.
    return true
  }
}
