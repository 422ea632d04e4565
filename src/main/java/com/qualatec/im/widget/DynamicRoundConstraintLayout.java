package com.qualatec.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout whose content is clipped to rounded corners. The radii are set at run time by the
 * message bindings (for example only the two corners on one side, mirrored for right-to-left).
 */
public class DynamicRoundConstraintLayout extends ConstraintLayout {

    private final RoundCornerClip roundClip = new RoundCornerClip();

    public DynamicRoundConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public DynamicRoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the same radius, in px, on all four corners. */
    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /** Sets each corner's radius in px. */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if (roundClip.setRadii(topLeft, topRight, bottomLeft, bottomRight)) {
            invalidate();
        }
    }

    /** The radii as {@link android.graphics.Path#addRoundRect} takes them: x and y per corner. */
    public float[] getCornerRadii() {
        return roundClip.getRadii();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!roundClip.isRounded()) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        roundClip.clip(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
