package com.qualatec.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * FrameLayout whose content is clipped to rounded corners. The radii are set at run time by the
 * message bindings (for example only the two corners on one side, mirrored for right-to-left).
 */
public class DynamicRoundFrameLayout extends FrameLayout {

    private final RoundCornerClip roundClip = new RoundCornerClip();
    private ImageView stickerView;

    public DynamicRoundFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DynamicRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    /** Shows the sticker at the uri in an image view that fills this layout (added on first use). */
    public void setStickerUri(String uri) {
        if (stickerView == null) {
            stickerView = new ImageView(getContext());
            stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Glide.with(stickerView).load(uri).into(stickerView);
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
