/*
 * Shows a bottom sheet for choosing when a repeat ends: either a date picked on a month calendar
 * or "never ends" through a switch. mEndTime is 0 when there is no end, and mWithEndTime is the
 * inverse of the switch. A picked day sets mEndTime to 23:59:59 of that day. refreshState redraws
 * the summary text, the warning and the save button from mWithEndTime, mEndTime and mMinEndTime.
 * Save passes mEndTime (0 for never) to the listener and dismisses; back dismisses without
 * reporting.
 */
package com.qualatec.ultracalendar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendarmodel.CalendarDay;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.widget.SwitchButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.calendar2.CalendarUtils;
import chat.media.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RepeatEndTimeDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Earliest allowed end in milliseconds; a chosen end before it shows the warning and disables
     * save.
     */
    public final long mMinEndTime;

    /**
     * False while the never-ends switch is on; it also gates date picking and calendar enablement.
     */
    public boolean mWithEndTime;
    /**
     * Chosen end in epoch milliseconds, or 0 when the repeat never ends.
     */
    public long mEndTime;

    public TextView mEndTimeText;
    public TextView mEndTimeWarn;

    public TextView mEventYearText;
    public TextView mEventDayText;
    public CalendarView mEventDateInfo;
    public TextView mSaveText;
    public OnEndTimeSelectedListener mOnEndTimeSelectedListener;

    public interface OnEndTimeSelectedListener {
        void onEndTimeSelected(long endTime);
    }

    public void setOnEndTimeSelectedListener(OnEndTimeSelectedListener listener) {
        mOnEndTimeSelectedListener = listener;
    }

    /**
     * An endTime of 0 or less opens the sheet in never-ends mode.
     */
    public RepeatEndTimeDialog(long endTime, long minEndTime) {
        mEndTime = endTime;
        mMinEndTime = minEndTime;
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        mSaveText = view.findViewById(R.id.tv_save);
        mSaveText.setOnClickListener(this);
        mEndTimeWarn = view.findViewById(R.id.tv_repeat_end_warn);
        mEndTimeText = view.findViewById(R.id.tv_select_time);
        mEventDateInfo = view.findViewById(R.id.cl_time_select);
        mEventDateInfo.setUseNatureDayOfMonth(true);
        SwitchButton neverEndsSwitch = view.findViewById(R.id.switch_never_end);
        neverEndsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.onSwitchChecked(buttonView, isChecked);
        });
        // The switch state is derived from mEndTime, and refreshState below draws the initial
        // state directly.
        mWithEndTime = mEndTime > 0;
        neverEndsSwitch.setChecked(!mWithEndTime);
        refreshState(false);
        if (mEndTime > 0) {
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(mEndTime);
            // CalendarView months are 1-based while Calendar.MONTH is 0-based, hence the + 1.
            mEventDateInfo.scrollToCalendar(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH) + 1, endCal.get(Calendar.DAY_OF_MONTH), false);
        }
        mEventDateInfo.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public void onCalendarInterceptClick(CalendarDay calendar, boolean isClick) {
                new StringBuilder().append("onCalendarInterceptClick:").append(isClick);
            }

            // Dates can only be picked while the repeat has an end time
            @Override
            public boolean onCalendarIntercept(CalendarDay calendar) {
                return !RepeatEndTimeDialog.this.mWithEndTime;
            }
        });
        mEventDateInfo.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(CalendarDay calendar) {
                new StringBuilder().append("onCalendarOutOfRange").append(calendar.getTimeInMillis());
            }

            @Override
            public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                Calendar cal = Calendar.getInstance();
                // Converts the 1-based month back to Calendar's 0-based one and moves the time to
                // 23:59:59, so the end covers the whole picked day; for example, day 5 of month 3
                // becomes March 5 at 23:59:59 local time.
                cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 23, 59, 59);
                mEndTime = cal.getTimeInMillis();
                refreshState(false);
            }
        });
        // Keeps the month and year header in step with the page the calendar shows.
        mEventDateInfo.setOnMonthChangeListener((year, month) -> onMonthChanged(year, month));
        mEventYearText = view.findViewById(R.id.tv_year);
        mEventDayText = view.findViewById(R.id.tv_day);
        // 适配底部系统操作栏
        adjustCalendarBottomMargin();
        updateDateLabels();
    }

    /**
     * Shows the end date's month, or the current month when no end is set.
     */
    public final void updateDateLabels() {
        if (mEndTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mEndTime);
            updateHeaderText(calendar);
        } else {
            Calendar calendar = Calendar.getInstance();
            updateHeaderText(calendar);
        }
    }

    @SensorsDataInstrumented
    public final void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        // The switch means "never ends", so checking it turns the end time off.
        mWithEndTime = !isChecked;
        // true makes refreshState call update() on the calendar so its new colours are drawn.
        refreshState(true);
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public final void onMonthChanged(int year, int month) {
        Calendar firstDayOfMonth = Calendar.getInstance();
        // The month arrives 1-based from the calendar view; day 1 is enough, because the header
        // shows only month and year.
        firstDayOfMonth.set(year, month - 1, 1);
        updateHeaderText(firstDayOfMonth);
    }

    public final void updateHeaderText(Calendar calendar) {
        // "MMM" gives the short month name in the default locale, which goes into the tv_day view.
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());
        mEventDayText.setText(format.format(calendar.getTimeInMillis()));
        mEventYearText.setText(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    /**
     * Does nothing when the fragment is detached. With an end time, it formats the date and checks
     * it against mMinEndTime. For example, with mMinEndTime at June 10 and an end of June 9, the
     * text turns red, the warning shows and save is disabled.
     */
    public final void refreshState(boolean isClick) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mWithEndTime) {
            if (mEndTime > 0) {
                mEndTimeText.setText(CalendarUtils.formatDate(mEndTime));
                if (mEndTime < mMinEndTime) {
                    mEndTimeText.setTextColor(context.getResources().getColor(R.color.bm_cl_red_FF4545));
                    mEndTimeWarn.setVisibility(View.VISIBLE);
                    mSaveText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_create_save_not_enable));
                    mSaveText.setEnabled(false);
                } else {
                    mEndTimeText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_text));
                    mEndTimeWarn.setVisibility(View.GONE);
                    mSaveText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_create_save));
                    mSaveText.setEnabled(true);
                }
            }else{
                mEndTimeText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_text));
                mEndTimeWarn.setVisibility(View.GONE);
                mEndTimeText.setText(context.getResources().getString(R.string.bm_cl_never_ends));
                mSaveText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_create_save));
                mSaveText.setEnabled(true);
            }
            mEventDateInfo.setCalendarColors(context.getResources().getColor(R.color.bm_cl_main_content_bg),
                    context.getResources().getColor(R.color.bm_cl_main_month_text));
        } else {
            // Turning to never-ends discards the picked day, so turning it back on starts with no
            // date.
            mEndTime = 0;
            mEventDateInfo.clearSelection();
            mEndTimeText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_text));
            mEndTimeWarn.setVisibility(View.GONE);
            mSaveText.setTextColor(context.getResources().getColor(R.color.bm_cl_event_create_save));
            mSaveText.setEnabled(true);
            mEndTimeText.setText(context.getResources().getString(R.string.bm_cl_never_ends));
            mEventDateInfo.setCalendarColors(context.getResources().getColor(R.color.bm_cl_main_content_bg),
                    context.getResources().getColor(R.color.bm_cl_week_selected_enable));
        }
        if (isClick) {
            mEventDateInfo.update();
        }
        // Matches the intercept listener: the calendar only accepts taps while an end time is on.
        mEventDateInfo.setCalendarEnable(mWithEndTime);
    }

    private void adjustCalendarBottomMargin() {
        // requireActivity throws when the fragment is not attached, hence the isAdded check.
        if (isAdded()) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mEventDateInfo.getLayoutParams();
            lp.bottomMargin = CommonUtils.getNavigationBarHeight(requireActivity());
            mEventDateInfo.setLayoutParams(lp);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_event_repeat_end_time;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            dismiss();
        } else if (v.getId() == R.id.tv_save) {
            OnEndTimeSelectedListener listener = mOnEndTimeSelectedListener;
            if (listener != null) {
                // Passes 0 when the switch says never ends, because refreshState clears mEndTime
                // in that case.
                listener.onEndTimeSelected(mEndTime);
            }
            dismiss();
        }
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
