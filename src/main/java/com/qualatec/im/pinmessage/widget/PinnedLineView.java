package com.qualatec.im.pinmessage.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;

import app.util5.DensityUtils;

/**
 * The vertical indicator at the start of the pinned-message bar: one segment per pinned message
 * (at most {@link #MAX_VISIBLE} at a time), the segment of the shown message highlighted. With
 * more pins than fit, the visible window follows the selection.
 */
public class PinnedLineView extends View {

    private static final int MAX_VISIBLE = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int selectedColor;
    private final int normalColor;
    private final float gap;
    private final float lineWidth;

    private int selectedPosition;
    private int total;
    /** First visible segment, fractional while an animation runs. */
    private float windowStart;
    private ValueAnimator animator;

    public PinnedLineView(Context context) {
        this(context, null);
    }

    public PinnedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        normalColor = ContextCompat.getColor(context, R.color.color_8C959E_night_7A7A7A);
        gap = DensityUtils.dp2px(2f);
        lineWidth = DensityUtils.dp2px(2f);
    }

    /**
     * Shows pin {@code position} (0-based) of {@code count}. With {@code animated} the window of
     * visible segments slides to the new place.
     */
    public void updateSelection(int position, int count, boolean animated) {
        total = Math.max(count, 0);
        selectedPosition = Math.max(0, Math.min(position, total - 1));
        float target = targetWindowStart();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animated && target != windowStart) {
            animator = ValueAnimator.ofFloat(windowStart, target);
            animator.setDuration(150);
            animator.addUpdateListener(animation -> {
                windowStart = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            windowStart = target;
            invalidate();
        }
    }

    private float targetWindowStart() {
        if (total <= MAX_VISIBLE) {
            return 0;
        }
        // Keeps the selection inside the window, as far from its edges as the ends allow.
        int start = selectedPosition - MAX_VISIBLE / 2;
        return Math.max(0, Math.min(start, total - MAX_VISIBLE));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) lineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(DensityUtils.dp2px(36f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float right = left + lineWidth;
        float radius = lineWidth / 2;
        if (total <= 1) {
            paint.setColor(selectedColor);
            rect.set(left, getPaddingTop(), right, getPaddingTop() + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
            return;
        }
        int visible = Math.min(total, MAX_VISIBLE);
        float segment = (height - gap * (visible - 1)) / visible;
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getPaddingTop() + height);
        for (int i = 0; i < total; i++) {
            float top = getPaddingTop() + (i - windowStart) * (segment + gap);
            if (top + segment < getPaddingTop() || top > getPaddingTop() + height) {
                continue;
            }
            paint.setColor(i == selectedPosition ? selectedColor : normalColor);
            rect.set(left, top, right, top + segment);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
