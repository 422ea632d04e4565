package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** One colour of an editor's colour row (IMGColorGroup): a radio button that stands for its colour. */
public class IMGColorRadio extends AppCompatRadioButton {
    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setButtonTintList(android.content.res.ColorStateList.valueOf(color));
    }
}
