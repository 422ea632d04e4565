// Stands in for the SVGA animation player (com.opensource.svgaplayer, SVGAPlayer-Android; not served by the registry):
// only the members the project calls; it keeps state and calls its callbacks, but parses and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays an SVGADrawable. The stand-in has no frames to show: a started animation with a finite loop
 * count ends on the next main-loop turn; stopping ends it at once. Either way the callback hears
 * onFinished.
 */
public class SVGAImageView extends ImageView {
    public enum FillMode { Backward, Forward, Clear }

    private boolean animating;
    private int loops;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        ((SVGADrawable) drawable).setCleared(false);
        animating = true;
        if (loops > 0) {
            post(() -> {
                if (animating) {
                    finishPlay();
                }
            });
        }
    }

    public void stopAnimation(boolean clear) {
        if (animating) {
            finishPlay();
        }
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(clear);
        }
    }

    public void clear() {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(true);
        }
    }

    private void finishPlay() {
        animating = false;
        if (fillMode == FillMode.Clear) {
            clear();
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            finishPlay();
        }
        if (clearsAfterDetached) {
            clear();
        }
    }
}
