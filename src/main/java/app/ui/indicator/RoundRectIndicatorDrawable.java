/*
 * Draws each item as a rounded rectangle whose corner radius comes from getRadius, filled in the
 * colour for its state. Passed items also get an outline in strokeColor when that value is
 * non-zero. With the six-argument constructor strokeColor stays 0, so passed items are never
 * outlined.
 */
package app.ui.indicator;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 圆角矩形indicator
 */
public class RoundRectIndicatorDrawable extends IndicatorDrawable {

    public RoundRectIndicatorDrawable(int unselectedColor, int passedColor, int strokeColor,
            int selectedColor, int style, int strokeWidth, int radius) {
        super(unselectedColor, passedColor, strokeColor, selectedColor, style, strokeWidth, radius);
    }

    /**
     * A null rect, which getItemRect returns for an index out of range, draws nothing.
     */
    public final void drawRoundRect(int color, RectF rect) {
        if (rect == null) {
            return;
        }
        paint.setColor(color);

        canvas.drawRoundRect(rect, getRadius(), getRadius(), paint);

    }

    @Override
    public void drawSelected(RectF rectF) {
        // The style is set here so that no style left on paint by a previous draw call carries over.
        paint.setStyle(Paint.Style.FILL);
        drawRoundRect(getSelectedColor(), rectF);
    }

    @Override
    public void drawPassed(RectF rectF) {
        //实心部分
        paint.setStyle(Paint.Style.FILL);
        drawRoundRect(getPassedColor(), rectF);
        // A colour value of 0 means no outline, so fully transparent black cannot serve as an
        // outline colour.
        if (strokeColor != 0) {
            //描边
            paint.setStyle(Paint.Style.STROKE);
            // The width is set here because the paint is left in STROKE style afterwards; each
            // hook sets its own style before drawing.
            paint.setStrokeWidth(getStrokeWidth());
            drawRoundRect(strokeColor, rectF);
        }

    }

    @Override
    public void drawUnselected(RectF rectF) {
        paint.setStyle(Paint.Style.FILL);
        drawRoundRect(getUnselectedColor(), rectF);
    }

    public RoundRectIndicatorDrawable(int unselectedColor, int passedColor, int selectedColor, int style,
            int strokeWidth, int radius) {
        super(unselectedColor, passedColor, selectedColor, style, strokeWidth, radius);
    }
}
