/*
 * Forwards each contact-selection callback to the BUCCreateScheduleActivity it was built with,
 * passing on the AppCompatActivity and CallbackData the callback receives, which need not be the
 * stored activity.
 */
package com.qualatec.ultracalendar.schedule;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;

import com.qualatec.widget.selectcontact.callback.CallbackData;

public final class CreateScheduleContactSelectListener implements CallActionListener {
    public final BUCCreateScheduleActivity activity;

    public CreateScheduleContactSelectListener(BUCCreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(AppCompatActivity activity, CallbackData data) {
        this.activity.onContactsSelected(activity, data);
    }
}
