package com.qualatec.im.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-to-dismiss for a full-screen preview: a vertical drag moves (and slightly shrinks) the drag
 * view. Released past a sixth of the root's height, or flung, the callback is told to close;
 * otherwise the view springs back and the drag is cancelled. The activity passes every touch
 * through {@link #handleTouchEvent(MotionEvent)} first.
 */
public class SwipeDismissHelper {

    /** What the owner of the preview hears about a drag, and how it can refuse one. */
    public interface SwipeDismissCallback {
        /** True while a drag must not start (the pager scrolls, an image is zoomed ...). */
        boolean isDragBlocked();

        void onDragStart();

        /** 1 at rest, falling towards 0 as the view is dragged away. */
        void onDragProgress(float progress);

        /** The finger was lifted; close tells whether the preview should close. */
        void onDragEnd(boolean close);

        /** The view came back to rest without closing. */
        void onDragCancel();
    }

    private static final long RESTORE_DURATION = 200L;
    private static final float MIN_SCALE = 0.7f;

    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean dragEnabled;
    private View rootView;
    private View dragView;
    private SwipeDismissCallback callback;

    private float downX;
    private float downY;
    private long downTime;
    private boolean dragging;
    private boolean tracking;

    public SwipeDismissHelper(Activity activity) {
        ViewConfiguration config = ViewConfiguration.get(activity);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** root gives the height the drag distance is measured against; dragView is the view moved. */
    public void setDragViews(View root, View dragView) {
        this.rootView = root;
        this.dragView = dragView;
    }

    public void setCallback(SwipeDismissCallback callback) {
        this.callback = callback;
    }

    /** Returns true when the event belongs to a drag (and must not reach the views below). */
    public boolean handleTouchEvent(MotionEvent event) {
        if (!dragEnabled || dragView == null || rootView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = event.getEventTime();
                dragging = false;
                tracking = true;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger (pinch zoom) never starts a drag.
                if (!dragging) {
                    tracking = false;
                }
                return dragging;
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) {
                    return false;
                }
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging) {
                    if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                        return false;
                    }
                    if (callback != null && callback.isDragBlocked()) {
                        tracking = false;
                        return false;
                    }
                    dragging = true;
                    if (callback != null) {
                        callback.onDragStart();
                    }
                }
                moveTo(dx, dy);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                tracking = false;
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float dy = event.getRawY() - downY;
                long elapsed = Math.max(1L, event.getEventTime() - downTime);
                float velocity = Math.abs(dy) * 1000f / elapsed;
                boolean close = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dy) > rootView.getHeight() / 6f || velocity > minFlingVelocity * 8f);
                if (callback != null) {
                    callback.onDragEnd(close);
                }
                if (!close) {
                    restore();
                }
                return true;
            }
            default:
                return dragging;
        }
    }

    private void moveTo(float dx, float dy) {
        float progress = progressFor(dy);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * progress;
        dragView.setTranslationX(dx);
        dragView.setTranslationY(dy);
        dragView.setScaleX(scale);
        dragView.setScaleY(scale);
        if (callback != null) {
            callback.onDragProgress(progress);
        }
    }

    private float progressFor(float dy) {
        float height = Math.max(1, rootView.getHeight());
        return 1f - Math.min(1f, Math.abs(dy) / (height / 2f));
    }

    private void restore() {
        dragView.animate()
                .translationX(0f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(RESTORE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dragView.animate().setListener(null);
                        if (callback != null) {
                            callback.onDragCancel();
                        }
                    }
                })
                .start();
    }
}
