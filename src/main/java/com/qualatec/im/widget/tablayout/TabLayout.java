package com.qualatec.im.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a pager: Material's TabLayout. In a right-to-left layout it sits over
 * an RtlViewPager, which keeps the tab order and the page order the same.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
