/*
 * Draws a circular progress indicator with a fixed mode and an animated mode. setProgress sets a
 * fixed sweep from a percentage. When loading is false, a grey disc covers the middle so only a
 * thin ring of progress shows. setLoading starts a two-second animation that sweeps the wedge from
 * 0 to 360 degrees and starts again each time it finishes. Both modes write sweepAngle, which
 * onDraw reads.
 */
package com.qualatec.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleProgressView extends View {

    public Paint trackPaint;
    public Paint maskPaint;
    public Paint progressPaint;
    public float sweepAngle = 0;
    public ProgressAnimation animation;
    public boolean loading = false;

    public CircleProgressView(Context context) {
        super(context);
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        animation = new ProgressAnimation();
        animation.setDuration(2000);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0xCCFFFFFF);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(0xff888888);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(0xCCFFFFFF);
    }

    public void setProgress(int progress, boolean loading) {
        this.loading = loading;
        // Converts percent to degrees: progress 50 gives 180, a half-filled wedge.
        this.sweepAngle = (float) (progress * 3.6);
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (animation != null) {
            // Stops any animation already attached to this view before the new one starts.
            clearAnimation();
        }
        startAnimation(animation);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the measured width sets the centre and radius, so the circle fills the top-left
        // square whose side equals the width.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2,
                getMeasuredWidth() / 2, trackPaint);

        // The 3-pixel inset keeps the wedge inside the edge of the track circle.
        final RectF oval = new RectF(3, 3, getMeasuredWidth()
                - 3, getMeasuredWidth() - 3);


        canvas.drawArc(oval, -90, sweepAngle, true, progressPaint);
        if (!loading) {
            // The mask radius is 6 pixels under half the width, while the wedge is inset only 3.
            // This leaves a ring of progress about 3 pixels wide visible around the grey disc.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2,
                    getMeasuredWidth() / 2 - 6, maskPaint);
        }
    }

    public class ProgressAnimation extends Animation {

        public ProgressAnimation() {}

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {
                // Maps animation time 0..1 to a sweep of 0..360 degrees; halfway gives 180.
                sweepAngle = interpolatedTime * 360;
                invalidate();
            } else {
                // restart the animation once it has finished
                setLoading(loading);
            }
        }
    }
}
