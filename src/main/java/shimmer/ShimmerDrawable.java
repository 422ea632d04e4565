/*
 * Paints a moving gradient band over a drawable's bounds, driven by a ShimmerConfig. Setting a
 * config picks the Porter-Duff blend mode, rebuilds the gradient shader for the current bounds and
 * rebuilds the ValueAnimator; each animator tick invalidates the drawable, and draw turns the
 * animated value, or a manually set progress, into a translation of the shader along the
 * configured direction and tilt. A bounds change rebuilds the shader and may start the animation
 * when the config asks for auto-start and a callback is attached. With no config or no shader
 * nothing is drawn.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.widget.shimmer.ShimmerConfig;

/**
 * Handy helper class for a {@link android.graphics.drawable.Drawable} to draw shimmer layout.
 */
public final class ShimmerDrawable extends Drawable {

    /**
     * Null until set; while null, draw, updateShader and updateAnimator do nothing.
     */
    @Nullable
    public ShimmerConfig shimmerConfig;

    /**
     * Created by updateAnimator, so it stays null until a non-null config has been set.
     */
    @Nullable
    public ValueAnimator animator;
    public final Paint   paint   = new Paint();
    public final Rect    bounds  = new Rect();
    /**
     * Reused on every draw to hold the tilt rotation and band translation.
     */
    public final Matrix  matrix  = new Matrix();

    /**
     * A negative value means follow the animator; 0 to 1 pins the band at a fixed position.
     */
    public float progress = -1f;

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    /**
     * @return the current shimmer configuration
     */
    @Nullable
    public ShimmerConfig getShimmerConfig() {
        return shimmerConfig;
    }

    public boolean isAnimating() {
        // isStarted is also true during the start delay, before any value changes.
        return animator != null && animator.isStarted();
    }

    public void startIfAttached() {
        // A null callback means no view would receive the invalidations, so the animator is not
        // started then.
        if (animator != null && !animator.isStarted()
                && shimmerConfig != null && shimmerConfig.autoStart
                && getCallback() != null) {
            animator.start();
        }
    }

    /**
     * Linear interpolation, e.g. lerp(-200, 200, 0.25) = -100; progress above 1 extrapolates past
     * end.
     */
    public final float lerp(final float start, final float end, final float progress) {
        return start + progress * (end - start);
    }

    /**
     * Setter for the current shimmer configuration.
     * @param shimmerConfig the new {@link ShimmerConfig}
     */
    public void setShimmerConfig(@Nullable ShimmerConfig shimmerConfig) {
        this.shimmerConfig = shimmerConfig;

        if (this.shimmerConfig != null) {
            // DST_IN keeps the existing content only where the gradient is opaque, while SRC_IN
            // paints the gradient colors only where content already exists.
            paint.setXfermode(new PorterDuffXfermode(
                    this.shimmerConfig.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }

        // The shader is built before the animator is rebuilt, and the redraw comes last so it sees
        // both.
        updateShader();
        updateAnimator();
        invalidateSelf();
    }

    public void setProgress(final float progress) {
        // Skips redraws when the value is unchanged or when both old and new are negative, since
        // any negative value means follow the animator; values above 1 are stored as 1.
        if (Float.compare(progress, this.progress) != 0
                && !(progress < 0f && this.progress < 0f)) {
            this.progress = Math.min(progress, 1f);
            invalidateSelf();
        }
    }

    public void start() {
        if (animator != null && !isAnimating() && getCallback() != null) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null && isAnimating()) {
            // cancel stops the animator where it is, leaving the last drawn position on screen
            // until the next redraw.
            animator.cancel();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Kept for draw; updateShader reads getBounds, which super has already updated to the same
        // rectangle.
        this.bounds.set(bounds);
        updateShader();
        startIfAttached();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (null == shimmerConfig || null == paint.getShader()) {
            return;
        }

        final float tiltTan = (float) Math.tan(Math.toRadians(shimmerConfig.tilt));
        // The travel distance grows with the tilt so the tilted band fully clears the bounds at
        // both ends; e.g. width 200, height 100, tilt 20 degrees: tan is about 0.364, so
        // translateWidth is about 200 + 36.4 = 236.4.
        final float translateHeight = bounds.height() + tiltTan * bounds.width();
        final float translateWidth = bounds.width() + tiltTan * bounds.height();
        final float dx;
        final float dy;
        // Animator values above 1 push the band past the far edge, so that span of the animation
        // shows nothing and acts as the pause between passes.
        final float shimmerTranslate = progress < 0 ?
                (null != animator ? (float) animator.getAnimatedValue() : 0f) : progress;

        switch (shimmerConfig.direction) {
            // Any unknown direction code falls through to left to right.
            default:
            case 0: // left to right
                dx = lerp(-translateWidth, translateWidth, shimmerTranslate);
                dy = 0f;
                break;
            case 2: // right to left
                dx = lerp(translateWidth, -translateWidth, shimmerTranslate);
                dy = 0f;
                break;
            case 1: // top to bottom
                dx = 0f;
                dy = lerp(-translateHeight, translateHeight, shimmerTranslate);
                break;
            case 3: // bottom to top
                dx = 0f;
                dy = lerp(translateHeight, -translateHeight, shimmerTranslate);
                break;
        }

        matrix.reset();
        matrix.setRotate(shimmerConfig.tilt, bounds.width() / 2f, bounds.height() / 2f);
        // preTranslate applies the shift before the rotation about the center, so the band moves
        // along the tilted axis.
        matrix.preTranslate(dx, dy);
        paint.getShader().setLocalMatrix(matrix);
        // The whole bounds are filled, and the paint's transfer mode decides how the gradient
        // combines with what is already drawn.
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // No-op
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Not supported
    }

    @Override
    public int getOpacity() {
        // With no config the drawable reports OPAQUE.
        return (null != shimmerConfig && (shimmerConfig.translucent || shimmerConfig.alphaShimmer)) ?
                PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    public final void updateShader() {
        final Rect bounds = getBounds();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();

        // Zero-sized bounds or no config leave any previous shader in place.
        if (boundsWidth == 0 || boundsHeight == 0 || null == shimmerConfig) {
            return;
        }

        final int width = shimmerConfig.computeWidth(boundsWidth);
        final int height = shimmerConfig.computeHeight(boundsHeight);
        final Shader shader;

        // shape 1 is radial, anything else linear
        if (shimmerConfig.shape == 1) {
            // The radius is the larger side divided by the square root of 2, e.g. 100 by 60 gives
            // about 70.7.
            shader = new RadialGradient(width / 2f, height / 2f,
                    (float) (Math.max(width, height) / Math.sqrt(2)),
                    shimmerConfig.colors, shimmerConfig.positions, Shader.TileMode.CLAMP);
        } else {
            int dstEnd = 0;
            int transEnd = 0;

            // vertical directions run the gradient along the height
            if (shimmerConfig.direction == 1
                    || shimmerConfig.direction == 3) {
                dstEnd = height;
            } else {
                transEnd = width;
            }

            // The gradient runs from the origin to (width, 0) for horizontal directions or to (0,
            // height) for vertical ones; colors and positions must have matching lengths when
            // positions is non-null.
            shader = new LinearGradient(0, 0, transEnd, dstEnd,
                    shimmerConfig.colors, shimmerConfig.positions, Shader.TileMode.CLAMP);
        }

        paint.setShader(shader);
    }

    public final void updateAnimator() {
        if (null == shimmerConfig) {
            return;
        }

        final boolean started;

        if (animator != null) {
            // The running state is recorded so reconfiguring keeps a running shimmer going but
            // does not start an idle one.
            started = animator.isStarted();
            animator.cancel();
            // Removing listeners stops the old animator from invalidating this drawable after it
            // is replaced.
            animator.removeAllUpdateListeners();
        } else {
            started = false;
        }

        // The end value exceeds 1 by repeatDelay divided by animationDuration, while the duration
        // adds repeatDelay, so the span past 1 plays as the delay between passes.
        animator = ValueAnimator.ofFloat(0f, 1f + shimmerConfig.repeatDelay / shimmerConfig.animationDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(shimmerConfig.repeatMode);
        animator.setStartDelay(shimmerConfig.startDelay);
        animator.setRepeatCount(shimmerConfig.repeatCount);
        animator.setDuration(shimmerConfig.animationDuration + shimmerConfig.repeatDelay);
        animator.addUpdateListener(updateListener);

        if (started) {
            animator.start();
        }
    }

    @SuppressWarnings("Convert2Lambda")
    public final ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            invalidateSelf();
        }
    };
}
