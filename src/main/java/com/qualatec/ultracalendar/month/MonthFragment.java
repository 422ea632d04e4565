/*
 * Hosts the month calendar. It installs CalendarMonthView in a CalendarView, keeps the shared
 * selected date in CalendarDataManager in step with taps and month swipes, and asks MonthViewModel
 * to reload whenever schedules, local events, the date range or a sync change. The resulting
 * scheme map is fed back to the view. Observers are registered in initData, called from
 * onViewStateRestored, against the view lifecycle, so they end with each view. The today field
 * holds the last date navigated to, and scrollToCurrent compares against it.
 */
package com.qualatec.ultracalendar.month;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import calendarmodel.CalendarDay;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.base.CalendarBaseFragment;
import com.qualatec.ultracalendar.main.CalendarMainFragment;
import com.qualatec.ultracalendar.schedule.ScheduleFragment;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultralib.model.BMDateRange;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics4.CurrentViewStore;
import app.calendar.setting.CalendarSettings;
import app.calendar2.CalendarUtils;
import bus.LiveDataBus;
import calendar.data.CalendarDataManager;

import java.util.Calendar;
import java.util.Map;

public class MonthFragment extends CalendarBaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener, CalendarView.OnMonthChangeListener {

    public CalendarView calendarView;
    /**
     * Starts at the current time, then is overwritten with each date navigated to; scrollToCurrent
     * uses it to skip the scroll and reload when the month is unchanged.
     */
    public final Calendar today = Calendar.getInstance();
    public MonthViewModel viewModel;
    public CalendarMainFragment mainFragment;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        initCalendarView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden == false) {
            // A setting of 2 gives a Monday-first week and any other value Sunday-first; the
            // setting is reapplied each time the fragment is shown.
            if (CalendarSettings.INSTANCE.getFirstDayOfWeek() == 2) {
                calendarView.setWeekStartWithMonday();

            } else {
                calendarView.setWeekStartWithSunday();
            }
            scrollToCurrent();
            CurrentViewStore.INSTANCE.setCurrentViewName(getClass().getSimpleName());
        }
        super.onHiddenChanged(hidden);
    }

    private void initCalendarView(View view) {
        calendarView = view.findViewById(R.id.calendarView);
        calendarView.setMonthView(CalendarMonthView.class);
        calendarView.setBanFontScale(false);
        // Sunday-first is only the starting state; the first-day observer and onHiddenChanged
        // change it later.
        calendarView.setWeekStartWithSunday();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
    }

    private void initData() {
        mainFragment = (CalendarMainFragment) getParentFragment();
        // The go-to-current bus is observed only when a parent fragment exists, and the cast
        // requires that parent to be a CalendarMainFragment.
        if (null != mainFragment) {
            LiveDataBus.get().with("calendar/go_to_current").observe(getViewLifecycleOwner(),
                    this::onGoToCurrent);
        }
        // ViewModelProvider(this) returns the same MonthViewModel across view recreations, while
        // each call adds observers bound to the new view's lifecycle.
        viewModel = new ViewModelProvider(this).get(MonthViewModel.class);
        viewModel.schemeMapLiveData.observe(getViewLifecycleOwner(), this::onSchemeMapChanged);
        LiveDataBus.get().with("ultra_common/schedule/change").observe(getViewLifecycleOwner(), this::onScheduleChanged);
        LiveDataBus.get().with("local_calendar_event_change").observe(getViewLifecycleOwner(), this::onLocalEventChanged);
        CalendarDataManager.getInstance().getDateRangeLiveData().observe(getViewLifecycleOwner(), this::onDateRangeChanged);
        // LiveData hands its latest value to a new observer once it is active, so these callbacks
        // can trigger loads right after registration, besides the load below.
        CalendarDataManager.getInstance().getSyncLiveData().observe(getViewLifecycleOwner(), this::onCalendarRefresh);
        // 初次加载
        viewModel.loadData(CalendarDataManager.getInstance().getSelectedDate());
        observeViewMode();
    }

    public final void onGoToCurrent(Object value) {
        if ((boolean) value) {
            scrollToCurrent();
        }
    }

    public final void onSchemeMapChanged(Map schemeMap) {
        calendarView.setSchemeDate(schemeMap);
    }

    public final void onScheduleChanged(Object value) {
        viewModel.loadData(CalendarDataManager.getInstance().getSelectedDate());
    }

    public final void onLocalEventChanged(Object value) {
        viewModel.loadData(CalendarDataManager.getInstance().getSelectedDate());
    }

    public final void onDateRangeChanged(BMDateRange dateRange) {
        viewModel.loadData(CalendarDataManager.getInstance().getSelectedDate());
    }

    public final void onCalendarRefresh(Boolean isRefresh) {
        // The view is refreshed first; the reloaded scheme map arrives later through
        // onSchemeMapChanged.
        calendarView.update();
        viewModel.loadData(CalendarDataManager.getInstance().getSelectedDate());
    }

    public final void onViewModeChanged(Integer mode) {
        if (mode == 2) {
            calendarView.setWeekStartWithMonday();
        } else {
            calendarView.setWeekStartWithSunday();
        }
        scrollToCurrent();
    }

    public final void scrollToCurrent() {
        Calendar currentCal = CalendarDataManager.getInstance().getSelectedDate();
        // If the selected date is in the same year and month as the last recorded date, only the
        // record is updated, with no scroll and no reload.
        if (currentCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && currentCal.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            today.setTime(currentCal.getTime());
            return;
        }
        // Calendar.MONTH is zero-based, so it is passed plus one.
        calendarView.scrollToCalendar(currentCal.get(Calendar.YEAR),
                currentCal.get(Calendar.MONTH) + 1,
                currentCal.get(Calendar.DATE), false);
        today.setTime(currentCal.getTime());
        viewModel.loadData(currentCal);
    }

    @Override
    public void onYearChange(int year) {

    }

    public final void observeViewMode() {
        CalendarSettings.INSTANCE.getFirstDayLiveData().observe(getViewLifecycleOwner(), this::onViewModeChanged);
    }

    @Override
    public void onCalendarOutOfRange(CalendarDay calendar) {

    }

    @Override
    public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
        // Every selection, whether by code or by tap, updates the shared date; only a tap also
        // posts the switch to the schedule view.
        CalendarDataManager.getInstance().setSelectedDate(CalendarUtils.toCalendarFromDay(calendar));
        if (isClick) {
            LiveDataBus.get().with("calendar/calendar_fragment_change")
                    .postValue(ScheduleFragment.class);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onMonthChange(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // the day of month is kept only when the shown month number equals the current one (the
        // year is not compared); a kept day past the shown month's length is clamped to its last
        // day
        if (calendar.get(Calendar.MONTH) == (month - 1)) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Day 1 is set before reading getActualMaximum so that the maximum belongs to the
            // target month, and so a carried-over day larger than that month cannot roll the
            // lenient Calendar into the next one.
            calendar.set(year, month - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(year, month - 1, 1);
        }
        CalendarDataManager.getInstance().setSelectedDate(calendar);
        // Recording the date here lets a later scrollToCurrent within this month skip the scroll.
        today.setTime(calendar.getTime());
        viewModel.loadData(calendar);

    }
}
