package com.qualatec.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The content area of the base activities: their setContentView adds each page here, and the
 * flipper shows one page at a time.
 */
public class ContentViewFlipper extends ViewFlipper {

    public ContentViewFlipper(Context context) {
        super(context);
    }

    public ContentViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
