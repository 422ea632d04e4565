package com.qualatec.contact.kit.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The contact kit's tab strip (the groups screen's created / joined tabs): Material's TabLayout,
 * under the name its layouts inflate.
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
