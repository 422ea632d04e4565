/*
 * Scales the drawable uniformly so it covers the whole padded area of the view and pins it to the
 * top-left corner, so any excess is cut off on the right or at the bottom. setScale replaces the
 * whole matrix, leaving no translation, and the MATRIX scale type set by each constructor makes
 * the view use that matrix.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView reliable do allineato in alto.
 *
 * <p>
 * ImageView scaling e posizionando l'immagine in modo da riempire totalemnte la view
 * ma sempre allineata in alto
 */

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    public final void applyTopCrop() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();

        // Cross-multiplied aspect check: a relatively wider image fits the height and overflows
        // right, otherwise it fits the width and overflows down; e.g. 100x300 in a 100x200 area
        // gives 20000 vs 30000, so scale is 1 and the bottom 100 px are cut.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCrop();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame stores the new bounds, so it still sees the old size;
        // onLayout repeats it once the new size is in place.
        applyTopCrop();
        return super.setFrame(l, t, r, b);
    }
}
