/*
 * A compound widget for picking a duration: a minute wheel and an hour wheel, only one of which is
 * shown at a time, plus a unit wheel that switches between them. Every styling setter forwards its
 * value to all three wheels in the shared list, and all wheels get the same date helper. Listeners
 * are wired in onAttachedToWindow. From then on, each wheel change reports a length in
 * milliseconds through notifyDateChanged. Minute and hour changes also post delayed checks that
 * snap every wheel back inside the optional min/max dates.
 */
package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.qualatec.ultracommon.R;

import app.datetime.CalendarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SingleTimeAndUnitPicker extends LinearLayout {

    /**
     * Receives a length in milliseconds, worked out from the selected unit. It is not a point in
     * time.
     */
    public interface OnDateChangedListener {
        void onDateChanged(long displayed);
    }

    public OnDateChangedListener dateChangedListener;

    /**
     * Handed to every wheel in the constructor. Its time zone is used by the date setters, getDate
     * and the min/max comparisons.
     */
    public CalendarHelper dateHelper = new CalendarHelper();
    /**
     * Holds the minute, hour and unit wheels in that order. Every loop over it also touches the
     * unit wheel.
     */
    public List<WheelPicker> pickers = new ArrayList<WheelPicker>();

    @NonNull
    public final WheelMinutePicker minutesPicker;
    @NonNull
    public final WheelHourPicker hoursPicker;
    @NonNull
    public final WheelTimeUnitPicker unitPicker;

    /**
     * Null means no upper bound, and the clamp runnable then skips its check.
     */
    @Nullable
    public Date maxDate;
    /**
     * Null means no lower bound. setMustBeOnFuture(true) overwrites it with the current instant.
     */
    @Nullable
    public Date minDate;

    public boolean isCyclic = true;
    public boolean mustBeOnFuture;
    public boolean hoursVisible = false;

    /**
     * Position reported by the unit wheel. 0 means minutes; any other value is treated as hours by
     * notifyDateChanged and the visibility switch.
     */
    public int selectedUnit;

    @NonNull
    public Date defaultDate;

    /**
     * Seeded from the device's 24-hour setting: a 24-hour device gives false.
     */
    public boolean isAmPm;

    public SingleTimeAndUnitPicker(Context context) {
        this(context, null);
    }

    public SingleTimeAndUnitPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before the findViewById calls, and the pickers
     * list must be filled before the helper loop and applyStyledAttributes, which both iterate it.
     */
    public SingleTimeAndUnitPicker(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        defaultDate = new Date();
        defaultDate.setTime(30*60*1000);

        isAmPm = !DateFormat.is24HourFormat(context);

        // Inflates into this view itself, so the wheels become children that findViewById can
        // locate.
        inflate(context, R.layout.bu_common_picker_single_time_unit, this);

        minutesPicker = findViewById(R.id.minutesPicker);
        hoursPicker = findViewById(R.id.hoursPicker);

        unitPicker = findViewById(R.id.unit_picker);

        pickers.addAll(Arrays.asList(minutesPicker, hoursPicker, unitPicker));

        for (WheelPicker picker: pickers) {
            picker.setDateHelper(dateHelper);
        }

        applyStyledAttributes(context, attrs);
    }

    public void setTextColor(int color) {
        for (WheelPicker picker: pickers) {
            picker.setItemTextColor(color);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelPicker picker: pickers) {
            picker.setSelectedItemTextColor(color);
        }
    }

    public void setTextSize(int size) {
        for (WheelPicker picker: pickers) {
            picker.setItemTextSize(size);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelPicker picker: pickers) {
            picker.setCurved(curved);
        }
    }

    public void setCurvedMaxAngle(int angle) {
        for (WheelPicker picker: pickers) {
            picker.setCurvedMaxAngle(angle);
        }
    }

    public void setSelectorColor(int color) {
    }

    public void setSelectorHeight(int height) {
    }

    public void setItemSpacing(int space) {
        for (WheelPicker picker: pickers) {
            picker.setItemSpace(space);
        }
    }

    public void setTextAlign(int align) {
        for (WheelPicker picker: pickers) {
            picker.setItemAlign(align);
        }
    }

    public Date getMaxDate() {
        return maxDate;
    }

    /**
     * The value goes through a Calendar, so the stored Date is a new object with the same instant;
     * the time zone does not shift it. A null argument reaches Calendar.setTime, which throws
     * instead of clearing the bound.
     */
    public void setMaxDate(Date maxDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(dateHelper.getTimeZone());
        calendar.setTime(maxDate);
        this.maxDate = calendar.getTime();
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(dateHelper.getTimeZone());
        calendar.setTime(minDate);
        this.minDate = calendar.getTime();
    }

    /**
     * Each wheel rebuilds its adapter right after the locale change, so the shown labels update at
     * once.
     */
    public void setCustomLocale(Locale locale) {
        for (WheelPicker picker: pickers) {
            picker.setCustomLocale(locale);
            picker.updateAdapter();
        }
    }

    public void setTypeface(Typeface typeface) {
        // A null typeface is ignored and the wheels keep their current one.
        if (typeface == null) {
            return;
        }
        for (WheelPicker picker: pickers) {
            picker.setTypeface(typeface);
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        hoursPicker.setIsAmPm(isAmPm);
    }

    /**
     * The unit wheel is always non-cyclic; only the minute and hour wheels take the argument.
     */
    public void setCyclic(boolean isCyclic) {
        for (WheelPicker picker: pickers) {
            if (picker instanceof WheelTimeUnitPicker){
                picker.setCyclic(false);
            } else{
                picker.setCyclic(isCyclic);
            }
        }
    }

    public void setDateHelper(CalendarHelper dateHelper) {
        this.dateHelper = dateHelper;
    }

    public void setDefaultDate(Date defaultDate) {
        // A null date is ignored, leaving the previous default in place.
        if (defaultDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(dateHelper.getTimeZone());
            calendar.setTime(defaultDate);
            this.defaultDate = calendar.getTime();

            adjustToMonthMaximum(calendar);

            // Each wheel gets the same stored Date object, not a separate copy per wheel.
            for (WheelPicker picker: pickers) {
                picker.setDefaultDate(this.defaultDate);
            }
        }
    }

    public final void adjustToMonthMaximum(@NonNull Calendar calendar) {
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (WheelPicker picker: pickers) {
            picker.setEnabled(enabled);
        }
    }

    public void setStepSizeHours(int sizeHours) {
        hoursPicker.setStepSizeHours(sizeHours);
    }

    public void setStepSizeMinutes(int stepSizeMinutes) {
        minutesPicker.setStepSizeMinutes(stepSizeMinutes);
    }

    /**
     * Both dates go through the shared helper's calendar. The scheduled clamp checks maxDate for
     * null before calling this.
     */
    public final boolean isAfterMaxDate(Date date) {
        Calendar calendarSelected = dateHelper.getCalendar(date);
        Calendar calendarMax = dateHelper.getCalendar(maxDate);

        return calendarSelected.after(calendarMax);
    }

    public final boolean isBeforeMinDate(Date date) {
        Calendar calendarSelected = dateHelper.getCalendar(date);
        Calendar calendarMin = dateHelper.getCalendar(minDate);

        return calendarSelected.before(calendarMin);
    }

    /**
     * Enabling it fixes minDate to the instant of the call, not to each later check. Disabling it
     * leaves any existing minDate as it was.
     */
    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
        if (mustBeOnFuture) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(dateHelper.getTimeZone());
            minDate = calendar.getTime();
        }
    }

    /**
     * Changes the zone on the helper currently held in dateHelper, which getDate and the date
     * setters read.
     */
    public void setTimeZone(TimeZone tz) {
        dateHelper.setTimeZone(tz);
    }

    public void setVisibleItemCount(int count) {
        for (WheelPicker picker: pickers) {
            picker.setVisibleItemCount(count);
        }
    }

    /**
     * Only switches the hour wheel's visibility. The unit listener later overrides it whenever the
     * unit changes.
     */
    public void setDisplayHours(boolean displayHours) {
        hoursVisible = displayHours;
        hoursPicker.setVisibility(displayHours? VISIBLE : GONE);
        setIsAmPm(this.isAmPm);
        hoursPicker.setIsAmPm(this.isAmPm);
    }

    private void setFontToAllPickers(int font) {
        // A font resource id of 0 or less is skipped. Otherwise the font is loaded again for each
        // wheel.
        if (font > 0) {
            for (int i = 0; i < pickers.size(); ++i) {
                pickers.get(i).setTypeface(ResourcesCompat.getFont(getContext(), font));
            }
        }
    }

    /**
     * Builds today's date in the helper's zone with the wheels' hour and minute and zeroed
     * seconds. For example, hour 14 and minute 5 give today at 14:05:00.000. The hour wheel is
     * read even while it is hidden.
     */
    public Date getDate() {
        int hours = hoursPicker.getCurrentHour();
        int min = minutesPicker.getCurrentMinute();

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeZone(dateHelper.getTimeZone());
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * Listeners are registered here rather than in the constructor. The method ends by pushing
     * defaultDate to all wheels.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        minutesPicker.setMinuteChangeListener(new WheelMinutePicker.MinuteChangeListener() {
            @Override
            public void onMinuteChanged(WheelMinutePicker picker, int position) {
                // The listener is notified before the clamp runs, so it may briefly see a value
                // outside the min/max range.
                notifyDateChanged();
                clampToRange(picker);
            }
        }).setMinuteSelectListener(new WheelMinutePicker.MinuteSelectListener() {});


        hoursPicker.setHourSelectListener(new WheelHourPicker.HourSelectListener() {}).setHourChangeListener(new WheelHourPicker.HourChangeListener() {
            @Override
            public void onHourChanged(WheelHourPicker picker, int position) {
                notifyDateChanged();
                clampToRange(picker);
            }
        });

        unitPicker.setUnitSelectListener(new WheelTimeUnitPicker.UnitSelectListener() {}).setUnitChangeListener(new WheelTimeUnitPicker.UnitChangeListener() {
            @Override
            public void onUnitChanged(int unitPosition) {

                // Stored before notifyDateChanged so the report uses the new unit.
                selectedUnit = unitPosition;

                if (unitPosition == 0) { //Minutes
                    minutesPicker.setVisibility(VISIBLE);
                    hoursPicker.setVisibility(GONE);
                } else {
                    minutesPicker.setVisibility(GONE);
                    hoursPicker.setVisibility(VISIBLE);
                }

                notifyDateChanged();
            }
        });

        // Passing the field to setDefaultDate copies it through a Calendar again and sends it to
        // every wheel.
        setDefaultDate(defaultDate);
    }

    /**
     * Schedules the lower-bound check first, then the upper-bound check, both with the same delay.
     */
    public final void clampToRange(WheelPicker picker) {
        scheduleMinClamp(picker);
        scheduleMaxClamp(picker);
    }


    /**
     * The check runs about 200 ms later on the triggering wheel's message queue, which gives the
     * wheel time to settle. If today's date with the current wheel time is after maxDate, every
     * wheel, the unit wheel included, is moved to the position its own getPositionByDate gives for
     * maxDate.
     */
    public final void scheduleMaxClamp(final WheelPicker triggeringPicker) {
        triggeringPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (maxDate != null && isAfterMaxDate(getDate())) {
                    for (WheelPicker picker : pickers) {
                        picker.setSelectedItemPosition(picker.getPositionByDate(maxDate));
                    }
                }
            }
        }, 200);
    }

    /**
     * Mirrors scheduleMaxClamp against minDate. Because getDate uses today's date, a minDate set
     * by setMustBeOnFuture is compared on the same day.
     */
    public final void scheduleMinClamp(final WheelPicker triggeringPicker) {
        triggeringPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (minDate != null && isBeforeMinDate(getDate())) {
                    for (WheelPicker picker : pickers) {
                        picker.setSelectedItemPosition(picker.getPositionByDate(minDate));
                    }
                }
            }
        }, 200);
    }

    /**
     * Both wheels are read, but only the one matching selectedUnit counts. For example, unit 0
     * with minute 15 gives 900,000 ms, and an hour unit with hour 2 gives 7,200,000 ms. Nothing is
     * sent when no listener is set.
     */
    public final void notifyDateChanged() {

        int hours = hoursPicker.getCurrentHour();
        int min = minutesPicker.getCurrentMinute();

        long millis;

        if (selectedUnit ==  0){ //Minutes
            // The 1000L literal makes the product long, so large wheel values cannot overflow int.
            // In int arithmetic, hours times 3,600,000 would overflow past 596 hours.
            millis = 60 * 1000L * min; //convert to ms
        } else { //Hours
            millis = 60 * 60 * 1000L * hours; //convert to ms
        }

        if (this.dateChangedListener != null) {
            this.dateChangedListener.onDateChanged(millis);
        }
    }


    /**
     * Apply the styleable parameters to our views.
     *
     * @param context The context.
     * @param attrs   Styleable attributes.
     */
    public final void applyStyledAttributes(final Context context, AttributeSet attrs) {
        // Reuses the SingleDateAndTimePicker styleable. When attrs is null, every value below
        // falls back to its default.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleDateAndTimePicker);
        final Resources resources = getResources();

        // Text colors, spacing and size fall back to library color and dimension resources when
        // the attribute is absent.
        setTextColor(typedArray
                .getColor(R.styleable.SingleDateAndTimePicker_picker_textColor,
                        ContextCompat.getColor(context, R.color.bu_common_picker_default_text_color)));
        setSelectedTextColor(typedArray
                .getColor(R.styleable.SingleDateAndTimePicker_picker_selectedTextColor,
                        ContextCompat.getColor(context, R.color.bu_common_picker_default_selected_text_color)));
        setSelectorColor(typedArray
                .getColor(R.styleable.SingleDateAndTimePicker_picker_selectorColor,
                        ContextCompat.getColor(context, R.color.bu_common_picker_default_selector_color)));
        setItemSpacing(typedArray
                .getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_itemSpacing,
                        resources.getDimensionPixelSize(R.dimen.wheelSelectorHeight)));
        // The curve angle is applied only when the attribute is present, so the wheels keep their
        // own default otherwise.
        if (typedArray.hasValue(R.styleable.SingleDateAndTimePicker_picker_curvedMaxAngle)) {
            setCurvedMaxAngle(typedArray
                    .getInteger(R.styleable.SingleDateAndTimePicker_picker_curvedMaxAngle, 1));
        }
        setSelectorHeight(typedArray
                .getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_selectorHeight,
                        resources.getDimensionPixelSize(R.dimen.wheelSelectorHeight)));
        setTextSize(typedArray
                .getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_textSize,
                        resources.getDimensionPixelSize(R.dimen.WheelItemTextSize)));
        setCurved(typedArray
                .getBoolean(R.styleable.SingleDateAndTimePicker_picker_curved, false));
        // The default is true, but setCyclic still keeps the unit wheel non-cyclic.
        setCyclic(typedArray
                .getBoolean(R.styleable.SingleDateAndTimePicker_picker_cyclic, true));
        // When true, this runs during construction, so minDate becomes the moment the view was
        // inflated.
        setMustBeOnFuture(typedArray
                .getBoolean(R.styleable.SingleDateAndTimePicker_picker_mustBeOnFuture, false));
        // Seven visible rows by default. Both step sizes default to 1.
        setVisibleItemCount(typedArray
                .getInt(R.styleable.SingleDateAndTimePicker_picker_visibleItemCount, 7));
        setStepSizeMinutes(typedArray
                .getInt(R.styleable.SingleDateAndTimePicker_picker_stepSizeMinutes, 1));
        setStepSizeHours(typedArray
                .getInt(R.styleable.SingleDateAndTimePicker_picker_stepSizeHours, 1));

        typedArray.getString(R.styleable.SingleDateAndTimePicker_picker_monthFormat);

        setTextAlign(typedArray
                .getInt(R.styleable.SingleDateAndTimePicker_picker_textAlign, 0));

        // Release the TypedArray so that it can be reused.
        typedArray.recycle();
    }

}
