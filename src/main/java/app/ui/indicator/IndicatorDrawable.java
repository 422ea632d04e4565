/*
 * Abstract base for indicators drawn as a row of items onto a CanvasDrawer canvas, one item per
 * rectangle in clipRects. redraw clears the canvas and asks the subclass to paint each item as
 * passed, selected or unselected, treating the inherited flags value as the index of the current
 * item. Most setters store the value and redraw at once; setRadius and setStrokeWidth redraw only
 * for certain style numbers. Subclasses supply the three draw hooks and may extend initPaint,
 * which both constructors call after every field is assigned.
 */
package app.ui.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

import canvas.draw.CanvasDrawer;

/**
 * IndicatorDrawable作为指示器的基类
 * <p>
 * 所有的Drawable都是由多个单个绘制的Item组成,所以基类中会将单元Item的绘制抽象出来
 * 具体的单元Item绘制方式交给子类去实现
 */
public abstract class IndicatorDrawable extends CanvasDrawer {

    public @ColorInt
    int unselectedColor; //未选中颜色
    public @ColorInt
    int passedColor; //已经通过颜色
    public @ColorInt
    int selectedColor; //当前选中颜色
    /**
     * Set only by the seven-argument constructor; otherwise it stays 0.
     */
    public @ColorInt
    int strokeColor; //描边颜色

    public int style;
    public int strokeWidth;
    public int radius;

    public boolean checked; //是否选中

    /**
     * The two constructors differ only in strokeColor. In the other one it comes before
     * selectedColor, so swapping argument positions silently mixes up the colours.
     */
    public IndicatorDrawable(int unselectedColor, int passedColor, int selectedColor, int style, int strokeWidth, int radius) {
        this.unselectedColor = unselectedColor;
        this.passedColor = passedColor;
        this.selectedColor = selectedColor;
        this.style = style;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        // initPaint is overridable and runs inside this constructor, so a subclass override
        // executes before the subclass's own fields are assigned.
        initPaint();
    }

    public IndicatorDrawable(int unselectedColor, int passedColor, int strokeColor, int selectedColor, int style, int strokeWidth, int radius) {
        this.unselectedColor = unselectedColor;
        this.passedColor = passedColor;
        this.strokeColor = strokeColor;
        this.selectedColor = selectedColor;
        this.style = style;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        initPaint();
    }

    @Override
    public Canvas getCanvas() {
        return canvas;
    }

    /**
     * 遍历当前所有的Clip Rect , 绘制所有Item
     * <p>
     * 会过滤掉当前选中的item
     */
    public void redraw() {
        if (canvas == null) {
            return;
        }
        clearCanvas(canvas);
        int size = clipRects.size();
        // Example with five rects, flags 2, enabled and not checked: items 0 and 1 are drawn
        // passed, item 2 is skipped, items 3 and 4 are drawn unselected, and item 2 is then drawn
        // passed. When not enabled, items 2 to 4 all follow checked.
        for (int i = 0; i < size; ++i) {
            // When enabled, the cursor item (index flags) is skipped here and drawn last as passed,
            // on top of its neighbours.
            if (i == flags && isEnabled()) {
                continue;
            }

            RectF itemRect = getItemRect(i);
            if (i < flags) {
                drawPassed(itemRect);
            } else if (checked) {
                drawSelected(itemRect);
            } else {
                drawUnselected(itemRect);
            }
        }
        // If flags is outside the rect range, getItemRect returns null, and the subclasses' draw
        // helpers ignore a null rect.
        if (isEnabled()) {
            drawPassed(getItemRect(flags));
        }
    }

    /**
     * Redraws at once, so toggling the state repaints immediately.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        redraw();
    }

    public abstract void drawSelected(RectF rect);

    public abstract void drawPassed(RectF rect);

    public abstract void drawUnselected(RectF rect);

    /**
     * Returns null for an index out of range. Style 3 uses the raw rect. Otherwise the top is
     * inset by half the stroke width, the bottom by the full width, the first item's left by half,
     * and the last item's right by half. Example: stroke 5 and rect (0,0,100,40) at index 0 of 3
     * give (2,2,100,35). With a single item, only the left is inset.
     */
    public RectF getItemRect(int index) {
        if (index < 0 || index >= clipRects.size()) {
            return null;
        }

        Rect rect = clipRects.get(index);
        if (this.style == 3) {
            return new RectF(rect);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int btm = rect.bottom;
        if (index == 0) {
            // 过滤掉 第一个和最后一个Item的margin 避免截断
            left += strokeWidth / 2;
        } else if (index == clipRects.size() - 1) {
            right -= strokeWidth / 2;
        }

        // 避免截断问题 此处减去strokeWidth
        return new RectF(left, top + strokeWidth / 2, right, btm - strokeWidth);
    }

    public Paint paint;

    /**
     * Sets anti-aliasing and the unselected colour only; subclasses choose the paint style.
     */
    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(unselectedColor);
    }

    public boolean isChecked() {
        return checked;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public int getRadius() {
        return radius;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getPassedColor() {
        return passedColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStyle() {
        return style;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        redraw();
    }

    /**
     * Only styles 1 and 2 repaint; other styles keep the value for the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        if (style == 1 || style == 2) {
            redraw();
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        redraw();
    }

    public void setPassedColor(int passedColor) {
        this.passedColor = passedColor;
        redraw();
    }

    /**
     * For other styles the paint keeps its old width and nothing is repainted.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (style == 1 || style == 3) {
            paint.setStrokeWidth(strokeWidth);
            redraw();
        }
    }
}
