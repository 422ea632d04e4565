/*
 * Video view that supports pinch zoom, dragging while zoomed, and single or double tap detection,
 * all from one touch listener it installs on itself. onTouch sends each masked action to
 * onActionDown, onActionMove, onActionUp or onPointerDown. These share the pressed and pinching
 * flags, so a gesture is either a one-finger drag or tap, or a two-finger pinch. Scale stays
 * between minScale and MAX_SCALE, and pinch, drag and double-tap changes pass through checkBound,
 * which keeps the zoomed content covering the original area. Taps are counted and resolved after
 * 200 ms into onClick or a double-tap zoom toggle.
 */
package com.qualatec.rtc.meetingkit.widget.videoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import app.view.click.DoubleClickListener
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.EglBase
import com.qualatec.rtc.common.extension.LogHelper
import cn.rongcloud.rtc.base.RCRTCStream
import video.VideoCountManager

import java.lang.ref.WeakReference
import kotlin.math.sqrt

class ScaleVideoView @JvmOverloads constructor(

  context: Context,
  attrs: AttributeSet? = null,
) : RCRTCVideoView(context, attrs), View.OnTouchListener {

  /**
   * Scale that setInitScale returns to, the lower limit for pinches, and the base size checkBound
   * measures against.
   */
  private var minScale = 1f
  /**
   * Gates pinch start, double-tap zoom and onReset; dragging still runs whenever scaleX exceeds
   * minScale.
   */
  private var canScale = false
  private var pinchStartSpacing = 0.0 // 双指接触时间距
  private var currentSpacing = 0.0 // 当前双指间距

  private var downRawX = 0f
  private var downRawY = 0f
  private var pressed = false
  private var pinching = false
  /**
   * Finger distance from the down point; on up it is compared with the touch slop to tell a tap
   * from a drag.
   */
  private var moveDistance = 0.0
  /**
   * Taps seen within the 200 ms window opened by the first tap.
   */
  private var clickCount = 0

  /**
   * Translation captured at ACTION_DOWN; a drag adds the total finger offset to this, rather than
   * adding up each move.
   */
  private var downTranslationX = 0f
  private var downTranslationY = 0f

  // 点击事件监听器
  var customClickListener: DoubleClickListener? = null
  private var streamRef: WeakReference<RCRTCStream>? = null

  fun getStream(): RCRTCStream? {
    // Valid only after init has run; returns null once the stream is collected or release has
    // cleared it.
    return streamRef!!.get()
  }

  init {
    setOnTouchListener(this)
    VideoCountManager.reportViewCount()
  }

  override fun init(context: EglBase.Context, videoStream: RCRTCStream) {
    super.init(context, videoStream)
    streamRef = WeakReference(videoStream)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    LogHelper.logInfo(TAG, "onDetachedFromWindow" to hashCode())
  }

  override fun release() {
    streamRef?.clear()
    super.release()
  }

  /**
   * 改变 View 的缩放比例
   * @param newScale 新的缩放比例
   */
  private fun setViewScale(newScale: Float) {
    setScaleX(newScale)
    setScaleY(newScale)
    // 确保 View 的位置正确
    checkBound(translationX, translationY)
  }

  /**
   * 指定 View 的轴心位置
   * @param x x轴
   * @param y y轴
   */
  fun setPivot(x: Float, y: Float) {
    setPivotX(x)
    setPivotY(y)
  }

  /**
   * 按手指移动距离平移 View
   * @param lessX x轴
   * @param lessY y轴
   */
  fun setSelfPivot(lessX: Float, lessY: Float) {
    checkBound(downTranslationX + lessX, downTranslationY + lessY)
  }

  /**
   * 回归 View 原状态
   */
  fun setInitScale() {
    setPivot((getWidth() / 2).toFloat(), (getHeight() / 2).toFloat()) // 重置轴心位置
    setScaleX(minScale) // 重置缩放比例
    setScaleY(minScale)
    setTranslationX(0f) // 重置偏移距离
    setTranslationY(0f)
  }

  /**
   * 设置最小缩放比例，并在下一帧回归原状态
   */
  fun setMinScale(scale: Float) {
    minScale = scale
    // Posted, so the reset runs on a later UI loop pass and uses the width and height known then.
    post { setInitScale() }
  }

  /**
   * 获取双指的间距
   * @param event 触摸事件（双指）
   */
  fun spacing(event: MotionEvent): Double {
    // Returns 0.0 for any pointer count other than two.
    if (event.pointerCount != 2) {
      return 0.0
    }
    val x = event.getX(0) - event.getX(1)
    val y = event.getY(0) - event.getY(1)
    return sqrt((x * x + y * y).toDouble())
  }

  /**
   * 设置以指定位置作为中心点的缩放比例
   * @param x x轴
   * @param y y轴
   * @param newScale 新比例大小
   */
  fun setViewScale(x: Float, y: Float, newScale: Float) {
    setPivot(x, y)
    setScaleX(newScale)
    setScaleY(newScale)
    checkBound(translationX, translationY)
  }

  /**
   * 控制放大后的 View 不会超出屏幕区域，防止留白
   */
  fun checkBound(tX: Float, tY: Float) {
    // Example: width 1000, minScale 1, scale 2 gives currentWidth 2000, so translationX is clamped
    // to [-500, 500]; at scale equal to minScale both bounds are 0 and the view is pinned in
    // place.
    val currentWidth = getWidth() * getScaleX()
    val currentHeight = getHeight() * getScaleY()

    val originWidth = getWidth() * minScale
    val originHeight = getHeight() * minScale

    // X 轴偏移最小距离
    var minTransX = (currentWidth - originWidth) / -2
    // X 轴偏移最大距离
    var maxTransX = (currentWidth - originWidth) / 2
    // Y 轴偏移最小距离
    var minTransY = (currentHeight - originHeight) / -2
    // Y 轴偏移最大距离
    var maxTransY = (currentHeight - originHeight) / 2

    var transX = tX
    var transY = tY
    if (transX < minTransX) {
      transX = minTransX
    }
    if (transX > maxTransX) {
      transX = maxTransX
    }

    if (transY < minTransY) {
      transY = minTransY
    }
    if (transY > maxTransY) {
      transY = maxTransY
    }

    setTranslationX(transX)
    setTranslationY(transY)
  }

  /**
   * 检查点击事件
   * @param x          按下的 X 轴
   * @param y          按下的 Y 轴
   */
  fun checkClick(x: Float, y: Float) {
    // The first tap schedules the check; more taps within 200 ms only raise the count, so two or
    // more taps resolve as one double tap at the first tap's coordinates.
    clickCount++
    if (clickCount == 1) {
      // 启动 200ms 延迟任务
      postDelayed(
        {
          if (clickCount == 1) {
            // 最终判定为单击事件
            notifyClick()
          } else {
            onDoubleTap(x, y)
          }
          clickCount = 0 // 重置点击次数
        },
        200, // 延迟时间（毫秒）
      )
    }
  }

  fun onActionDown(event: MotionEvent) {
    moveDistance = 0.0
    pressed = true
    // Raw screen coordinates are used, so the view's own translation and scale do not distort the
    // finger offset.
    downRawX = event.rawX
    downRawY = event.rawY
    downTranslationX = translationX
    downTranslationY = translationY
  }

  fun onActionMove(event: MotionEvent, v: View) {
    // 拖动画面，根据缩放比例避免拖动失灵
    if (pressed) {
      val moveX = event.rawX - downRawX
      val moveY = event.rawY - downRawY
      if (scaleX > minScale) {
        setSelfPivot(moveX, moveY)
        parent.requestDisallowInterceptTouchEvent(true)
      }
      moveDistance = sqrt((moveX * moveX + moveY * moveY).toDouble())
    } else if (pinching) { // 缩放画面
      // Example: view width 1000, scale 2, spacing growing from 300 to 400 gives newScale = 2 +
      // 100 / 1000 * 1.5 = 2.15.
      currentSpacing = spacing(event)
      // 计算需要变化的缩放比例，新比例 = 当前比例 + 缩放系数 * (当前手指间距 / 中心点View宽度 - 起始手指间距 / 中心点View宽度)
      val newScale: Float = (
        getScaleX() +
          (currentSpacing - pinchStartSpacing) / v.width * 1.5
        ).toFloat()
      // Each move then scales by the change since the previous move, not since the pinch began.
      pinchStartSpacing = currentSpacing
      // 新比例在合法范围内则进行缩放
      if (newScale < minScale) {
        // Going below minScale fully resets pivot, scale and translation.
        setInitScale()
      } else if (newScale > MAX_SCALE) {
        setViewScale(MAX_SCALE)
      } else {
        setViewScale(newScale)
      }
      parent.requestDisallowInterceptTouchEvent(true)
    }
    // Any move, including one with no drag or pinch, fires onReset while canScale is set.
    customClickListener?.run {
      if (canScale) {
        onReset()
      }
    }
  }

  fun onPointerDown(pointerCount: Int, event: MotionEvent) {
    if (!canScale) {
      return
    }
    if (pointerCount == 2) {
      // 当双指按下时记录一些值
      pinching = true
      // Clearing pressed stops the drag branch and keeps the later lift from counting as a tap.
      pressed = false
      pinchStartSpacing = spacing(event)
    }
  }

  fun onActionUp(event: MotionEvent) {
    // Only a one-finger press that moved less than the touch slop counts as a tap.
    if (pressed && moveDistance < ViewConfiguration.get(context).scaledTouchSlop) {
      checkClick(event.x, event.y)
    }
    pressed = false
  }

  fun onDoubleTap(x: Float, y: Float) {
    // Double tap zooms to MAX_SCALE around the tapped point; only a scale exactly equal to
    // MAX_SCALE zooms back out, and scales above it are left unchanged.
    if (canScale) {
      // 如果当前比例小于 4，双击可以放大至 4 倍
      if (scaleX < MAX_SCALE) {
        setViewScale(x, y, MAX_SCALE)
      } else if (scaleX == MAX_SCALE) {
        // 达到最大放大比例后，再次双击会缩小到初始比例
        setInitScale()
      }
    }
    customClickListener?.run {
      if (canScale) {
        onReset()
      }
    }
    customClickListener?.onDoubleClick(this)
  }

  fun notifyClick() {
    customClickListener?.onClick(this@ScaleVideoView)
  }

  /**
   * 触摸事件处理
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    val pointerCount = event.pointerCount

    // Masking strips the pointer index bits, so pointer down and up match whichever finger caused
    // them.
    val action = event.action.and(MotionEvent.ACTION_MASK)

    when (action) {
      MotionEvent.ACTION_DOWN -> onActionDown(event)
      MotionEvent.ACTION_MOVE -> onActionMove(event, v)
      MotionEvent.ACTION_UP -> onActionUp(event)
      MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(pointerCount, event)
      // Lifting either finger ends the pinch, and the remaining finger does not resume dragging
      // because pressed stays false.
      MotionEvent.ACTION_POINTER_UP -> pinching = false

      MotionEvent.ACTION_CANCEL -> {
        pinching = false
        pressed = false
      }
    }
    // Always consumes the event, so the view keeps receiving the rest of the gesture.
    return true
  }

  fun isCanScale(): Boolean {
    return canScale
  }

  fun setIsCanScale(canScale: Boolean) {
    this.canScale = canScale
  }

  companion object {
    private const val MAX_SCALE = 4f
    private const val TAG = "ScaleVideoView"
  }
}
