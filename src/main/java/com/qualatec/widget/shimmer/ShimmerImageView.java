/*
 * Image view that paints an animated shimmer highlight over its image as a placeholder effect.
 * init sets up a ShimmerDrawable that the view owns, with theme colors, a 2000 ms sweep, a 500 ms
 * repeat delay and autostart, and a direction that follows the layout direction. The view draws
 * the drawable after its own content and resizes it to the full view on each layout. It starts the
 * drawable when attached and stops it when detached. It pauses the drawable while hidden and uses
 * wasShimmerRunning to decide whether to resume once visible again.
 */
package com.qualatec.widget.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.widget.R;

import shimmer.ShimmerDrawable;
import util.ResourceUtils;

/**
 * 处理默认图闪烁效果
 */
public class ShimmerImageView extends AppCompatImageView {

    public final ShimmerDrawable shimmer = new ShimmerDrawable();
    public final Paint paint = new Paint();
    /**
     * Set only when a running shimmer is stopped because the view became hidden; cleared by
     * stopShimmer and again after a resume.
     */
    public boolean wasShimmerRunning = false;

    public ShimmerImageView(Context context) {
        super(context);
        init();
    }

    public ShimmerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShimmerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears the skip-drawing flag so the view's draw passes, and with them dispatchDraw,
        // actually run.
        setWillNotDraw(false);
        // Routes the drawable's invalidate and scheduling calls to this view; verifyDrawable must
        // accept the drawable for those calls to take effect.
        shimmer.setCallback(this);
        setShimmer(new ShimmerConfig.ShimmerConfigBuilder()
                .setDirection(ResourceUtils.isRtl() ? 2 : 0)
                .setDuration(2000L)
                .setBaseColor(getResources().getColor(R.color.widget_color_ececec_night_54626b))
                .setBaseAlpha(1f)
                .setHighlightColor(getResources().getColor(R.color.widget_color_ffffff_night_b0c0cb))
                .setRepeatDelay(500L)
                .setAutoStart(true)
                .build());
    }

    /**
     * 如果shimmer效果正处于动画的过程，将返回True
     */
    public boolean isShimmering() {
        return shimmer.isAnimating();
    }

    /**
     * Sets the {@link ShimmerConfig} used by this view and picks the matching layer type.
     */
    public ShimmerImageView setShimmer(@Nullable ShimmerConfig shimmer) {
        this.shimmer.setShimmerConfig(shimmer);
        // A null config falls to the else branch, so no layer is used.
        if (shimmer != null && shimmer.hardwareAccelerated) {
            setLayerType(LAYER_TYPE_HARDWARE, this.paint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
        return this;
    }

    /**
     * 停止shimmer效果
     */
    public void stopShimmer() {
        wasShimmerRunning = false;
        shimmer.stop();
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super so the shimmer lies on top of the image.
        shimmer.draw(canvas);
    }

    @Nullable
    public ShimmerConfig getShimmer() {
        return shimmer.getShimmerConfig();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        shimmer.startIfAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Bounds start at 0,0 in the view's own coordinates, so the shimmer covers the whole view
        // wherever the view sits in its parent.
        shimmer.setBounds(0, 0, w, h);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // This callback also fires when an ancestor's visibility changes, so visibility describes
        // changedView rather than this view.
        super.onVisibilityChanged(changedView, visibility);
        if (shimmer == null) return;
        if (visibility != VISIBLE) {
            if (isShimmering()) {
                // stopShimmer clears wasShimmerRunning, so the flag has to be set after the call,
                // not before.
                stopShimmer();
                wasShimmerRunning = true;
            }
        } else {
            // Also checks this view's own visibility, so an ancestor becoming visible does not
            // resume the shimmer while this view is still hidden.
            if (wasShimmerRunning && getVisibility() == VISIBLE) {
                shimmer.startIfAttached();
                wasShimmerRunning = false;
            }
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Without accepting the shimmer here, invalidations arriving through the drawable's
        // callback would not redraw the view.
        return super.verifyDrawable(who) || who == shimmer;
    }

}
