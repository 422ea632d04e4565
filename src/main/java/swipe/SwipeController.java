package swipe;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import provider.LayoutProvider;

/**
 * Contract for a swipe-controlled view: it takes touch events, reports open and swiping state, and
 * animates moves between swipe states.
 */
public interface SwipeController {

    /**
     * 处理手势
     *
     * @param event event
     */
    void handleTouch(MotionEvent event);

    /**
     * 改变控制状态
     *
     * @param enable 使能
     */
    void setSwipeEnabled(boolean enable);

    /**
     * 获取动画监听
     *
     * @param swipeStatus 目标状态
     * @return 监听
     */
    ValueAnimator.AnimatorUpdateListener createUpdateListener(final int swipeStatus);

    /**
     * 触发拖动偏移量动画
     *
     * @param swipeStatus 目标状态
     * @param velocity    移动速
     * @param animated    播放动画
     */
    void moveTo(int swipeStatus, int velocity, int animated);

    /**
     * 获得当前坐拉开状态
     *
     * @return 当前坐拉开状态
     */
    boolean isOpened();

    /**
     * 获取内容层
     *
     * @return View
     */
    @NonNull
    View getContentView();

    /**
     * 获取控制视图
     *
     * @return View
     */
    @NonNull
    View getView();

    void setLayoutProvider(LayoutProvider layoutProvider);

    /**
     * Called when a swipe begins, with the builder and the content and action views taking part.
     */
    void onSwipeStart(SwipeBuilder builder, View content, View action);

    boolean isSwiping();
}
