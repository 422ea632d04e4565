package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hour and minute wheels picking a time of day on a fixed day (the day of the default date).
 * getDate() is that day at the picked hour and minute (seconds cleared); every wheel change is
 * reported to the date-changed listeners with the time text ("HH:mm", or "h:mm a" in AM/PM mode).
 * In AM/PM mode the hour wheel shows 12, 1..11 and the half of the day stays that of the default
 * date.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    @NonNull
    public final WheelHourPicker hoursPicker;
    @NonNull
    public final WheelMinutePicker minutesPicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date defaultDate = new Date();
    private boolean isAmPm;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hoursPicker = new WheelHourPicker(context);
        minutesPicker = new WheelMinutePicker(context);
        addView(hoursPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(minutesPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        isAmPm = !DateFormat.is24HourFormat(context);
        hoursPicker.setIsAmPm(isAmPm);
        hoursPicker.setHourChangeListener((picker, position) -> notifyChanged());
        minutesPicker.setMinuteChangeListener((picker, position) -> notifyChanged());
        setDefaultDate(defaultDate);
    }

    /** Sets the day and shows its hour and minute on the wheels. */
    public void setDefaultDate(Date date) {
        if (date == null) {
            return;
        }
        defaultDate = date;
        hoursPicker.setDefaultDate(date);
        minutesPicker.setDefaultDate(date);
    }

    /** The default date's day at the wheels' hour and minute. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDate);
        int hour = hoursPicker.getCurrentHour();
        if (isAmPm && calendar.get(Calendar.AM_PM) == Calendar.PM) {
            hour += 12;
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutesPicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        hoursPicker.setIsAmPm(isAmPm);
    }

    public void setTextColor(int color) {
        hoursPicker.setItemTextColor(color);
        minutesPicker.setItemTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        hoursPicker.setSelectedItemTextColor(color);
        minutesPicker.setSelectedItemTextColor(color);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void notifyChanged() {
        Date date = getDate();
        String text = new java.text.SimpleDateFormat(isAmPm ? "h:mm a" : "HH:mm", Locale.getDefault()).format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(text, date);
        }
    }
}
