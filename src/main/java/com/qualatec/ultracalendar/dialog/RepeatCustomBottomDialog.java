/*
 * Edits a custom repeat rule: a RepeatPicker supplies interval and unit, a weekday list applies to
 * week units, and a month mode picks either the same day of the month or the same weekday
 * occurrence, both taken from startTime. bindViews loads the name arrays and views, then initData
 * seeds the state from the bean or from defaults and fills the views. interval, unit,
 * selectedWeekDays, monthRepeatType and description are shared by the picker callbacks, the month
 * rows and the weekday dialog, and each change ends in updateDescription. Done packs the state
 * into a new RepeatDataBean for the listener.
 */
package com.qualatec.ultracalendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.RepeatDataBean;
import com.qualatec.ultracalendar.bean.RepeatDataBean.MonthRepeatType;
import com.qualatec.ultracalendar.widget.BaseSelectItem;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.ultracommon.timepicker.RepeatPicker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import app.account2.CalendarUnitFormatter;

/**
 * 自定义重复
 * <p>
 * 支持：
 * 1.按每多少天，周，自然月，自然年设置重复
 * 2.按每周某一天重复
 * 3.按每月同一时间和相同周次重复
 */
public class RepeatCustomBottomDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    public TextView descriptionText;
    public LinearLayout weekSelectLayout;
    public LinearLayout monthSelectLayout;
    public RepeatPicker picker;
    public int interval;
    public String unit;
    public String description;
    public RepeatBeanListener listener;
    /**
     * Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for Saturday, in the order given;
     * ensureDefaults puts in the start day when it is empty.
     */
    public final List<Integer> selectedWeekDays = new ArrayList<>();
    /**
     * Set from startTime in initData. weekOfMonth is the occurrence of that weekday in the month:
     * 1 for days 1 to 7, 2 for 8 to 14, and so on.
     */
    public int dayOfMonth;
    public int dayOfWeek;
    public int weekOfMonth;
    public TextView weekSelectText;
    public BaseSelectItem sameDayItem;
    public BaseSelectItem sameWeekItem;
    public MonthRepeatType monthRepeatType;
    /**
     * Indexed with a Calendar weekday minus 1, so index 0 is Sunday; weekNumberNames is indexed
     * with weekOfMonth minus 1.
     */
    public String[] weekNames;
    public String[] weekNumberNames;
    public final RepeatDataBean repeatData;
    public final long startTime;

    public RepeatCustomBottomDialog(long startTime, RepeatDataBean repeatData) {
        this.startTime = startTime;
        this.repeatData = repeatData;

    }

    /**
     * For the fragment manager, which rebuilds the dialog without its start time, repeat data and
     * listener; onCreate closes it.
     */
    public RepeatCustomBottomDialog() {
        this(0, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after rotation or process death has lost its start time, repeat data and
        // listener.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Must run after the views are bound, since it drives the picker and the month rows.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Example: a start on the 15th that is a Wednesday gives dayOfWeek 4, weekOfMonth 3
        // (Wednesdays fall on the 1st, 8th and 15th) and dayOfMonth 15.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        weekOfMonth = calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        new StringBuilder().append(dayOfWeek).append("***").append(weekOfMonth).append("***").append(dayOfMonth);
        // A missing bean or interval -1 opens on every 1 day.
        if (repeatData == null || repeatData.interval == -1) {
            unit = "Day";
            interval = 1;
        } else {
            unit = repeatData.unit;
            interval = repeatData.interval;
            // The prefix test accepts singular and plural week or month units. data carries the
            // shapes submitResult writes: the weekday list for weeks, the month mode for months.
            if (unit.startsWith("Week") && repeatData.data != null) {
                selectedWeekDays.addAll((Collection<Integer>) repeatData.data);
                updateSectionVisibility(repeatData.unit);
            } else if (repeatData.unit.startsWith("Month") && repeatData.data != null) {
                updateSectionVisibility(repeatData.unit);
                monthRepeatType = (MonthRepeatType) repeatData.data;
            }

        }

        // Defaults come first because refreshViews joins the weekday list and calls
        // setMonthRepeatType.
        ensureDefaults();
        picker.setNumberDefault(interval);
        picker.setUnitDefault(unit);

        refreshViews();

        updateDescription();
    }

    @Override
    public void bindViews(View parent) {
        weekNames = getResources().getStringArray(R.array.bm_cl_common_week);
        weekNumberNames = getResources().getStringArray(R.array.bm_cl_month_week_number);
        parent.findViewById(R.id.tv_done).setOnClickListener(this);
        parent.findViewById(R.id.btn_back).setOnClickListener(this);
        weekSelectLayout = parent.findViewById(R.id.rl_week_select);
        weekSelectText = parent.findViewById(R.id.tv_week_select);
        monthSelectLayout = parent.findViewById(R.id.ll_month_select);
        sameDayItem = parent.findViewById(R.id.bst_same_day);
        sameWeekItem = parent.findViewById(R.id.bst_same_week);

        descriptionText = parent.findViewById(R.id.tv_select_tip);
        picker = parent.findViewById(R.id.picker);
        picker.setSelectedTextColor(getResources().getColor(R.color.bm_cl_time_picker_text_select));
        picker.setTextColor(getResources().getColor(R.color.bm_cl_time_picker_text));
        // Runs before the month rows get listeners, so the check made through refreshViews skips
        // onSameDayChecked and onSameWeekChecked.
        initData();

        sameDayItem.setAllowCancelClick(false);
        sameWeekItem.setAllowCancelClick(false);
        sameWeekItem.setOnCheckedChangeListener((s) -> onSameWeekChecked(s));
        sameDayItem.setOnCheckedChangeListener((s) -> onSameDayChecked(s));

        picker.setSelectedChangedListener(new RepeatPicker.OnSelectedChangedListener() {
            @Override
            public void onUnitChanged(int newSelectedIndex, String newText) {
                interval = picker.getCurrentNumber();
                unit = picker.getCurrentUnit();
                updateDescription();
                updateSectionVisibility(newText);
            }

            @Override
            public void onNumberChanged(int newSelectedIndex, Integer newText) {
                interval = picker.getCurrentNumber();
                unit = picker.getCurrentUnit();
                updateDescription();
            }
        });
        weekSelectLayout.setOnClickListener(this);
    }

    private void onSameDayChecked(boolean s) {
        if (s) {
            setMonthRepeatType(MonthRepeatType.THE_SAME_DAY);
        }
    }

    /**
     * Falls back to the start weekday and to same-day mode, so switching to a week or month unit
     * always has something to describe and submit.
     */
    public final void ensureDefaults() {
        if (selectedWeekDays.size() == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            selectedWeekDays.add(week);
        }
        if (monthRepeatType == null) {
            monthRepeatType = MonthRepeatType.THE_SAME_DAY;
        }
    }

    /**
     * Week units carry the dialog's own weekday list, not a copy, and month units carry the month
     * mode. For day and year, data is left as the constructor sets it.
     */
    public final void submitResult() {
        RepeatDataBean data = new RepeatDataBean(interval, unit);
        data.repeatDescription = description;
        if (unit.startsWith("Week")) {
            data.data = selectedWeekDays;
        } else if (unit.startsWith("Month")) {
            data.data = monthRepeatType;
        }
        if (listener != null) {
            listener.onRepeatChosen(data);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_event_repeat_custom;
    }

    public final void onSameWeekChecked(boolean s) {
        if (s) {
            setMonthRepeatType(MonthRepeatType.THE_SAME_WEEK_MONTH);
        }
    }


    public void setListener(RepeatBeanListener listener) {
        this.listener = listener;
    }

    /**
     * Label for an interval of 1, chosen by the picker's unit against the singular names, and
     * empty if none match. Example: weekly with days [2, 4] formats the names at indexes 1 and 3,
     * Monday and Wednesday, joined by a comma.
     */
    public String buildUnitLabel() {
        String unitLabel = "";
        if (picker.getCurrentUnit().equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY))) {
            unitLabel = getString(R.string.calendar_create_event_repeat_every);
        } else if (picker.getCurrentUnit().equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK))) {
            if (selectedWeekDays.size() > 0) {
                unitLabel = getString(R.string.bm_repeat_custom_weekly_day, buildWeekDaysText());
            } else {
                unitLabel = getString(R.string.calendar_create_event_repeat_weekly);
            }

        } else if (picker.getCurrentUnit().equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH))) {
            if (monthRepeatType == MonthRepeatType.THE_SAME_DAY) {
                unitLabel = getString(R.string.bm_repeat_custom_monthly_day, dayOfMonth);
            } else if (monthRepeatType == MonthRepeatType.THE_SAME_WEEK_MONTH) {
                // For the third Wednesday this joins weekNumberNames[2] and weekNames[3].
                unitLabel = getString(R.string.bm_repeat_custom_monthly_week, weekNumberNames[weekOfMonth - 1] + " " + weekNames[dayOfWeek - 1]);
            } else {
                unitLabel = getString(R.string.calendar_create_event_repeat_monthly);
            }
        } else if (picker.getCurrentUnit().equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR))) {
            unitLabel = getString(R.string.calendar_create_event_repeat_annually);
        }
        return unitLabel;
    }

    public final String buildMonthDescription(Context context) {
        if (monthRepeatType == MonthRepeatType.THE_SAME_DAY) {
            return context.getResources().getString(R.string.bm_repeat_custom_every_month_day, interval, dayOfMonth);
        } else if (monthRepeatType == MonthRepeatType.THE_SAME_WEEK_MONTH) {
            return context.getResources().getString(R.string.bm_repeat_custom_every_month_week, interval, weekNumberNames[weekOfMonth - 1] + " " + weekNames[dayOfWeek - 1]);

        }
        // Reached when no month mode is set.
        return "";
    }

    /**
     * Comma between names, none after the last; an empty list gives an empty string.
     */
    public final String buildWeekDaysText() {
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < selectedWeekDays.size(); j++) {
            if (j == selectedWeekDays.size() - 1) {
                builder.append(weekNames[selectedWeekDays.get(j) - 1]);
            } else {
                builder.append(weekNames[selectedWeekDays.get(j) - 1]);
                builder.append(",");
            }

        }
        return builder.toString();
    }

    public final void refreshViews() {
        weekSelectText.setText(buildWeekDaysText());
        sameWeekItem.getTitle().setText(weekNumberNames[weekOfMonth - 1] + " " + weekNames[dayOfWeek - 1]);
        setMonthRepeatType(monthRepeatType);
    }

    /**
     * If setChecked notifies the row's listener, the isChecked test ends the round trip through
     * onSameDayChecked or onSameWeekChecked after one pass. A null type only stores null and
     * refreshes the text.
     */
    public final void setMonthRepeatType(MonthRepeatType type) {
        monthRepeatType = type;
        if (type == MonthRepeatType.THE_SAME_DAY) {
            if (!sameDayItem.isChecked()) {
                sameDayItem.setChecked(true);
            }

            sameWeekItem.setChecked(false);
        } else if (type == MonthRepeatType.THE_SAME_WEEK_MONTH) {
            if (!sameWeekItem.isChecked()) {
                sameWeekItem.setChecked(true);
            }

            sameDayItem.setChecked(false);
        }
        updateDescription();
    }

    /**
     * Singular or plural week shows the weekday row, month shows the month rows, and day or year
     * hides both.
     */
    public final void updateSectionVisibility(String unit) {
        weekSelectLayout.setVisibility(unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK))
                || unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS))
                ? View.VISIBLE : View.GONE);
        monthSelectLayout.setVisibility(unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH))
                || unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS))
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns early while there is no context. For a picker number of 1 the singular label is
     * used. Otherwise unit is matched against the plural names, for example 3 with plural days
     * formats bm_repeat_custom_every_day with 3. An unmatched unit keeps the previous description.
     */
    public void updateDescription() {
        Context context = getContext();
        if (context == null) {
            return;
        }


        if (picker.getCurrentNumber() == 1) {
            description = buildUnitLabel();
        } else {//至少2
            if (unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS))) {
                description = context.getResources().getString(R.string.bm_repeat_custom_every_day, interval);
            } else if (unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS))) {
                description = context.getResources().getString(R.string.bm_repeat_custom_every_week_day, interval, buildWeekDaysText());
            } else if (unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS))) {
                description = buildMonthDescription(context);
            } else if (unit.equals(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS))) {
                description = context.getResources().getString(R.string.bm_repeat_custom_every_year, interval);
            }
        }
        descriptionText.setText(description);
    }

    /**
     * Refills the final list in place, so the list object handed to the weekday dialog stays the
     * same.
     */
    public final void onWeekDaysSelected(List<Integer> list) {
        selectedWeekDays.clear();
        selectedWeekDays.addAll(list);
        weekSelectText.setText(buildWeekDaysText());
        updateDescription();
    }

    public interface RepeatBeanListener {
        void onRepeatChosen(RepeatDataBean bean);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The weekday dialog gets the live list and answers through onWeekDaysSelected. Done
        // reports before closing, while back closes without reporting.
        if (v.getId() == R.id.btn_back) {
            dismiss();
        } else if (v.getId() == R.id.rl_week_select) {
            RepeatCustomWeekBottomDialog dialog = new RepeatCustomWeekBottomDialog(startTime, selectedWeekDays);
            dialog.setOnWeeksSelectedListener((list) -> onWeekDaysSelected(list));
            dialog.show(getChildFragmentManager());
        } else if (v.getId() == R.id.tv_done) {
            submitResult();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
