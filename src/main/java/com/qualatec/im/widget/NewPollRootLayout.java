package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the new-poll screen (activity_new_poll): holds the title bar, the question and the
 * option rows.
 */
public class NewPollRootLayout extends FrameLayout {

    public NewPollRootLayout(Context context) {
        super(context);
    }

    public NewPollRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPollRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
