package com.qualatec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image-only control that shows its word (its content description) under its image: the word has its own
 * room at the bottom (the image stands above it), the control is at least as wide as the word, and the word is
 * light on a dark background, dark on a light one (the nearest solid background behind it), with a halo of the
 * other colour so that it reads over a picture too. A hidden control hides its word with it.
 */
public class WordImageButton extends AppCompatImageButton {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int wordRoom = -1;

    public WordImageButton(Context context) {
        this(context, null);
    }

    public WordImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public WordImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence word = getContentDescription();
        if (wordRoom < 0 && !TextUtils.isEmpty(word)) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            wordRoom = (int) Math.ceil(metrics.descent - metrics.ascent);
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + wordRoom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wordRoom > 0 && word != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int wide = (int) Math.ceil(paint.measureText(word.toString())) + getPaddingLeft() + getPaddingRight() + wordRoom / 2;
            if (wide > getMeasuredWidth()) {
                setMeasuredDimension(resolveSize(wide, widthMeasureSpec), getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (wordRoom <= 0 || TextUtils.isEmpty(word)) {
            return;
        }
        boolean dark = onDark();
        paint.setColor(dark ? Color.WHITE : 0xFF1A1A1A);
        paint.setShadowLayer(wordRoom / 6f, 0, 0, dark ? 0xCC000000 : 0xCCFFFFFF);
        CharSequence shown = TextUtils.ellipsize(word, paint, getWidth(), TextUtils.TruncateAt.END);
        float baseline = getHeight() - (getPaddingBottom() - wordRoom) - paint.getFontMetrics().descent;
        if (getScaleX() < 0) { // a mirrored control (the back camera's Flip) mirrors its image, not its word
            canvas.scale(-1, 1, getWidth() / 2f, 0);
        }
        canvas.drawText(shown, 0, shown.length(), getWidth() / 2f, baseline, paint);
    }

    /** The nearest solid background behind the control is dark (a light page when none is found). */
    private boolean onDark() {
        for (View view = this; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            Drawable background = view.getBackground();
            if (view != this && background instanceof ColorDrawable && Color.alpha(((ColorDrawable) background).getColor()) > 0x80) {
                int color = ((ColorDrawable) background).getColor();
                return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
            }
        }
        return false;
    }
}
