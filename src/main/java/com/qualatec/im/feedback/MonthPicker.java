/*
 * Trims a DatePicker so it shows only the wheels with a small maximum. After the constructor
 * returns, initPickers walks the view tree. It hides every NumberPicker whose maximum is above
 * minYear, along with every leaf that is not a ViewGroup. Each remaining NumberPicker gets half of
 * the picker's measured width, zero side margins and no selection divider.
 */
package com.qualatec.im.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import feedback.picker.NumberPickerDividerHelper;

/**
 * @note 用户自定义组件 月日期选择器
 */
public final class MonthPicker extends DatePicker {

    public static int minYear = 1900;

    public MonthPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Deferred with post so the walk runs after the constructor returns; inside the
        // constructor getMeasuredWidth would still be 0, giving the kept wheels zero width.
        post(this::initPickers);
    }

    public final void adjustPickers(ViewGroup group) {
        final int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                // Only the wheel's maximum is compared: with minYear at 1900, a wheel whose
                // maximum is 2100 is hidden, while wheels whose maximum is 12 or 31 stay.
                if (((NumberPicker) child).getMaxValue() > minYear) {
                    child.setVisibility(View.GONE);
                } else {
                    //宽度
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // Half of the picker's measured width, e.g. 1080 px gives each kept wheel 540
                    // px, so two kept wheels fill the row.
                    params.width = getMeasuredWidth()/2;
                    //间距
                    params.setMarginStart(0);
                    params.setMarginEnd(0);
                    // Setting the params again makes the view lay out with the new width and
                    // margins.
                    child.setLayoutParams(params);
                    NumberPickerDividerHelper.INSTANCE.clearSelectionDivider((NumberPicker) child);
                }
            } else if (child instanceof ViewGroup) {
                adjustPickers((ViewGroup) child);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    public final void initPickers() {
        adjustPickers(this);
    }
}
