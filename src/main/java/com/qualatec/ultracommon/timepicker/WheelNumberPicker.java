package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class WheelNumberPicker extends WheelPicker<Integer> {
    public OnValueChangedListener changedListener;

    public WheelNumberPicker(Context context) {
        super(context);
    }

    public WheelNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Falls back to 1 when defaultValue is null or 0, since the wheel's values start at 1.
     */
    @Override
    public Integer getDefaultValue() {
        if (defaultValue == null || defaultValue == 0)
            return 1;
        else
            return defaultValue;
    }

    @Override
    public void onItemSelected(int position, Integer item) {
        // The base handling runs before the listener is told.
        super.onItemSelected(position, item);
        if (changedListener != null) {
            changedListener.onValueChanged(position, item);
        }
    }

    @Override
    public void initItems() {
        // Items come from getItems, so nothing is prepared here.
        return;
    }

    @Override
    public List<Integer> getItems(boolean clear) {
        List<Integer> list = new ArrayList<>();
        // 99 values from 1 to 99, so position p holds value p + 1.
        for (int i = 1; i <= 99; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * set change listener.
     *
     * @param changedListener listener for number changing.
     */
    public void setChangedListener(OnValueChangedListener changedListener) {
        this.changedListener = changedListener;
    }


    /**
     * A callback interface invoked when the wheel picker's selected item is changed
     */
    public interface OnValueChangedListener {
        /**
         * Callback method to be invoked when current item changed
         *
         * @param value the selected value
         */
        void onValueChanged(int position, Integer value);
    }
}
