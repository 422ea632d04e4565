/*
 * Draws one ring per clip rectangle, centred in it and sized by radius2. While checked, every ring
 * uses the accent colour; otherwise every ring uses the unselected colour. redraw replaces the
 * base version, so the passed and cursor handling in IndicatorDrawable does not apply here and the
 * three per-state hooks are left empty.
 */
package app.ui.indicator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.qualatec.baselib.R;

import util.ResourceUtils;

/**
 * 圆点指示器,选中时所有圆点使用强调色绘制
 */
public class CircleIndicatorDrawable extends IndicatorDrawable {

    /**
     * Ring radius, kept apart from the base radius. setRadius changes only the base field and so
     * does not resize the rings.
     */
    public int radius2;

    public CircleIndicatorDrawable(int unselectedColor, int passedColor, int selectedColor, int style,
            int strokeWidth, int radius, int radius2) {
        super(unselectedColor, passedColor, selectedColor, style, strokeWidth, radius);
        this.radius2 = radius2;

    }

    @Override
    public void drawSelected(RectF rectF) {
    }

    @Override
    public void drawPassed(RectF rectF) {
    }

    @Override
    public void drawUnselected(RectF rectF) {
    }

    /**
     * Runs from the base constructor, where strokeWidth is already assigned, so getStrokeWidth
     * returns the value that was passed in.
     */
    @Override
    public void initPaint() {
        super.initPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getStrokeWidth());
    }

    /**
     * The colour is read from resources on each call, so setSelectedColor has no effect on these
     * rings.
     */
    public void drawAccentDot(Rect rect) {
        paint.setColor(ResourceUtils.getAppColor(R.color.baselib_colorAccent));
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius2, paint);
    }

    public void drawPlainDot(Rect rect) {
        paint.setColor(getUnselectedColor());
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius2, paint);
    }

    @Override
    public void redraw() {
        // Until a canvas is attached, nothing is drawn.
        if (canvas == null) {
            return;
        }
        clearCanvas(canvas);
        int size = clipRects.size();

        for (int i = 0; i < size; i++) {
            Rect rect = clipRects.get(i);
            if (isChecked()) {
                drawAccentDot(rect);
            } else {
                drawPlainDot(rect);
            }
        }
    }
}
