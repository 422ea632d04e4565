package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wheel of the hours in steps of stepSizeHours: 0..23, or 1..12 in AM/PM mode.
 */
public class WheelHourPicker extends WheelPicker<Integer> {

    public interface HourChangeListener {
        void onHourChanged(WheelHourPicker picker, int position);
    }

    public interface HourSelectListener {
    }

    public boolean isAmPm;
    public int stepSizeHours = 1;
    public HourChangeListener hourChangeListener;
    public HourSelectListener hourSelectListener;

    public WheelHourPicker(Context context) {
        super(context);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initItems() {
    }

    @Override
    public List<Integer> getItems(boolean clear) {
        // During the super constructor the step field is still 0, hence the fallback to 1.
        int step = stepSizeHours > 0 ? stepSizeHours : 1;
        List<Integer> hours = new ArrayList<>();
        if (isAmPm) {
            hours.add(12);
            for (int h = step; h < 12; h += step) {
                hours.add(h);
            }
        } else {
            for (int h = 0; h < 24; h += step) {
                hours.add(h);
            }
        }
        return hours;
    }

    @Override
    public Integer getDefaultValue() {
        return defaultValue != null ? defaultValue : valueForDate(dateHelper.now());
    }

    @Override
    public Integer valueForDate(Date date) {
        int step = stepSizeHours > 0 ? stepSizeHours : 1;
        if (isAmPm) {
            // Calendar.HOUR gives 0 for noon and midnight, which the wheel shows as 12.
            int hour = dateHelper.getHour(date);
            hour = hour - hour % step;
            return hour == 0 ? 12 : hour;
        }
        int hour = dateHelper.getHourOfDay(date);
        return hour - hour % step;
    }

    @Override
    public void onItemSelected(int position, Integer item) {
        super.onItemSelected(position, item);
        if (hourChangeListener != null) {
            hourChangeListener.onHourChanged(this, position);
        }
    }

    public void setIsAmPm(boolean isAmPm) {
        if (this.isAmPm != isAmPm) {
            // Keep the hour of the day across the switch.
            int hour = getCurrentHour();
            this.isAmPm = isAmPm;
            refreshItems();
            int shown = isAmPm ? (hour % 12 == 0 ? 12 : hour % 12) : hour;
            int index = getItems(false).indexOf(shown);
            setSelectedItemPosition(Math.max(index, 0));
        }
    }

    public void setStepSizeHours(int stepSizeHours) {
        if (stepSizeHours > 0 && stepSizeHours < 24) {
            this.stepSizeHours = stepSizeHours;
            refreshItems();
        }
    }

    /**
     * The selected hour; in AM/PM mode 12 reads as 0.
     */
    public int getCurrentHour() {
        Integer value = getCurrentItemValue();
        if (value == null) {
            return 0;
        }
        return isAmPm && value == 12 ? 0 : value;
    }

    public WheelHourPicker setHourChangeListener(HourChangeListener hourChangeListener) {
        this.hourChangeListener = hourChangeListener;
        return this;
    }

    public WheelHourPicker setHourSelectListener(HourSelectListener hourSelectListener) {
        this.hourSelectListener = hourSelectListener;
        return this;
    }
}
