/*
 * Settings screen for a subscribed calendar, identified by uid and cal_id read from the launching
 * intent. It can open the color picker, passing the same two extras on. It can also unsubscribe:
 * that shows a cancelable loading dialog, records analytics and calls the backend with uid. On
 * success it reloads calendars, hides the calendar locally by calId and closes. On failure it only
 * records the error and hides the dialog, leaving the screen open so the user can try again.
 */
package com.qualatec.ultracalendar.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.dialog.LoadingDialog;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import app.calendar.CalendarApi;

import calendar.data.CalendarDataManager;

import app.analytics4.CalendarTracker;
import app.analytics4.OperationAction;

import app.hook.SafeInvoker;

public class BUCSubscribedSettingsActivity extends AppCompatActivity {
    private String uid;
    private String calId;
    /**
     * Created on first use and reused after that.
     */
    private LoadingDialog loadingDialog;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickSetColor(View view) {
        Intent intent = new Intent(this, BUCColorActivity.class);
        // These keys must match the ones BUCColorActivity reads in onCreate.
        intent.putExtra("uid", uid);
        intent.putExtra("cal_id", calId);
        SafeInvoker.safeStartActivity(this, intent);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            // The user can dismiss the dialog while the request runs, but nothing here stops the
            // request when that happens.
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show(getSupportFragmentManager());
    }

    public void onClickUnSubscribe(View view) {
        showLoading();
        // The click is tracked before the request, so it is counted whatever the outcome.
        CalendarTracker.INSTANCE.trackSubscribeCalendarOperationClick(OperationAction.UNSUBSCRIBE);
        CalendarApi.getInstance().unsubscribeCalendar(uid,
                new IBMCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The outcome is recorded with an empty message on success and the error
                        // message on failure.
                        CalendarTracker.INSTANCE.trackUnsubscribeCalendarComplete(true, "");
                        CalendarDataManager.getInstance().loadCalendars();
                        // The server call uses uid, while local visibility is keyed by calId and
                        // is switched off on top of the reload.
                        CalendarDataManager.getInstance().setCalendarVisibility(calId, false);
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode error) {
                        CalendarTracker.INSTANCE.trackUnsubscribeCalendarComplete(false, error.getMsg());
                        // The activity stays open after a failure.
                        hideLoading();
                    }
                });

    }

    private void hideLoading() {
        if (loadingDialog != null) {
            // The dialog is hidden rather than dropped, so showLoading shows the same object on
            // the next tap.
            loadingDialog.hide();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_cl_activity_setting);
        uid = getIntent().getStringExtra("uid");
        calId = getIntent().getStringExtra("cal_id");
        ((TextView) findViewById(R.id.schedule_detail_bar_title)).setText(getString(R.string.bm_cl_calendar_setting));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

}
