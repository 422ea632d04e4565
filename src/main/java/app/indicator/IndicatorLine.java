/*
 * Draws one vertical line on the inherited canvas, centered horizontally in the clip rectangle
 * that `flags` indexes in `clipRects`. The line's length is `inset`, and it is centered vertically
 * in that rectangle. `drawIndicator` decides whether to draw: it clears the canvas when the
 * indicator is switched off or when `flags` has no matching rectangle. The setters for color and
 * line width also update the shared `Paint`. They do not redraw, so a caller must call `refresh`
 * to see the change.
 */
package app.indicator;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.ColorInt;

import canvas.draw.CanvasDrawer;

public class IndicatorLine extends CanvasDrawer {
    public boolean enabled3;

    public int spacing;

    public int lineWidth;

    @ColorInt
    public int color;

    public int inset;

    public Paint paint;


    /**
     * `initPaint` reads `color` and `lineWidth`, so it must run after both fields are assigned.
     */
    public IndicatorLine(boolean enabled, int spacing, int lineWidth, int inset, @ColorInt int color) {
        super();
        this.enabled3 = enabled;
        this.spacing = spacing;
        this.lineWidth = lineWidth;
        this.color = color;
        this.inset = inset;
        initPaint();
    }

    @Override
    public void setFlags(int flags) {
        super.setFlags(flags);
    }

    /**
     * 刷新状态
     */
    public void refresh() {
        drawIndicator();
    }


    /**
     * 在canvas里面画指示器
     */
    public void drawIndicator() {
        // Each early exit clears the canvas rather than just returning. That way a line drawn
        // earlier does not stay visible once the indicator is switched off through `enabled3` or
        // the inherited enabled state.
        if (!enabled3) {
            clearLine();
            return;
        }

        if (!isEnabled()) {
            clearLine();
            return;
        }

        // Without this bound check, a `flags` value past the last rectangle would make
        // `clipRects.get` throw. For example, with 3 rectangles, `flags` 3 clears the canvas
        // instead.
        if (flags >= clipRects.size()) {
            clearLine();
            return;
        }

        // Clearing first removes the line for the previous `flags` value, so only one indicator is
        // visible at a time.
        clearCanvas(canvas);

        drawIndicatorLine();
    }


    /***
     * * 在canvas里面画指示器
     */
    public final void drawIndicatorLine() {
        Rect rect = clipRects.get(flags);
        // Worked example: a rect with centerX 100 gives x = 100. Height 40 and
        // inset 20 give startY 10 and stopY 30. If inset is larger than the height, startY is
        // clamped to 0.
        int lineHolder = rect.centerX();
        int startY = Math.max((rect.height() - inset) / 2, 0);
        int stopY = startY + inset;
        canvas.drawLine(lineHolder, startY, lineHolder, stopY, paint);
    }

    //////////get set 方法
    public int getColor() {
        return color;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Replaces `paint` with a new instance built from the current fields. Later changes go through
     * `setColor` and `setLineWidth`, which mutate this same instance.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
    }

    /**
     * 设置指示器颜色
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * 设置间距
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 设置线宽
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        paint.setStrokeWidth(lineWidth);
    }

    /**
     * 清空画布
     */
    public final void clearLine() {
        clearCanvas(canvas);
    }

    /**
     * 设置可用
     */
    public void setEnabled2(boolean enabled3) {
        // Only stores the flag. The canvas keeps its current content until `refresh` runs
        // `drawIndicator` again.
        this.enabled3 = enabled3;
    }
}
