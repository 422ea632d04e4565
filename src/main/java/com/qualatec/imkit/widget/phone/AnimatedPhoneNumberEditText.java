package com.qualatec.imkit.widget.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The phone number field of the login screens. Its hint text is the number format of the chosen
 * country (digits as '0', groups split by spaces, for example "000 000 0000"): PhoneNumberWatcher
 * puts the spaces of that format into the typed digits, and the part of the format that is not
 * typed yet is drawn after the text in the hint colour. With an empty hint text the field is a
 * plain edit text.
 */
public class AnimatedPhoneNumberEditText extends AppCompatEditText {
    private String hintText = "";
    private final TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedPhoneNumberEditText(Context context) {
        super(context);
    }

    public AnimatedPhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedPhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText == null ? "" : hintText;
        invalidate();
    }

    /** PhoneNumberWatcher calls this after it has put the format's spaces into the text. */
    public void onTextFormatted() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence text = getText();
        int typed = text == null ? 0 : text.length();
        if (hintText.isEmpty() || typed >= hintText.length() || getLayout() == null) {
            return;
        }
        hintPaint.set(getPaint());
        hintPaint.setColor(getCurrentHintTextColor());
        float x = getCompoundPaddingLeft() + getLayout().getLineWidth(0);
        float y = getExtendedPaddingTop() + getLayout().getLineBaseline(0);
        canvas.drawText(hintText, typed, hintText.length(), x, y, hintPaint);
    }
}
