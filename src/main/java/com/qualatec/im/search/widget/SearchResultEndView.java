/*
 * Footer shown at the end of search results. All four constructors chain into the last one, which
 * inflates a fixed layout and attaches it to this RelativeLayout. The view keeps no state and has
 * no setters, so it shows exactly what the layout defines.
 */
package com.qualatec.im.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.qualatec.im.search.R;

public class SearchResultEndView extends RelativeLayout {

    public SearchResultEndView(Context context) {
        this(context, null);
    }

    public SearchResultEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchResultEndView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_result_end, this, true);
    }
}
