/*
 * Shows a bottom sheet where the user picks the weekdays of a weekly repeat, holding the picks in
 * mSelectedWeek as Calendar.DAY_OF_WEEK values (Sunday = 1 to Saturday = 7). bindViews labels the
 * seven rows starting from the first day of week in the settings. It also locks the weekday of
 * mInitTime as selected, and then routes each row toggle through onWeekSelected and
 * updateSelectedDay into that list. When the view is torn down, onDestroyView orders the list with
 * compareWeekDay, hands it to the listener and then drops the listener. The listener must
 * therefore be set before the sheet closes.
 */
package com.qualatec.ultracalendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import chat.media.CommonUtils;
import calendar.data.CalendarDataManager;
import app.calendar.setting.CalendarSettings;

public class RepeatCustomWeekBottomDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Rows in display order: index 0 is the first day of week from the settings, not always
     * Monday.
     */
    public final List<BaseSelectItem> mWeekOptionList = new ArrayList<>();
    /**
     * Selected days as Calendar.DAY_OF_WEEK constants, 1 to 7.
     */
    public final List<Integer> mSelectedWeek = new ArrayList<>();

    /**
     * Read from the settings in bindViews and used again by compareWeekDay when the result is
     * ordered.
     */
    public int mFirstDayOfWeek;
    public final long mInitTime;

    public OnWeeksSelectedListener mOnWeeksSelectedListener;

    public interface OnWeeksSelectedListener {
        void onWeeksSelected(List<Integer> selectWeeks);
    }

    /**
     * A null or empty selectedWeeks means nothing is preselected, and bindViews then falls back to
     * the weekday of initTime.
     */
    public RepeatCustomWeekBottomDialog(long initTime, List<Integer> selectedWeeks) {
        mInitTime = initTime;
        if (selectedWeeks != null) {
            mSelectedWeek.addAll(selectedWeeks);
        }
    }

    /**
     * For the fragment manager, which rebuilds the dialog without its initial time, selected days
     * and listener; onCreate closes it.
     */
    public RepeatCustomWeekBottomDialog() {
        this(0, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after rotation or process death has lost its initial time, selected days
        // and listener.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.btn_back).setOnClickListener(this::onClick);
        final BaseSelectItem itemMon = view.findViewById(R.id.bst_week1);
        final BaseSelectItem itemTue = view.findViewById(R.id.bst_week2);
        final BaseSelectItem itemWed = view.findViewById(R.id.bst_week3);
        final BaseSelectItem itemThu = view.findViewById(R.id.bst_week4);
        final BaseSelectItem itemFri = view.findViewById(R.id.bst_week5);
        final BaseSelectItem itemSat = view.findViewById(R.id.bst_week6);
        final BaseSelectItem itemSun = view.findViewById(R.id.bst_week7);
        mWeekOptionList.add(itemMon);
        mWeekOptionList.add(itemTue);
        mWeekOptionList.add(itemWed);
        mWeekOptionList.add(itemThu);
        mWeekOptionList.add(itemFri);
        mWeekOptionList.add(itemSat);
        mWeekOptionList.add(itemSun);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mInitTime);
        // DAY_OF_WEEK is 1-based with Sunday = 1, taken in the default time zone; the tempDay
        // comparisons below subtract 1 to match their 0-based index.
        int initDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        mFirstDayOfWeek = CalendarSettings.INSTANCE.getFirstDayOfWeek();
        // With nothing preselected, the weekday of the initial time becomes the default
        // selection.
        if (mSelectedWeek.isEmpty()) {
            mSelectedWeek.add(initDayOfWeek);
        }
        String[] weekArr = getResources().getStringArray(R.array.bm_cl_common_week);
        BaseSelectItem calendarSelectItem;
        for (int i = 0; i < mWeekOptionList.size(); i++) {
            // 0-based day index (Sunday = 0), starting from the configured first day of week
            int tempDay = mFirstDayOfWeek + i;
            tempDay = tempDay - 1;
            // Example with a Monday-first setting (2): for the last row, i = 6 gives 2 + 6 - 1 =
            // 7, which wraps to 0, so that row is Sunday.
            if (tempDay >= 7) {
                tempDay = tempDay - 7;
            }
            calendarSelectItem = mWeekOptionList.get(i);
            // weekArr is indexed by the same Sunday-first index, so it needs at least seven
            // entries.
            calendarSelectItem.getTitle().setText(weekArr[tempDay]);
            // The weekday of the initial time is always shown selected and cannot be unticked;
            // tapping it only shows a tip.
            if (initDayOfWeek - 1 == tempDay) {
                calendarSelectItem.setItemSelected(true);
                calendarSelectItem.setAllowCancelClick(false);
                calendarSelectItem.setOnLockedClickListener(() -> showCurrentWeekTip());
            } else {
                // tempDay + 1 converts the index back to a Calendar constant before looking it up
                // in the selection.
                if (mSelectedWeek.contains(tempDay + 1)) {
                    calendarSelectItem.setItemSelected(true);
                }
            }
            int finalTempDay = tempDay;
            // The listener is attached after the initial selected state is set, so marking rows
            // here does not call onWeekSelected.
            calendarSelectItem.setOnSelectChangedListener(select -> {
                onWeekSelected(finalTempDay, select);
            });
        }
    }

    /**
     * Uses the context held by CalendarDataManager rather than the fragment's, so the tip can be
     * shown from the static locked-click callback.
     */
    public static void showCurrentWeekTip() {
        Context context = CalendarDataManager.getInstance().getContext();
        app.hook.SafeInvoker.safeShowToast(Toast.makeText(context,
                context.getResources().getString(R.string.bm_repeat_custom_week_click_current_tip),
                Toast.LENGTH_SHORT));
    }

    public final void onWeekSelected(int index, boolean select) {
        // Example: index 0 (Sunday) is stored as Calendar.SUNDAY = 1.
        updateSelectedDay(index + 1, select);
    }

    /**
     * Returns 0 when dayA >= dayB and -1 otherwise. With a Monday-first setting, Sunday (1) is
     * treated as 8, so Sunday vs Saturday compares 8 against 7 and returns 0.
     */
    public final int compareWeekDay(Integer dayA, Integer dayB) {
        if (mFirstDayOfWeek == Calendar.MONDAY) {
            if (dayA == Calendar.SUNDAY) {
                dayA = 8;
            }
            if (dayB == Calendar.SUNDAY) {
                dayB = 8;
            }
        }
        if (dayA >= dayB) {
            return 0;
        }
        return -1;
    }

    public void setOnWeeksSelectedListener(OnWeeksSelectedListener listener) {
        mOnWeeksSelectedListener = listener;
    }

    public final void updateSelectedDay(int calendarDay, boolean add) {
        if (add) {
            mSelectedWeek.add(calendarDay);
        } else {
            // The Integer cast makes remove() drop the value rather than the element at that
            // position; day 3 would otherwise remove index 3. Only the first matching value is
            // removed.
            mSelectedWeek.remove(((Integer) calendarDay));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Back only dismisses; the selection is delivered from onDestroyView.
        if (v.getId() == R.id.btn_back) {
            dismiss();
        } 
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, including back; clearing the listener afterwards keeps a
        // later teardown from reporting again.
        if (mOnWeeksSelectedListener != null) {
            Collections.sort(mSelectedWeek, (a, b) -> {
                return this.compareWeekDay(a, b);
            });
            mOnWeeksSelectedListener.onWeeksSelected(mSelectedWeek);
        }
        mOnWeeksSelectedListener = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_repeat_custom_week;
    }
}
