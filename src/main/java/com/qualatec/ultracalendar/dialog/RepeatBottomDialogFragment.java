/*
 * Shows the repeat choices for a new event as six rows (none, every day, weekly, monthly,
 * annually, custom) and reports the pick as an index from 0 to 5 plus a RepeatDataBean. bindViews
 * decodes a given bean through initSelectedIndex and checks the matching row, and each row's
 * checked handler stores its index in selectedIndex and unchecks the other five. The custom row
 * opens RepeatCustomBottomDialog, whose result comes back through onCustomRepeatChosen and
 * replaces repeatData. When the view is destroyed, onDestroyView rewrites preset choices into
 * repeatData through fillRepeatData and calls the listener once.
 */
package com.qualatec.ultracalendar.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.RepeatDataBean;
import com.qualatec.ultracalendar.widget.BaseSelectItem;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account2.CalendarUnitFormatter;

//新建日程——重复选择页面
public class RepeatBottomDialogFragment extends BaseBottomDialogFragment {
    public BaseSelectItem notItem;
    public BaseSelectItem everyDayItem;
    public BaseSelectItem weeklyItem;
    public BaseSelectItem monthlyItem;
    public BaseSelectItem annuallyItem;
    public BaseSelectItem customItem;
    public RepeatSelectListener listener;
    /**
     * Read on open and written on close. For indexes 0 to 4, onDestroyView changes this same
     * object's fields in place, and a custom choice swaps in the bean built by the custom dialog.
     */
    public RepeatDataBean repeatData;
    public final long eventTime;
    /**
     * 0 none, 1 every day, 2 weekly, 3 monthly, 4 annually, 5 custom, as in updateSelection.
     * bindViews treats -1 as none, and the field is 0 unless a bean or setSelectedIndex sets it.
     */
    public int selectedIndex;

    /**
     * Keeps the caller's bean by reference. It may be null, and then the opening row comes from
     * setSelectedIndex.
     */
    public RepeatBottomDialogFragment(long time, RepeatDataBean data) {
        eventTime = time;
        repeatData = data;
    }

    /**
     * For the fragment manager, which rebuilds the dialog without its start time, repeat data and
     * listener; onCreate closes it.
     */
    public RepeatBottomDialogFragment() {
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

    @Override
    public void bindViews(View parent) {
        parent.findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        notItem = parent.findViewById(R.id.bst_not);
        everyDayItem = parent.findViewById(R.id.bst_every_day);
        weeklyItem = parent.findViewById(R.id.bst_weekly);
        monthlyItem = parent.findViewById(R.id.bst_monthly);
        annuallyItem = parent.findViewById(R.id.bst_annually);
        customItem = parent.findViewById(R.id.bst_custom);
        RelativeLayout customLayout = parent.findViewById(R.id.rl_custom);

        notItem.setOnCheckedChangeListener(this::onNotChecked);
        everyDayItem.setOnCheckedChangeListener(this::onEveryDayChecked);
        weeklyItem.setOnCheckedChangeListener(this::onWeeklyChecked);
        monthlyItem.setOnCheckedChangeListener(this::onMonthlyChecked);
        annuallyItem.setOnCheckedChangeListener(this::onAnnuallyChecked);
        customItem.setOnCheckedChangeListener(this::onCustomChecked);

        customLayout.setOnClickListener(this::onCustomClick);

        notItem.setAllowCancelClick(false);
        everyDayItem.setAllowCancelClick(false);
        weeklyItem.setAllowCancelClick(false);
        monthlyItem.setAllowCancelClick(false);
        annuallyItem.setAllowCancelClick(false);
        customItem.setAllowCancelClick(false);
        customItem.setInvisibleHide(true);

        // Without a bean, the index from setSelectedIndex, or 0, decides the checked row.
        if (repeatData != null) {
            initSelectedIndex();
        }

        if (selectedIndex == -1) {
            notItem.setChecked(true);
        } else {
            if (selectedIndex == 5) {
                // The custom row is only made visible for a custom rule, titled with the bean's
                // description, or left empty when there is no bean.
                String desc = repeatData != null ? repeatData.repeatDescription : "";
                customItem.getTitle().setText(desc);
                customItem.setVisibility(View.VISIBLE);
            }
            updateSelection(selectedIndex);
        }
    }

    /**
     * Checks the row for index 0 to 5, and any other index checks nothing. Storing selectedIndex
     * and clearing the other rows is left to the checked handlers wired in bindViews.
     */
    public final void updateSelection(int index) {
        switch (index) {
            case 0: {
                notItem.setChecked(true);
                break;
            }

            case 1: {
                everyDayItem.setChecked(true);
                break;
            }

            case 2: {
                weeklyItem.setChecked(true);
                break;
            }

            case 3: {
                monthlyItem.setChecked(true);
                break;
            }

            case 4: {
                annuallyItem.setChecked(true);
                break;
            }

            case 5: {
                customItem.setChecked(true);
                break;
            }
        }
    }

    @SensorsDataInstrumented
    public final void onBackClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * All six handlers follow this pattern: on check, store the row's index and uncheck the other
     * five. An uncheck is ignored, so the setChecked(false) calls made by another handler cannot
     * overwrite selectedIndex.
     */
    public final void onNotChecked(boolean checked) {
        if (checked) {
            selectedIndex = 0;
            everyDayItem.setChecked(false);
            weeklyItem.setChecked(false);
            monthlyItem.setChecked(false);
            annuallyItem.setChecked(false);
            customItem.setChecked(false);
        }
    }

    public final void onEveryDayChecked(boolean checked) {
        if (checked) {
            selectedIndex = 1;
            notItem.setChecked(false);
            weeklyItem.setChecked(false);
            monthlyItem.setChecked(false);
            annuallyItem.setChecked(false);
            customItem.setChecked(false);
        }
    }


    public final void onWeeklyChecked(boolean checked) {
        if (checked) {
            selectedIndex = 2;
            notItem.setChecked(false);
            everyDayItem.setChecked(false);
            monthlyItem.setChecked(false);
            annuallyItem.setChecked(false);
            customItem.setChecked(false);
        }
    }


    public final void onMonthlyChecked(boolean checked) {
        if (checked) {
            selectedIndex = 3;
            notItem.setChecked(false);
            everyDayItem.setChecked(false);
            weeklyItem.setChecked(false);
            annuallyItem.setChecked(false);
            customItem.setChecked(false);
        }
    }

    public final void onAnnuallyChecked(boolean checked) {
        if (checked) {
            selectedIndex = 4;
            notItem.setChecked(false);
            everyDayItem.setChecked(false);
            weeklyItem.setChecked(false);
            monthlyItem.setChecked(false);
            customItem.setChecked(false);
        }
    }


    public final void onCustomChecked(boolean checked) {
        if (checked) {
            selectedIndex = 5;
            notItem.setChecked(false);
            everyDayItem.setChecked(false);
            weeklyItem.setChecked(false);
            monthlyItem.setChecked(false);
            annuallyItem.setChecked(false);
        }
    }

    @SensorsDataInstrumented
    public final void onCustomClick(View v) {
        // Seeds the custom dialog with the current rule, and its result lands in
        // onCustomRepeatChosen.
        RepeatCustomBottomDialog dialog = new RepeatCustomBottomDialog(eventTime, repeatData);
        dialog.setListener(this::onCustomRepeatChosen);
        dialog.show(getChildFragmentManager());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_event_repeat;
    }

    /**
     * Decides the opening row only when no bean is given, since initSelectedIndex overwrites it.
     * Called after bindViews, it changes the reported index without checking a row.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setListener(RepeatSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Gives a preset the shape initSelectedIndex reads back: 0 becomes interval -1 with no unit,
     * and 1 to 4 become interval 1 with the singular day, week, month or year label and no data.
     * For example, index 2 is stored as 1 and the singular week label, which decodes to 2 again.
     * Index 5 leaves the bean as it is.
     */
    public final void fillRepeatData(int selectedIndex) {
        switch (selectedIndex){
            case 0:{
                setRepeatData(-1,null,getContext().getResources().getString(R.string.calendar_create_event_repeat_not),null);
                break;
            }case 1:{
                setRepeatData(1,CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY),getContext().getResources().getString(R.string.calendar_create_event_repeat_every),null);
                break;
            }case 2:{
                setRepeatData(1,CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK),getContext().getResources().getString(R.string.calendar_create_event_repeat_weekly),null);
                break;
            }case 3:{
                setRepeatData(1,CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH),getContext().getResources().getString(R.string.calendar_create_event_repeat_monthly),null);
                break;
            }case 4:{
                setRepeatData(1,CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR),getContext().getResources().getString(R.string.calendar_create_event_repeat_annually),null);
                break;
            }
        }
    }

    /**
     * Needs a non-null repeatData; onDestroyView only reaches here when it is set.
     */
    public final void setRepeatData(int interval, String unit, String description, Object data) {
        repeatData.interval = interval;
        repeatData.unit = unit;
        repeatData.repeatDescription = description;
        repeatData.data = data;
    }

    /**
     * Interval -1 means no repeat. Other units are compared with the singular labels only, so week
     * or month with data (weekdays or a month mode) counts as custom, and any unit matching no
     * singular label, such as a plural one, falls to 5.
     */
    public final void initSelectedIndex() {
        String unit = repeatData.unit;
        if (repeatData.interval == -1) {
            selectedIndex = 0;
        } else if (CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY).equals(unit)) {
            selectedIndex = 1;
        } else if (CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK).equals(unit)) {
            selectedIndex = repeatData.data == null ? 2 : 5;
        } else if (CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH).equals(unit)) {
            selectedIndex = repeatData.data == null ? 3 : 5;
        } else if (CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR).equals(unit)) {
            selectedIndex = 4;
        } else {
            selectedIndex = 5;
        }
    }

    /**
     * Interval 1 with no data equals a preset, so the matching preset row is checked and the
     * custom row hidden. Anything else, for example every 2 days, shows its description on the
     * custom row and checks it. If interval is 1, data is null and no label matches, the previous
     * row stays checked.
     */
    public final void onCustomRepeatChosen(RepeatDataBean data) {
        repeatData = data;
        if (data.interval == 1 && data.data == null) {
            CalendarUnitFormatter formatter = CalendarUnitFormatter.getInstance();
            // RepeatCustomBottomDialog still returns the literal "Day" when its default is kept.
            if ("Day".equals(data.unit) || formatter.formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY).equals(data.unit)) {
                updateSelection(1);
            } else if (formatter.formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK).equals(data.unit)) {
                updateSelection(2);
            } else if (formatter.formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH).equals(data.unit)) {
                updateSelection(3);
            } else if (formatter.formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR).equals(data.unit)) {
                updateSelection(4);
            }
            customItem.setVisibility(View.GONE);
        } else {
            customItem.getTitle().setText(data.repeatDescription);
            customItem.setVisibility(View.VISIBLE);
            updateSelection(5);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            if (selectedIndex!=5&&repeatData!=null){
                fillRepeatData(selectedIndex);
            }
            listener.onRepeatChosen(selectedIndex, repeatData);
        }
        listener = null;
    }

    /**
     * Receives selectedIndex and repeatData as they stand when the view goes away. The bean is
     * null if none was given and no custom rule was chosen.
     */
    public interface RepeatSelectListener {
        void onRepeatChosen(int selectedId, RepeatDataBean bean);
    }
}
