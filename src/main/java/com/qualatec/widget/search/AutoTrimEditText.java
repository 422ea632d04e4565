/*
 * An AppCompatEditText that adds one accessor returning its current text with leading and trailing
 * whitespace removed.
 */
package com.qualatec.widget.search;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AutoTrimEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AutoTrimEditText(Context context) {
        super(context);
    }

    public AutoTrimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTrimEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the trimmed content, e.g. "  bob " gives "bob"; a null Editable gives an empty
     * string rather than null.
     */
    public String getTextString() {
        Editable text = super.getText();
        if (text != null) {
            return text.toString().trim();
        }
        return "";
    }
}
