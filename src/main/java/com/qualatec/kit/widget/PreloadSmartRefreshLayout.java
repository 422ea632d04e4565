package com.qualatec.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The refresh layout that holds the message lists (conversation screen and fragment); it is
 * declared in their layouts and used through the SmartRefreshLayout API.
 */
public class PreloadSmartRefreshLayout extends SmartRefreshLayout {

    public PreloadSmartRefreshLayout(Context context) {
        super(context);
    }

    public PreloadSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
