/*
 * Draws each item as a horizontal line near the bottom of its item rectangle, in the colour for
 * that item's state. All three hooks paint through drawLine, which ignores a null rectangle.
 */
package app.ui.indicator;

import android.graphics.Paint;
import android.graphics.RectF;

public class LineIndicatorDrawable extends IndicatorDrawable {


    public LineIndicatorDrawable(int unselectedColor, int passedColor, int selectedColor, int style,
            int strokeWidth, int radius) {
        super(unselectedColor, passedColor, selectedColor, style, strokeWidth, radius);
    }

    public final void drawLine(int color, RectF rect) {
        if (rect == null) {
            return;
        }
        paint.setColor(color);

        // The line sits one stroke width above the item bottom, which getItemRect has already
        // raised by that width. Example: raw bottom 40 with stroke 4 gives an item bottom of 36
        // and a line at 32.
        canvas.drawLine(rect.left, rect.bottom - getStrokeWidth(), rect.right,
                rect.bottom - getStrokeWidth(), paint);
    }

    @Override
    public void drawSelected(RectF rectF) {
        drawLine(getSelectedColor(), rectF);
    }

    @Override
    public void drawPassed(RectF rectF) {
        drawLine(getPassedColor(), rectF);
    }

    @Override
    public void drawUnselected(RectF rectF) {
        drawLine(getUnselectedColor(), rectF);
    }

    @Override
    public void initPaint() {
        super.initPaint();
        paint.setStyle(Paint.Style.FILL);
        // The paint's stroke width sets the thickness of each drawn line.
        paint.setStrokeWidth(getStrokeWidth());
    }
}
