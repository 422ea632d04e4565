/*
 * Drives an edge swipe-back gesture for an activity. The host forwards touch events to
 * onTouchEvent, which decides when a drag from the left edge has started, slides the page view
 * with the finger and fades the dark backdrop behind it. On release a ValueAnimator carries the
 * page either off screen, finishing the activity, or back to zero. Each frame calls
 * translateContent and applyDragOffset, just as dragging does. The velocity tracker is created
 * lazily for each gesture and released on up or cancel.
 */
package app.chat.util2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.qualatec.im.common.R;

public class SwipeBackHelper {
    public int screenWidth;
    public float downX;
    public float downY;
    public int touchSlop;
    /**
     * True from the moment a drag qualifies until the finger lifts; it decides whether move and up
     * events are consumed.
     */
    public boolean isSwiping = false;
    public ValueAnimator animator;
    public VelocityTracker velocityTracker;
    public ArgbEvaluator argbEvaluator;
    public ViewGroup decorView;
    public ViewGroup contentView;
    public ViewGroup pageView;

    public SwipeBackHelper(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        argbEvaluator = new ArgbEvaluator();
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.baselib_activity_bg_color)));
        contentView = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the view that slides, so it must exist when the
        // helper is built.
        pageView = (ViewGroup) contentView.getChildAt(0);
        animator = new ValueAnimator();
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            int offset = (int) valueAnimator.getAnimatedValue();
            if (offset >= screenWidth) {
                activity.finish();
            }
            translateContent(offset);
            applyDragOffset(offset);
        });

    }

    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        // While the release animation runs, every event is consumed so a new touch cannot
        // interrupt it; velocity is still recorded above.
        if (animator.isRunning()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (!isSwiping) {
                    // 计算滑动的距离
                    float dx = Math.abs(event.getRawX() - downX);
                    float dy = Math.abs(event.getRawY() - downY);

                    // A swipe starts only if the press began within 60 pixels of the left edge and
                    // the finger has since moved horizontally more than the touch slop and more
                    // than vertically.
                    if (dx > touchSlop && dx > dy && downX < 60) {
                        isSwiping = true;
                    }
                }

                if (isSwiping) {
                    // The page follows the finger's absolute screen X, not the distance moved, so
                    // a finger at x=200 puts the page 200 pixels to the right.
                    translateContent((int) event.getRawX());
                    applyDragOffset(event.getRawX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dx = (int) (event.getRawX() - downX);
                // Velocity is in pixels per second. The page goes off screen if it moves right
                // faster than 1000 px/s or has travelled at least a quarter of the width, e.g. 270
                // px on a 1080 px screen; otherwise it animates back to 0.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity(-1);
                if (isSwiping) {
                    if (Math.abs(pageView.getTranslationX()) >= 0) {
                        if ((xVelocity > 1000) || dx >= screenWidth / 4) {
                            animator.setIntValues((int) event.getRawX(), screenWidth);
                        } else {
                            animator.setIntValues((int) event.getRawX(), 0);
                        }
                        animator.start();
                    }
                }
                // 释放资源
                downX = 0;
                downY = 0;
                releaseVelocityTracker();
                // Returns true only for a gesture that was a swipe, leaving taps and vertical
                // drags to the caller.
                if (isSwiping) {
                    isSwiping = false;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 追踪移动的速率
     */
    public final VelocityTracker trackVelocity(final MotionEvent event) {
        // The tracker is nulled on release, so the first event of each gesture obtains a fresh
        // one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        return velocityTracker;
    }

    /**
     * 释放track的资源
     */
    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 更新内容区背景色
     *
     * @param offset 位移偏移量
     */
    public final void applyDragOffset(float offset) {
        // The dragged fraction of the screen width picks a color between the start color at offset
        // 0 and fully transparent at full width; half the width gives the midpoint.
        float fraction = offset / screenWidth;
        // 起始色 -> 终止色，根据进度渐变
        int newColor = (int) argbEvaluator.evaluate(fraction, Color.parseColor("#dd000000"), Color.parseColor("#00000000"));
        contentView.setBackgroundColor(newColor);
    }

    /**
     * 滑动内容
     *
     * @param offset 位移偏移量
     */
    public void translateContent(int offset) {
        pageView.setTranslationX(offset);
    }
}
