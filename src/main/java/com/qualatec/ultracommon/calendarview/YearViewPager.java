package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Place of the year-selection pages in bu_common_calendar_view_main. No caller opens year
 * selection, so it has no pages and stays hidden.
 */
public class YearViewPager extends ViewPager {

    public YearViewPager(@NonNull Context context) {
        this(context, null);
    }

    public YearViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
