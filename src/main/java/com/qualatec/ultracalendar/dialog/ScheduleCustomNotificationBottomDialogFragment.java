/*
 * Shows a bottom sheet with a time and unit picker for a custom reminder offset. Save hands
 * mReminderTime to the listener and dismisses, while back only dismisses.
 */
package com.qualatec.ultracalendar.dialog;

import android.view.View;
import android.widget.TextView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.ultracommon.timepicker.SingleTimeAndUnitPicker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScheduleCustomNotificationBottomDialogFragment extends BaseBottomDialogFragment {
    /**
     * Offset in milliseconds: 30 * 60 * 1000 = 1,800,000, which is 30 minutes.
     */
    public long mReminderTime = 30 * 60 * 1000;

    public TextView timeBeforeText;
    public SingleTimeAndUnitPicker timePicker;

    public OnReminderSelectedListener listener;

    public interface OnReminderSelectedListener {
        void onReminderSelected(long rulerTime);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindViews(View view) {
        timeBeforeText = view.findViewById(R.id.tv_time_before);
        timePicker = view.findViewById(R.id.picker);
        timePicker.setOnDateChangedListener(new SingleTimeAndUnitPicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(long rulerTime) {}
        });

        // Back closes without reporting a value.
        view.findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        view.findViewById(R.id.tv_save).setOnClickListener(this::onSaveClicked);
    }

    @SensorsDataInstrumented
    public final void onSaveClicked(View v) {
        // The listener is optional; the sheet closes either way.
        if (listener != null) {
            listener.onReminderSelected(mReminderTime);
        }
        dismiss();
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnReminderSelectedListener(OnReminderSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the caller's listener once the view is gone, so this fragment no longer holds a
        // reference to it.
        listener = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_schedule_notification_custom;
    }
}
