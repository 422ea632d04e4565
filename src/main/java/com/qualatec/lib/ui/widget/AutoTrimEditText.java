/*
 * An EditText that behaves like AppCompatEditText, except that getTextString returns its current
 * text with leading and trailing whitespace removed.
 */
package com.qualatec.lib.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 这个EditText中的文本 getTextString的时候，会自动去除前后的空格
 */
public class AutoTrimEditText extends AppCompatEditText {
    public AutoTrimEditText(Context context) {
        super(context);
    }

    public AutoTrimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTrimEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** super#getText()的String内容时,自动去除前后的空格 */
    public String getTextString() {
        // The trim works on the String made by toString, so the text shown in the field is left
        // unchanged.
        Editable text = super.getText();
        if (text != null) {
            return text.toString().trim();
        }
        // A null Editable gives an empty string, so callers never get null back.
        return "";
    }

}
