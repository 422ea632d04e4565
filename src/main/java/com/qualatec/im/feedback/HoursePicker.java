/*
 * Narrows a TimePicker to its hour wheel. The constructor walks the inflated view tree once. A
 * NumberPicker whose maximum equals hour12Max or hour24Max (12 and 23 by default) stays visible
 * and loses its selection divider. Every other NumberPicker, and every leaf view that is not a
 * ViewGroup, is hidden.
 */
package com.qualatec.im.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import feedback.picker.NumberPickerDividerHelper;

/**
 * @note 用户自定义组件 小时选择器
 */
public final class HoursePicker extends TimePicker {
    public static int hour12Max = 12;
    public static int hour24Max = 23;

    public HoursePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has built the child views, so the whole tree is already there when the
        // walk starts.
        hideNonHourPickers(this);
    }

    public final void hideNonHourPickers(ViewGroup group) {
        final int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                NumberPicker picker = (NumberPicker) child;
                if (picker.getMaxValue() != hour12Max && picker.getMaxValue() != hour24Max) {
                    child.setVisibility(GONE);
                } else {
                    NumberPickerDividerHelper.INSTANCE.clearSelectionDivider(picker);
                }
            } else if (child instanceof ViewGroup) {
                // Nested groups are walked recursively and stay visible themselves, so only their
                // leaves are judged.
                hideNonHourPickers((ViewGroup) child);
            } else {
                child.setVisibility(GONE);
            }
        }
    }
}
