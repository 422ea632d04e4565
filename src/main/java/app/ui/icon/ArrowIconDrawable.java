/*
 * Draws a downward arrow across the drawable's bounds: a vertical shaft down the middle meeting a
 * V-shaped head whose point is at the bottom centre, painted with mPaint. The path is rebuilt only
 * when the bounds size changes.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

public class ArrowIconDrawable extends PaintDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public final Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Both cached sizes start at 0, so the first draw with non-empty bounds builds the path
        // and later draws of the same size reuse it.
        if (cachedWidth != width || cachedHeight != height) {
            // Thickness r scales with width using integer division: 225 wide gives r = 30, a
            // 30-wide shaft; r_ (about 21.2) and p (about 42.4) offset that thickness along the
            // 45-degree arms.
            final int r = 30 * width / 225;
            path.reset();
            final float r_ = r * (float) Math.sqrt(2) / 2;
            final float p = r / ((float) Math.sqrt(2) / 2);
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(r_, height / 2f - r_);
            path.lineTo(width / 2f - r / 2f, height - p - r / 2f);
            path.lineTo(width / 2f - r / 2f, 0);
            path.lineTo(width / 2f + r / 2f, 0);
            path.lineTo(width / 2f + r / 2f, height - p - r / 2f);
            path.lineTo(width - r_, height / 2f - r_);
            path.lineTo(width, height / 2f);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, mPaint);
    }
}
