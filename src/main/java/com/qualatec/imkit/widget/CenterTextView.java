/*
 * Draws the view's text through its own StaticLayout, centred across the full view width, in place
 * of TextView's own drawing. onSizeChanged builds the paint and layout. onDraw rebuilds them only
 * when the text object or the current text colour has changed since the last build.
 */
package com.qualatec.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {

    public StaticLayout layout;
    public TextPaint paint;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text, size and color are captured here, at each size change and when text or color differ at draw.
     */
    private void prepareLayout() {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), paint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is compared by reference, so setting a new but equal CharSequence still causes
        // a rebuild. layout stays null until onSizeChanged has run.
        if (layout.getText() != getText() || paint.getColor() != getCurrentTextColor()) {
            prepareLayout();
        }
        layout.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareLayout();
    }
}
