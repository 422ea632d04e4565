package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wheel of the minutes 0..59 in steps of stepSizeMinutes.
 */
public class WheelMinutePicker extends WheelPicker<Integer> {

    public interface MinuteChangeListener {
        void onMinuteChanged(WheelMinutePicker picker, int position);
    }

    public interface MinuteSelectListener {
    }

    public int stepSizeMinutes = 1;
    public MinuteChangeListener minuteChangeListener;
    public MinuteSelectListener minuteSelectListener;

    public WheelMinutePicker(Context context) {
        super(context);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initItems() {
    }

    @Override
    public List<Integer> getItems(boolean clear) {
        // During the super constructor the step field is still 0, hence the fallback to 1.
        int step = stepSizeMinutes > 0 ? stepSizeMinutes : 1;
        List<Integer> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m += step) {
            minutes.add(m);
        }
        return minutes;
    }

    @Override
    public Integer getDefaultValue() {
        return defaultValue != null ? defaultValue : valueForDate(dateHelper.now());
    }

    @Override
    public Integer valueForDate(Date date) {
        int step = stepSizeMinutes > 0 ? stepSizeMinutes : 1;
        int minute = dateHelper.getMinute(date);
        return minute - minute % step;
    }

    @Override
    public String getFormattedValue(Integer value) {
        return String.format(getCurrentLocale(), "%02d", value);
    }

    @Override
    public void onItemSelected(int position, Integer item) {
        super.onItemSelected(position, item);
        if (minuteChangeListener != null) {
            minuteChangeListener.onMinuteChanged(this, position);
        }
    }

    public void setStepSizeMinutes(int stepSizeMinutes) {
        if (stepSizeMinutes > 0 && stepSizeMinutes < 60) {
            this.stepSizeMinutes = stepSizeMinutes;
            refreshItems();
        }
    }

    public int getCurrentMinute() {
        Integer value = getCurrentItemValue();
        return value == null ? 0 : value;
    }

    public WheelMinutePicker setMinuteChangeListener(MinuteChangeListener minuteChangeListener) {
        this.minuteChangeListener = minuteChangeListener;
        return this;
    }

    public WheelMinutePicker setMinuteSelectListener(MinuteSelectListener minuteSelectListener) {
        this.minuteSelectListener = minuteSelectListener;
        return this;
    }
}
