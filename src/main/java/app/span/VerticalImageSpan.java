package app.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * An icon inside a line of text, placed by its vertical alignment (DynamicDrawableSpan.ALIGN_BOTTOM,
 * ALIGN_BASELINE or ALIGN_CENTER on the line), with horizontal margins in pixels on either side and
 * a vertical offset in pixels (negative moves it up).
 */
public class VerticalImageSpan extends ImageSpan {

    private final int marginLeft;
    private final int marginRight;
    private final int offsetY;

    public VerticalImageSpan(Drawable drawable, int marginLeft, int marginRight, int offsetY, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.offsetY = offsetY;
    }

    public VerticalImageSpan(Context context, Bitmap bitmap, int marginLeft, int marginRight, int offsetY, int verticalAlignment) {
        this(boundedDrawable(context, bitmap), marginLeft, marginRight, offsetY, verticalAlignment);
    }

    private static Drawable boundedDrawable(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int width = drawable.getBounds().width();
        int height = drawable.getBounds().height();
        if (fm != null && mVerticalAlignment == DynamicDrawableSpan.ALIGN_CENTER) {
            // The line grows to fit an icon taller than the text, evenly above and below.
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textHeight = textFm.descent - textFm.ascent;
            if (height > textHeight) {
                int extra = (height - textHeight) / 2;
                fm.ascent = textFm.ascent - extra;
                fm.descent = textFm.descent + (height - textHeight - extra);
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
        } else if (fm != null) {
            super.getSize(paint, text, start, end, fm);
        }
        return marginLeft + width + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        int transY;
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_CENTER) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            transY = y + (fm.descent + fm.ascent) / 2 - height / 2;
        } else if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY = y - height;
        } else {
            transY = bottom - height;
        }
        canvas.save();
        canvas.translate(x + marginLeft, transY + offsetY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
