/*
 * Main calendar container with a title bar showing month and year, a collapsible top CalendarView,
 * a floating plus button, and four child views (schedule, day, week, month) stacked in one
 * container with only one shown at a time. It talks to the rest of the app through LiveDataBus
 * channels. It listens for selected-date changes and view-switch requests, and posts top-calendar
 * visibility, month changes, date picks and go-to-today. The shared selected date lives in
 * CalendarDataManager, and this fragment writes it from calendar paging, taps and the go-to-today
 * button. onViewCreated must run bindViews before initData, because initData and the observers it
 * registers use the bound views.
 */
package com.qualatec.ultracalendar.main;

import navigation.CalendarNavigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.day.DayFragment;
import com.qualatec.ultracalendar.month.MonthFragment;
import com.qualatec.ultracalendar.schedule.ScheduleFragment;
import com.qualatec.ultracalendar.week.WeekFragment;
import com.qualatec.ultracalendar.widget.TouchObserveFrameLayout;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.LocaleHelper;

import java.util.Calendar;
import java.util.Locale;

import calendar.data.CalendarDataManager;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.EditEntry;

import app.calendar.setting.CalendarSettings;

import app.calendar2.CalendarUtils;
import app.calendar2.TrackEventHelper;

import app.util5.DensityUtils;

import bus.LiveDataBus;

import bus.LiveDataBus;

import calendarmodel.CalendarDay;

@Route(path = "/calendar/main_container_fragment/")
public class CalendarMainFragment extends Fragment implements
        View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    public TextView dateTitle;
    public View flowButton;
    public ImageView arrowDown;
    public CalendarView calendarView;
    public View bottomShadow;
    public Fragment dayFragment;
    public Fragment weekFragment;
    public Fragment monthFragment;
    public ScheduleFragment scheduleFragment;
    /**
     * The child view now showing; toggleCalendar and the plus-button tracking read it.
     */
    public Fragment currentFragment;
    /**
     * Read once when the instance is created; updateTitle uses it for the month name.
     */
    public Locale locale = LocaleHelper.INSTANCE.getAppLocale();

    /**
     * After a restore, the children already exist and are found by their class-name tags. Schedule
     * is the default, and any of day, week or month that is not hidden replaces it; if several are
     * visible, the last in array order wins. showFragment then hides the rest. On a first run it
     * creates all four and shows only schedule.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(ScheduleFragment.class.getName());
        if (existing instanceof ScheduleFragment) {
            scheduleFragment = (ScheduleFragment) existing;
            dayFragment = fragmentManager.findFragmentByTag(DayFragment.class.getName());
            weekFragment = fragmentManager.findFragmentByTag(WeekFragment.class.getName());
            monthFragment = fragmentManager.findFragmentByTag(MonthFragment.class.getName());
            currentFragment = scheduleFragment;
            for (Fragment f : new Fragment[]{dayFragment, weekFragment, monthFragment}) {
                if (f != null && !f.isHidden()) {
                    currentFragment = f;
                }
            }
            showFragment(currentFragment);
            return;
        }
        scheduleFragment = new ScheduleFragment();
        dayFragment = new DayFragment();
        weekFragment = new WeekFragment();
        monthFragment = new MonthFragment();
        currentFragment = scheduleFragment;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        try {
            // Class-name tags are what the restore lookup above and showOrAddFragment rely on; the
            // children are added in day, month, schedule, week order, each with its own back-stack
            // entry.
            ft.add(R.id.content_container, dayFragment, dayFragment.getClass().getName());
            ft.addToBackStack(dayFragment.getClass().getName());
            ft.add(R.id.content_container, monthFragment, monthFragment.getClass().getName());
            ft.addToBackStack(monthFragment.getClass().getName());
            ft.add(R.id.content_container, scheduleFragment, scheduleFragment.getClass().getName());
            ft.addToBackStack(scheduleFragment.getClass().getName());
            ft.add(R.id.content_container, weekFragment, weekFragment.getClass().getName());
            ft.addToBackStack(weekFragment.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaves schedule as the only visible child, matching currentFragment.
        ft.hide(dayFragment);
        ft.hide(monthFragment);
        ft.hide(weekFragment);
        ft.commit();
    }

    private void bindViews(View view) {
        TouchObserveFrameLayout contentContainer = view.findViewById(R.id.content_container);
        // Any touch in the content area collapses an open top calendar.
        contentContainer.setTouchObserver(this::hideCalendarOnTouch);
        calendarView = view.findViewById(R.id.main_calendar);
        bottomShadow = view.findViewById(R.id.bottom_shadow);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        flowButton = view.findViewById(R.id.flow_button);
        flowButton.setOnClickListener(this);
        CustomLayoutTitleBar actionBar = view.findViewById(R.id.action_bar);
        arrowDown = (ImageView) actionBar.findChildView(R.id.bmcl_arrow_down);
        arrowDown.setOnClickListener(this);
        actionBar.findChildView(R.id.bmcl_right_bar).setOnClickListener(this);
        actionBar.findChildView(R.id.bmcl_goto_current).setOnClickListener(this);
        dateTitle = (TextView) actionBar.findChildView(R.id.tv_time);
        dateTitle.setOnClickListener(this);
    }

    /**
     * The bus payload is compared by identity with the four Class objects; any other value is
     * ignored.
     */
    private void switchFragment(Object o) {
        if (o == ScheduleFragment.class) {
            showFragment(scheduleFragment);
            currentFragment = scheduleFragment;
        } else if (o == DayFragment.class) {
            showFragment(dayFragment);
            currentFragment = dayFragment;
        } else if (o == WeekFragment.class) {
            showFragment(weekFragment);
            currentFragment = weekFragment;
        } else if (o == MonthFragment.class) {
            showFragment(monthFragment);
            currentFragment = monthFragment;

        }
    }

    private void initData() {
        initFragments();
        Calendar calendar = CalendarDataManager.getInstance().getSelectedDate();
        // Calendar.MONTH is zero-based and the view takes one-based months, so MONTH 2 is passed
        // as 3.
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));// 设置日历
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are re-registered on the next onViewCreated.
        LiveDataBus.get().with("calendar_selected_date_change").observe(getViewLifecycleOwner(), this::onSelectedDateChanged);
        LiveDataBus.get().with("calendar/calendar_fragment_change").observe(getViewLifecycleOwner(), this::switchFragment);
        observeCalendarMode();
    }

    /**
     * An added, hidden fragment is shown; an added, visible one is left as is; one not yet added
     * is added with its class-name tag. Every other visible child is hidden in the same
     * transaction, so a single commit swaps views.
     */
    public final void showOrAddFragment(FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                transaction.show(fragment);
            }
        } else {
            transaction.add(containerId, fragment, fragment.getClass().getName());
        }
        // Arguments are replaced on every call; showFragment passes null.
        fragment.setArguments(args);
        hideOtherFragments(fragmentManager, transaction, fragment);
        transaction.commit();
    }

    public final Bundle createPlusArguments() {
        Bundle args = new Bundle();
        // Marks the create-schedule screen as opened from the plus button.
        args.putString("initial_type_schedule_meeting", "plus_button");
        return args;
    }

    public final void hideOtherFragments(FragmentManager fragmentManager, FragmentTransaction transaction, Fragment currentFragment) {
        // Walks every fragment in the given manager, not just the four views.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != currentFragment && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    public final void onSelectedDateChanged(Object o) {
        // A non-Calendar payload throws here; null passes on and updateTitle ignores it.
        Calendar calendar = (Calendar) o;
        updateTitle(calendar);
    }

    /**
     * Repeats the collapse branch of toggleCalendar. Returns true only when it actually collapsed
     * the calendar, and false when it was already hidden.
     */
    public final boolean hideCalendarOnTouch(MotionEvent event) {
        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.setVisibility(View.GONE);
            bottomShadow.setVisibility(View.GONE);
            arrowDown.setImageResource(R.mipmap.ultra_actionbar_down_arrow);
            LiveDataBus.get().with("calendar/top_calendar_visible_change").postValue(Boolean.FALSE);
            return true;
        }
        return false;
    }

    /**
     * firstDay is unboxed for the comparison, so a null value throws. A Monday setting starts the
     * calendar's weeks on Monday; any other value on Sunday.
     */
    public final void onCalendarModeChanged(Integer firstDay) {
        if (firstDay == Calendar.MONDAY) {
            calendarView.setWeekStartWithMonday();
        } else {
            calendarView.setWeekStartWithSunday();
        }
    }

    public void setFlowButtonBottomMargin(int bottomInset) {
        // Before bindViews runs there is no button yet, so the call does nothing.
        if (flowButton == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flowButton.getLayoutParams();
        // The margin is the larger of the inset and 16dp. At density 3 the default is 48px, so an
        // inset of 63 gives 63 and an inset of 30 gives 48.
        int defaultValue = DensityUtils.toPx(16.0F);
        if (bottomInset > defaultValue) {
            layoutParams.bottomMargin = bottomInset;
        } else {
            layoutParams.bottomMargin = defaultValue;
        }
        flowButton.setLayoutParams(layoutParams);
    }

    public final void showFragment(@NonNull Fragment nextFragment) {
        // The arrow is hidden for the month view, matching toggleCalendar doing nothing while
        // month is current.
        if (nextFragment == monthFragment) {
            arrowDown.setVisibility(View.GONE);
        } else {
            arrowDown.setVisibility(View.VISIBLE);
        }
        showOrAddFragment(getChildFragmentManager(), nextFragment, R.id.content_container, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the view, so attachToRoot is false.
        return inflater.inflate(R.layout.bm_cl_base_fragment, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void observeCalendarMode() {
        // If the setting already holds a value, LiveData delivers it once the view lifecycle is
        // active, which applies the week start on startup.
        CalendarSettings.INSTANCE.getFirstDayLiveData().observe(getViewLifecycleOwner(), this::onCalendarModeChanged);
    }

    public final void updateTitle(Calendar value) {
        if (value == null) {
            return;
        }
        // Short localized month name, a space, then the year through CalendarUtils.formatNumber.
        dateTitle.setText(value.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale) + " "
                + CalendarUtils.formatNumber(value.get(Calendar.YEAR)));
    }

    /**
     * This flips the top calendar, swaps the arrow icon, and posts the new visibility. The week
     * start is re-applied from the first-day setting on every toggle.
     */
    public final void toggleCalendar() {
        // While the month view is showing, the top calendar cannot be opened or closed.
        if (currentFragment == monthFragment) {
            return;
        }
        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.setVisibility(View.GONE);
            bottomShadow.setVisibility(View.GONE);
            arrowDown.setImageResource(R.mipmap.ultra_actionbar_down_arrow);
            LiveDataBus.get().with("calendar/top_calendar_visible_change").postValue(Boolean.FALSE);
        } else {
            calendarView.setVisibility(View.VISIBLE);
            bottomShadow.setVisibility(View.VISIBLE);
            arrowDown.setImageResource(R.mipmap.ultra_actionbar_up_arrow);
            LiveDataBus.get().with("calendar/top_calendar_visible_change").postValue(Boolean.TRUE);
        }
        if (CalendarSettings.INSTANCE.getFirstDayOfWeek() == Calendar.MONDAY) {
            calendarView.setWeekStartWithMonday();
        } else {
            calendarView.setWeekStartWithSunday();
        }
    }

    /**
     * month arrives one-based. Paging to the current real month keeps today's day number, and any
     * other month selects its 1st. For example, month 7 of another year becomes MONTH 6, day 1.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Calendar selectedDate = Calendar.getInstance();
        if (selectedDate.get(Calendar.YEAR) == year
                && selectedDate.get(Calendar.MONTH) == month - 1) {
            // Only year, month and day are set, so the time-of-day fields stay at the current time
            // from getInstance.
            selectedDate.set(year, month - 1, selectedDate.get(Calendar.DATE));
        } else {
            selectedDate.set(year, month - 1, 1);
        }
        CalendarDataManager.getInstance().setSelectedDate(selectedDate);
        // The manager is updated before the post, so observers that read it see the new date.
        LiveDataBus.get().with("calendar/top_month_change").postValue(selectedDate);
    }

    @Override
    public void onCalendarOutOfRange(CalendarDay calendar) {

    }

    @Override
    public void onCalendarSelect(CalendarDay calendarDay, boolean isClick) {
        // Selections that are not clicks leave the shared date alone.
        if (isClick) {
            Calendar calendar = Calendar.getInstance();
            // Converts the view's one-based month back to Calendar's zero-based one.
            calendar.set(calendarDay.getYear(), calendarDay.getMonth() - 1, calendarDay.getDay());
            CalendarDataManager.getInstance().setSelectedDate(calendar);
            LiveDataBus.get().with("calendar/top_date_selected").postValue(calendar);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The right bar loads data if needed, collapses the top calendar and asks for the end
        // drawer to open.
        if (v.getId() == R.id.bmcl_right_bar) {
            CalendarDataManager.getInstance().loadIfNeeded();
            calendarView.setVisibility(View.GONE);
            bottomShadow.setVisibility(View.GONE);
            arrowDown.setImageResource(R.mipmap.ultra_actionbar_down_arrow);
            LiveDataBus.get().with("open_end_drawer").post(Boolean.TRUE);
            LiveDataBus.get().with("calendar/top_calendar_visible_change").postValue(Boolean.FALSE);
        } else if (v.getId() == R.id.bmcl_goto_current) {
            Calendar currentDate = Calendar.getInstance();
            CalendarDataManager.getInstance().setSelectedDate(currentDate);
            calendarView.scrollToCalendar(currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH) + 1,
                    currentDate.get(Calendar.DATE), false);
            // setValue notifies observers at once on the calling thread. The other channels use
            // postValue, which defers delivery to the main thread and keeps only the last value if
            // several are posted before it runs.
            LiveDataBus.get().with("calendar/go_to_current").setValue(Boolean.TRUE);
        } else if (v.getId() == R.id.flow_button) {
            CalendarNavigator.getInstance().openCreateSchedule(createPlusArguments());
            // The tracking source is the simple class name of the child view now showing.
            CalendarTracker.INSTANCE.trackSetScheduleClick(AnalyticsUtils.Companion.fromClassName(currentFragment.getClass().getSimpleName()), EditEntry.PLUS_BUTTON);
        } else if (v.getId() == R.id.bmcl_arrow_down || v.getId() == R.id.tv_time) {
            toggleCalendar();
        }
        // Runs for every click, including ids not handled above.
        TrackEventHelper.INSTANCE.trackClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any observers these data-manager LiveData hold under this view's lifecycle owner.
        CalendarDataManager.getInstance().getLoadingLiveDataValue().removeObservers(getViewLifecycleOwner());
        CalendarDataManager.getInstance().getIntLiveData().removeObservers(getViewLifecycleOwner());
    }


    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // The end drawer is offered only while this fragment is resumed.
        LiveDataBus.get().with("show_end_drawer").post(Boolean.FALSE);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        LiveDataBus.get().with("show_end_drawer").post(Boolean.TRUE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A fromType of "main" resets the schedule view's move flag. Clearing the bundle makes
            // this happen once, so later resumes skip it.
            if ("main".equals(bundle.getString("fromType"))) {
                if (this.scheduleFragment != null) {
                    this.scheduleFragment.resetMoveFlag();
                }
                bundle.clear();
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hide and show changes to the analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
