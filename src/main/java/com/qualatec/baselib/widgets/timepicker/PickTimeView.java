/*
 * Builds a three-column chooser from MyNumberPicker instances, with day, hour and minute columns
 * side by side. timeMillis holds the selected instant; each constructor builds the layout, which
 * sets timeMillis to now, and then fills the pickers from it. The day and hour columns show five
 * labels, two before and two after the current value, and are re-centered after each change, so
 * every scroll shifts the instant and rebuilds the labels. onValueChange applies each scroll to
 * timeMillis and puts back the larger units, so an hour change stays on its day and a minute
 * change stays in its hour.
 */
package com.qualatec.baselib.widgets.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener
{
    public Context context;
    public MyNumberPicker dayPicker;
    public MyNumberPicker hourPicker;
    public MyNumberPicker minutePicker;

    /**
     * Left margin in dp placed before the hour and minute columns; converted by dpToPx in
     * initLayout.
     */
    public int pickerMarginDp = 12;// 选择器间隔
    /**
     * The selected instant in epoch milliseconds; every picker change is applied to it, and the
     * day and hour labels are regenerated from it.
     */
    public long timeMillis;

    public final int defaultStep = 15;//默认分钟步长
    /**
     * Minutes added for each slot the minute picker moves; changed by setmMinutesAddSize.
     */
    public int minuteStep = defaultStep;//分钟步长

    public interface OnSelectedChangeListener
    {
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener)
    {
    }

    /**
     * Changes only the arithmetic step, not the labels in minutesList; keeping the two consistent
     * also needs setMinutes.
     */
    public void setmMinutesAddSize(int minutesAddSize)
    {
        this.minuteStep = minutesAddSize;
    }

    /**
     * One label per 15-minute slot, matching defaultStep; setupPickers sets the minute picker's
     * max value from this array's length.
     */
    public String[] minutesList = new String[]{"00", "15", "30", "45"};

    /**
     * initLayout must come before setupPickers, because it creates the pickers and sets
     * timeMillis, and setupPickers needs both.
     */
    public PickTimeView(Context context)
    {
        super(context);
        this.context = context;
        initLayout();
        setupPickers();
    }

    public PickTimeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initLayout();
        setupPickers();
    }

    public PickTimeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
        setupPickers();
    }

    public final int dpToPx(int dp)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 12 dp at density 2.0 gives 24.5, truncated to 24.
        return (int) (dp * dm.density + 0.5f);
    }

    public final void initLayout()
    {
        // This view stacks vertically and holds one horizontal row containing the three pickers.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout pickerLayout = new LinearLayout(context);
        pickerLayout.setOrientation(LinearLayout.HORIZONTAL);
        pickerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pickerLayout.setGravity(Gravity.CENTER);
        dayPicker = new MyNumberPicker(context);
        hourPicker = new MyNumberPicker(context);
        minutePicker = new MyNumberPicker(context);

        // 阻止内部输入框获取焦点
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout.LayoutParams pickerWrapLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The day column's weight of 2 against 1 for each of the others gives it half of any spare
        // horizontal space.
        pickerWrapLP.weight = 2;
        pickerWrapLP.setMargins(0, 0, 0, 0);
        dayPicker.setLayoutParams(pickerWrapLP);
        // A fresh params object for the hour column; the minute column shares this same instance,
        // so both get the same margin and weight.
        pickerWrapLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pickerWrapLP.weight = 1;
        pickerWrapLP.setMargins(dpToPx(pickerMarginDp), 0, 0, 0);
        hourPicker.setLayoutParams(pickerWrapLP);
        minutePicker.setLayoutParams(pickerWrapLP);

        dayPicker.setOnValueChangedListener(this);
        hourPicker.setOnValueChangedListener(this);
        minutePicker.setOnValueChangedListener(this);

        pickerLayout.addView(dayPicker);
        pickerLayout.addView(hourPicker);
        pickerLayout.addView(minutePicker);
        addView(pickerLayout);
        // Sets timeMillis here, so setupPickers in the constructor has an instant to build labels
        // from.
        resetTime();
    }

    public final void setupPickers()
    {
        dayPicker.setMinValue(0);
        // Five slots, one for each of the five labels built in updateDayPicker.
        dayPicker.setMaxValue(4);//一个页面可见两个上拉和下拉  超出范围不可以滑动
        updateDayPicker(timeMillis);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(4);
        updateHourPicker(timeMillis);
        // The label count determines the range: max is set to length - 1, so index 0 is the first
        // label.
        minutePicker.setDisplayedValues(minutesList);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minutesList.length - 1);
        updateMinutePicker(timeMillis);
    }

    public final void resetTime()
    {
        timeMillis = Calendar.getInstance().getTimeInMillis();
    }

    public void setMinutes(String[] minutes)
    {
        // Only the labels change; the max value set in setupPickers stays until setupPickers runs
        // again, so an array of a different length leaves the range as it was.
        minutesList = minutes;
        minutePicker.setDisplayedValues(minutesList);
    }

    public void setMin(int min)
    {
        // Takes a slot index into the minute labels, not a minute count, and leaves timeMillis
        // unchanged.
        minutePicker.setValue(min);
    }


    public void setTimeMillis(long mTimeMillis)
    {
        // Zero is treated as no time: it resets timeMillis to now but leaves the picker labels as
        // they were.
        if (mTimeMillis != 0)
        {
            this.timeMillis = mTimeMillis;
            setupPickers();
            postInvalidate();
        }
        else
        {
            resetTime();
        }
    }


    public final void updateDayPicker(long initTimeMillis)
    {
        // Index 2 holds the given day, and indexes 0-1 and 3-4 hold the two days before and after
        // it. Calendar.add rolls across month and year ends, so a month's last day is followed by
        // the next month's first.
        int maxValue = 5;
        String[] displayedValues = new String[maxValue];
        // The English locale keeps the month and weekday names the same whatever the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM d EEE", Locale.ENGLISH);
        for (int i = 0; i < maxValue; i++)
        {
            // A new Calendar for each label means every offset counts from the original instant,
            // not from the previous label.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initTimeMillis);
            calendar.add(Calendar.DAY_OF_MONTH, i - 2);
            displayedValues[i] = format.format(calendar.getTimeInMillis());
        }
        dayPicker.setDisplayedValues(displayedValues);
        // Re-centers on index 2, so the current value is always the middle one with two slots to
        // scroll either way.
        dayPicker.setValue(2);
        dayPicker.postInvalidate();

    }

    public final void updateHourPicker(long initTimeMillis)
    {
        // Same five-label scheme for hours; add wraps across midnight, so at hour 00 the labels
        // read 22, 23, 00, 01, 02.
        int maxValue = 5;
        String[] displayedValues = new String[maxValue];
        SimpleDateFormat format = new SimpleDateFormat("HH");
        for (int i = 0; i < maxValue; i++)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initTimeMillis);
            calendar.add(Calendar.HOUR_OF_DAY, i - 2);
            displayedValues[i] = format.format(calendar.getTimeInMillis());
        }
        hourPicker.setDisplayedValues(displayedValues);
        hourPicker.setValue(2);
        hourPicker.postInvalidate();
    }

    public final void updateMinutePicker(long initTimeMillis)
    {
        // Only requests a redraw; the minute labels are fixed and are not derived from the
        // instant.
        minutePicker.postInvalidate();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Records the starting year, month, day and hour, so any carry produced by the add below
        // can be undone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);

        int lastSelectYear = calendar.get(Calendar.YEAR);
        int lastSelectMonth = calendar.get(Calendar.MONTH);
        int lastSelectDay = calendar.get(Calendar.DAY_OF_MONTH);
        int lastSelectHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Because the day and hour pickers are re-centered on 2 after each change, diff is the
        // offset from the center; scrolling the day from 2 to 3 moves one day forward.
        int diff = newVal - oldVal;

        if (picker == dayPicker)
        {
            // Carries into month and year are kept for day changes; only the hour and minute
            // branches put back larger units.
            calendar.add(Calendar.DAY_OF_MONTH, diff);

            // The day labels are rebuilt around the new day; the hour and minute columns are left
            // alone because the time of day does not change.
            updateDayPicker(calendar.getTimeInMillis());
            timeMillis = calendar.getTimeInMillis();
        }
        else if (picker == hourPicker)
        {
            calendar.add(Calendar.HOUR_OF_DAY, diff);
            // Undoes any carry out of the hour. 23:00 plus one hour becomes 00:00 the next day,
            // and the day is set back. Day, month and year are restored together, so the last hour
            // of a year returns to 00:00 on that same last day.
            if (calendar.get(Calendar.DAY_OF_MONTH) != lastSelectDay)
            {
                calendar.set(lastSelectYear, lastSelectMonth, lastSelectDay);
            }
            if (calendar.get(Calendar.MONTH) != lastSelectMonth)
            {
                calendar.set(Calendar.MONTH, lastSelectMonth);
            }
            if (calendar.get(Calendar.YEAR) != lastSelectYear)
            {
                calendar.set(Calendar.YEAR, lastSelectYear);
            }
            // The day column is not rebuilt because the date has been put back.
            updateHourPicker(calendar.getTimeInMillis());
            updateMinutePicker(calendar.getTimeInMillis());
            timeMillis = calendar.getTimeInMillis();
        }
        else if (picker == minutePicker)
        {
            // Each slot moved is minuteStep minutes: with the default 15, going from index 1 to 2
            // adds 15 minutes. Wrapping from the last label to the first counts as one slot forward.
            if (minutePicker.getWrapSelectorWheel() && oldVal == minutePicker.getMaxValue()
                    && newVal == minutePicker.getMinValue())
            {
                // With four labels, moving from 3 to 0 gives a raw diff of -3; this becomes +1, so
                // the time moves 15 minutes forward instead of 45 back.
                diff = 1;
            }
            else if (minutePicker.getWrapSelectorWheel() && oldVal == minutePicker.getMinValue()
                    && newVal == minutePicker.getMaxValue())
            {
                // Likewise, moving from 0 to 3 becomes a single step back instead of three
                // forward.
                diff = -1;
            }
            // For example, diff -1 with step 15 turns 10:05 into 09:50, and restoring the hour
            // below gives 10:50.
            calendar.add(Calendar.MINUTE, minuteStep * diff);
            // Keeps a minute change within the current hour: 10:58 plus 15 gives 11:13, and
            // restoring the hour yields 10:13.
            if (calendar.get(Calendar.HOUR_OF_DAY) != lastSelectHour)
            {
                calendar.set(Calendar.HOUR_OF_DAY, lastSelectHour);
            }
            // Needed when the add crosses midnight: 23:55 plus 15 gives 00:10 the next day,
            // restoring the hour gives 23:10 on that next day, and this step moves it back to the
            // original date.
            if (calendar.get(Calendar.DAY_OF_MONTH) != lastSelectDay)
            {
                calendar.set(lastSelectYear, lastSelectMonth, lastSelectDay);
            }
            if (calendar.get(Calendar.MONTH) != lastSelectMonth)
            {
                calendar.set(Calendar.MONTH, lastSelectMonth);
            }
            if (calendar.get(Calendar.YEAR) != lastSelectYear)
            {
                calendar.set(Calendar.YEAR, lastSelectYear);
            }

            // Only the minute column is refreshed; the day and hour labels still match because
            // those units were put back.
            updateMinutePicker(calendar.getTimeInMillis());
            timeMillis = calendar.getTimeInMillis();
        }
    }


}
