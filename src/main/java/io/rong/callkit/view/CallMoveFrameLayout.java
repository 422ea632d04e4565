/*
 * A floating frame that the user drags around inside its parent. On ACTION_DOWN it records the
 * parent's size and window top. Each move shifts the frame by the finger delta, clamped to the
 * parent. On release it either snaps to the nearer side edge with a bounce or, if the finger never
 * moved far enough to count as a drag, reports a tap through its own listener.
 */
package io.rong.callkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallMoveFrameLayout extends FrameLayout {
  private int mRootMeasuredWidth; // 根布局的宽度
  private int mRootMeasuredHeight; // 根布局的高度
  private int mRootTopY; // 根布局在窗口中的y值
  private float mLastRawX; // 上次触摸的屏幕x坐标
  private float mLastRawY; // 上次触摸的屏幕y坐标
  private boolean isDrag; // 判断是否在拖拽
  private OnClickListener customClickListener;

  public CallMoveFrameLayout(@NonNull Context context) {
    super(context);
  }

  public CallMoveFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CallMoveFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Child views therefore get no touches; taps reach callers only through
   * setCustomOnClickListener.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // 始终拦截，事件不传递给子View
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float currentX = event.getRawX();
    float currentY = event.getRawY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isDrag = false;
        mLastRawX = currentX;
        mLastRawY = currentY;
        // Parent bounds are sampled once per gesture, so a resize during a drag is seen only at
        // the next ACTION_DOWN.
        ViewGroup rootView = (ViewGroup) getParent();
        if (rootView != null) {
          // 获取rootView在窗口中的x和y值
          final int[] location = new int[2];
          rootView.getLocationInWindow(location);
          mRootMeasuredHeight = rootView.getMeasuredHeight();
          mRootMeasuredWidth = rootView.getMeasuredWidth();
          mRootTopY = location[1];
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Raw X is checked against 0 to parent width, and raw Y against the parent's window top
        // plus its height. Events outside are dropped without updating the last position.
        if (currentX >= 0 && currentX <= mRootMeasuredWidth) {
          if (currentY >= mRootTopY && currentY <= mRootTopY + mRootMeasuredHeight) {
            // 计算偏移量
            final float dx = currentX - mLastRawX;
            final float dy = currentY - mLastRawY;
            if (!isDrag) {
              // 如果偏移量小于5的时候，不作为拖动事件
              if (Math.sqrt(dx * dx + dy * dy) < 5) {
                isDrag = false;
              } else {
                isDrag = true;
              }
            }
            // 在限制范围内的移动
            float newMoveAbleX = getX() + dx;
            float newMoveAbleY = getY() + dy;
            // 不能超过RootView
            final float maxMoveAbleX = mRootMeasuredWidth - getWidth();
            final float maxMoveAbleY = mRootMeasuredHeight - getHeight();
            if (newMoveAbleX < 0) newMoveAbleX = 0;
            else if (newMoveAbleX > maxMoveAbleX) newMoveAbleX = maxMoveAbleX;

            if (newMoveAbleY < 0) newMoveAbleY = 0;
            else if (newMoveAbleY > maxMoveAbleY) newMoveAbleY = maxMoveAbleY;
            // 执行移动
            setX(newMoveAbleX);
            setY(newMoveAbleY);
            mLastRawX = currentX;
            mLastRawY = currentY;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (isDrag) {
          // Uses integer division: with width 1080, a release at raw X 540 or less slides to 0,
          // otherwise to 780 for a 300-wide view, over 500 ms.
          if (mLastRawX <= mRootMeasuredWidth / 2) {
            // 靠左
            animate()
                .setInterpolator(new BounceInterpolator())
                .setDuration(500)
                .x(0)
                .start();
          } else {
            // 靠右
            animate()
                .setInterpolator(new BounceInterpolator())
                .setDuration(500)
                .x(mRootMeasuredWidth - getWidth())
                .start();
          }
        } else {
          if (null != customClickListener) {
            customClickListener.onMoveFrameLayoutClick();
          }
        }
      default:
        break;
    }
    // Returning true for every action keeps the rest of the gesture coming to this view.
    return true;
  }

  public void setCustomOnClickListener(OnClickListener listener) {
    customClickListener = listener;
  }

  public interface OnClickListener {
    void onMoveFrameLayoutClick();
  }
}
