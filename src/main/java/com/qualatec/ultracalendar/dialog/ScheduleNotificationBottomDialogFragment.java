/*
 * Shows a bottom sheet listing preset reminder offsets plus a "none" row, seeded from
 * selectedTypes, which the caller sets before showing. items holds only the nine preset rows, and
 * the toggle callbacks keep "none" and the presets from being ticked together. When the view is
 * torn down with a listener set, selectedTypes is rebuilt from the ticked presets and passed to
 * the listener, and the listener is then cleared. A custom row opens
 * ScheduleCustomNotificationBottomDialogFragment as a child, and saving there closes this sheet
 * too.
 */
package com.qualatec.ultracalendar.dialog;

import android.view.View;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ScheduleNotificationBottomDialogFragment extends BaseBottomDialogFragment {
    /**
     * Preset rows only; noneItem is kept apart, so NONE never comes back in the reported list.
     */
    public final ArrayList<BaseSelectItem> items = new ArrayList<>();

    /**
     * Input and output: the caller's list object is stored as is and later cleared and refilled in
     * place.
     */
    public ArrayList<BMCalendarConst.BMNotificationType> selectedTypes = new ArrayList<>();
    public BaseSelectItem noneItem;

    public OnSelectionChangedListener listener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(ArrayList<BMCalendarConst.BMNotificationType> types);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        noneItem = view.findViewById(R.id.sch_notify_none);

        BaseSelectItem atTimeItem = view.findViewById(R.id.sch_notify_at_time);
        BaseSelectItem min5Item = view.findViewById(R.id.sch_notify_5_min);
        BaseSelectItem min15Item = view.findViewById(R.id.sch_notify_15_min);
        BaseSelectItem min30Item = view.findViewById(R.id.sch_notify_30_min);
        BaseSelectItem hour1Item = view.findViewById(R.id.sch_notify_1_hour);
        BaseSelectItem hour2Item = view.findViewById(R.id.sch_notify_2_hour);
        BaseSelectItem day1Item = view.findViewById(R.id.sch_notify_1_day);
        BaseSelectItem day2Item = view.findViewById(R.id.sch_notify_2_day);
        BaseSelectItem week1Item = view.findViewById(R.id.sch_notify_1_week);

        noneItem.setNotificationType(BMCalendarConst.BMNotificationType.NONE);

        atTimeItem.setNotificationType(BMCalendarConst.BMNotificationType.AT_TIME);
        min5Item.setNotificationType(BMCalendarConst.BMNotificationType.FIVE_MINUTES);
        min15Item.setNotificationType(BMCalendarConst.BMNotificationType.ONE_QUARTER);
        min30Item.setNotificationType(BMCalendarConst.BMNotificationType.HALF_AN_HOUR);
        hour1Item.setNotificationType(BMCalendarConst.BMNotificationType.ONE_HOUR);
        hour2Item.setNotificationType(BMCalendarConst.BMNotificationType.TWO_HOURS);
        day1Item.setNotificationType(BMCalendarConst.BMNotificationType.ONE_DAY);
        day2Item.setNotificationType(BMCalendarConst.BMNotificationType.TWO_DAYS);
        week1Item.setNotificationType(BMCalendarConst.BMNotificationType.ONE_WEEK);

        items.add(atTimeItem);
        items.add(min5Item);
        items.add(min15Item);
        items.add(min30Item);
        items.add(hour1Item);
        items.add(hour2Item);
        items.add(day1Item);
        items.add(day2Item);
        items.add(week1Item);

        // "None" is ticked when nothing is preselected or NONE is among the types; for example, []
        // ticks it and [ONE_HOUR] unticks it.
        if (!selectedTypes.isEmpty() && !selectedTypes.contains(BMCalendarConst.BMNotificationType.NONE)) {
            noneItem.setItemSelected(false);
        } else {
            noneItem.setItemSelected(true);
        }
        // Attached after the initial state is set, so seeding "none" does not clear the presets.
        noneItem.setOnSelectChangedListener(this::onNoneToggled);

        refreshItemStates();
        view.findViewById(R.id.sch_notify_mode_custom).setOnClickListener(this::onCustomModeClicked);
    }

    public final void refreshItemStates() {
        for (BaseSelectItem item : items) {
            // Rows are matched by the notification type assigned in bindViews.
            if (selectedTypes.contains(item.getNotificationType())) {
                item.setItemSelected(true);
            } else {
                item.setItemSelected(false);
            }

            // Attached after the selected state is set, so seeding a preset does not untick
            // "none".
            item.setOnSelectChangedListener(this::onItemToggled);
        }
    }

    @SensorsDataInstrumented
    public final void onCustomModeClicked(View v) {
        ScheduleCustomNotificationBottomDialogFragment customNotificationBottomDialogFragment =
                new ScheduleCustomNotificationBottomDialogFragment();
        customNotificationBottomDialogFragment.show(getChildFragmentManager());
        customNotificationBottomDialogFragment.setOnReminderSelectedListener(this::onCustomReminderSelected);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onCustomReminderSelected(long rulerTime) {
        // Closing this sheet leads to onDestroyView, which reports the ticked presets if a
        // listener is set.
        dismiss();
    }

    // Selecting any reminder time clears the "none" option
    public final void onItemToggled(boolean selected) {
        // Unticking the last preset does not tick "none" again.
        if (selected && noneItem.isItemSelected()) {
            noneItem.setItemSelected(false);
        }
    }

    private void onNoneToggled(boolean selected) {
        // Unticking "none" leaves the presets as they are.
        if (selected) {
            clearItemSelection();
        }
    }

    public final void clearItemSelection() {
        for (BaseSelectItem item : items) {
            item.setItemSelected(false);
        }
    }




    /**
     * Must be called before the view is built, because bindViews reads the list once.
     */
    public void setSelectedTypes(ArrayList<BMCalendarConst.BMNotificationType> selectedTypes) {
        this.selectedTypes = selectedTypes;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Without a listener, selectedTypes is left untouched.
        if (listener != null) {
            // This clears the caller's own list, because setSelectedTypes stored the caller's list
            // itself.
            selectedTypes.clear();
            for (int i = 0; i < items.size(); i++) {
                BaseSelectItem item = items.get(i);
                if (item.isItemSelected()) {
                    selectedTypes.add(item.getNotificationType());
                }
                listener.onSelectionChanged(selectedTypes);

            }
            listener = null;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_schedule_notification;
    }
}
