package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text with a drawable beside it that a search result section shows as its "more" button. */
public class ConsumerDrawableTextView extends AppCompatTextView {

    public ConsumerDrawableTextView(Context context) {
        super(context);
    }

    public ConsumerDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
