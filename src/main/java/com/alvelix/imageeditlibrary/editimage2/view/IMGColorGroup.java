package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** An editor's colour row: one IMGColorRadio is checked, and its colour is the pen's. */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked radio's colour; white while none is checked. */
    public int getCheckColor() {
        IMGColorRadio radio = findViewById(getCheckedRadioButtonId());
        return radio != null ? radio.getColor() : Color.WHITE;
    }
}
