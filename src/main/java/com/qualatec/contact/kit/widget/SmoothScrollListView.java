package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The contacts list, which can jump to a position either at once or by a smooth scroll (used by
 * the letter index).
 */
public class SmoothScrollListView extends ListView {

    public SmoothScrollListView(Context context) {
        super(context);
    }

    public SmoothScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Brings position to the top of the list; smooth scrolls there when animate is true, else
     * selects it at once.
     */
    public void scrollToPosition(int position, boolean animate) {
        if (animate) {
            smoothScrollToPositionFromTop(position, 0);
        } else {
            setSelection(position);
        }
    }
}
