package com.qualatec.widget.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shimmer.ShimmerDrawable;

/**
 * A frame that sweeps a shimmer over its children (skeleton screens, "slide to cancel"). It starts
 * with an alpha shimmer; setShimmer replaces it. The sweep starts when the view is attached (if the
 * config auto-starts), pauses while the view is hidden and stops when it is detached.
 */
public class ShimmerFrameLayout extends FrameLayout {

    public final ShimmerDrawable shimmer = new ShimmerDrawable();
    public final Paint paint = new Paint();
    public boolean wasShimmerRunning = false;

    public ShimmerFrameLayout(Context context) {
        super(context);
        init();
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        shimmer.setCallback(this);
        setShimmer(new ShimmerConfig.AlphaBuilder().build());
    }

    public ShimmerFrameLayout setShimmer(@Nullable ShimmerConfig config) {
        shimmer.setShimmerConfig(config);
        if (config != null && config.hardwareAccelerated) {
            setLayerType(LAYER_TYPE_HARDWARE, paint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
        return this;
    }

    public void stopShimmer() {
        wasShimmerRunning = false;
        shimmer.stop();
    }

    /** Starts the shimmer now; it only runs while the layout is attached to a window. */
    public void startShimmer() {
        if (isAttachedToWindow()) {
            shimmer.start();
        }
    }

    public boolean isShimmerStarted() {
        return shimmer.isAnimating();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        shimmer.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called from the superclass constructor too, before the fields are set.
        if (shimmer == null) return;
        if (visibility != VISIBLE) {
            if (isShimmerStarted()) {
                stopShimmer();
                wasShimmerRunning = true;
            }
        } else if (wasShimmerRunning && getVisibility() == VISIBLE) {
            shimmer.startIfAttached();
            wasShimmerRunning = false;
        }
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
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        shimmer.draw(canvas);
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who) || who == shimmer;
    }
}
