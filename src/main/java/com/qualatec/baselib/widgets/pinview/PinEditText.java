package com.qualatec.baselib.widgets.pinview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a fixed-length code (verification code, PIN): one box per digit, the typed digits
 * drawn in their boxes. The listener hears every change and, once all boxes are filled, the whole
 * code. setErrorState draws the boxes in the error colour until it is turned off.
 */
public class PinEditText extends AppCompatEditText {

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence text);

        void onInputCompleted(CharSequence text);
    }

    private static final int PIN_LENGTH = 6;
    private static final int COLOR_NORMAL = Color.parseColor("#D9DCE1");
    private static final int COLOR_FOCUSED = Color.parseColor("#3370FF");
    private static final int COLOR_ERROR = Color.parseColor("#F54A45");

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float boxGap;
    private final float boxRadius;

    private OnTextChangedListener onTextChangedListener;
    private boolean errorState;

    public PinEditText(@NonNull Context context) {
        this(context, null);
    }

    public PinEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxGap = dp(8);
        boxRadius = dp(6);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        onTextChangedListener = listener;
    }

    /** Draws the boxes in the error colour (true) or the normal ones again (false). */
    public void setErrorState(boolean error) {
        if (errorState != error) {
            errorState = error;
            invalidate();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor sets the text before this object's fields exist.
        if (onTextChangedListener == null || text == null) {
            invalidate();
            return;
        }
        onTextChangedListener.onTextChanged(text);
        if (text.length() == PIN_LENGTH) {
            onTextChangedListener.onInputCompleted(text);
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = (width - boxGap * (PIN_LENGTH - 1)) / PIN_LENGTH;
        float half = boxPaint.getStrokeWidth() / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < PIN_LENGTH; i++) {
            float left = getPaddingLeft() + i * (boxWidth + boxGap);
            box.set(left + half, getPaddingTop() + half, left + boxWidth - half, getPaddingTop() + height - half);
            if (errorState) {
                boxPaint.setColor(COLOR_ERROR);
            } else if (isFocused() && i == Math.min(length, PIN_LENGTH - 1)) {
                boxPaint.setColor(COLOR_FOCUSED);
            } else {
                boxPaint.setColor(COLOR_NORMAL);
            }
            canvas.drawRoundRect(box, boxRadius, boxRadius, boxPaint);
            if (i < length) {
                float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
