/*
 * Hosts the day pager and keeps its window of days in step with the shared selected date held by
 * CalendarDataManager. Swiping writes the page's day back as the shared date while keeping its
 * hour and minute; landing on the first or last page grows the window by three days and asks the
 * view model to load events in that direction. Many LiveData and bus signals call reloadDates,
 * which recenters the window on index 3 and loads MIDDLE events on a background executor. The view
 * model's event maps flow back through the observers into the adapter, and blank-space clicks on a
 * schedule open the create-schedule screen for the chosen period.
 */
package com.qualatec.ultracalendar.day;

import navigation.CalendarNavigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.base.CalendarBaseFragment;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.LocaleHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import calendar.data.CalendarConfig;
import calendar.data.CalendarDataManager;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.CurrentViewStore;
import app.analytics4.EditEntry;

import org.joda.time.DateTime;

import concurrent.ExecutorProvider;

import bus.LiveDataBus;

import app.calendar2.CalendarUtils;

/**
 * The day content fragment contains many days.<br/>
 * It use a ViewPager to display the days.
 */
public class DayFragment extends CalendarBaseFragment {

    /**
     * View pager in this fragment.
     */
    public ViewPager2 viewPager;

    /**
     * Created in onCreateView, so every method touching it needs the view to exist.
     */
    public DayAdapter adapter;

    public Calendar selectedDate;

    /**
     * Tracks the visible page; scrollToNow uses it to find the page's holder.
     */
    public int currentPosition; // current page position.

    public DayViewModel viewModel;

    public Locale locale = LocaleHelper.INSTANCE.getAppLocale();

    /**
     * currentPosition is set before the pager moves, so it matches index 3 of the freshly built
     * window.
     */
    private void reloadDates() {
        currentPosition = 3;
        adapter.resetDates();
        viewPager.setCurrentItem(3, false);
        selectedDate = CalendarDataManager.getInstance().getSelectedDate();
        ExecutorProvider.getInstance().getBackgroundExecutor().execute(this::loadMiddleEvents);
    }

    /**
     * View pager's page change callback.<br/>
     * Use this to sync the schedule.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Pages changed while hidden are ignored; showing the fragment again reloads the
            // window anyway.
            if (isHidden()) {
                return;
            }
            new StringBuilder().append("onPageSelected. position:").append(position);
            currentPosition = position;

            Calendar calendar = CalendarDataManager.getInstance().getSelectedDate();

            // On date changed, we should set up the selected date.
            Long date = adapter.getDateAt(position);
            // Combines the page's day with the shared date's hour and minute, e.g. page 12th 00:00
            // and shared 10th 14:30 give 12th 14:30 as the new shared date.
            if (position < adapter.getItemCount()) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(date);
                selectedDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                selectedDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                DayFragment.this.selectedDate = selectedDate;
                CalendarDataManager.getInstance().setSelectedDate(selectedDate);
            }
            // Edge checks run after the shared date is updated, so the selected day is recorded
            // before the window grows.
            if (position == 0 || position == adapter.getItemCount() - 1) {
                if (position == 0) {
                    // After prepending, the page just reached moves from index 0 to index 3.
                    adapter.prependPreviousDays();
                } else {
                    adapter.appendNextDays();
                }
                // BEFORE loads events for the newly prepended days, AFTER for the appended ones.
                viewModel.loadEventList(position == 0 ? CalendarConfig.LoadDirection.BEFORE : CalendarConfig.LoadDirection.AFTER);
            }

        }
    };

    /**
     * Keys and values are read by the create-schedule screen opened through CalendarNavigator.
     */
    public final Bundle createScheduleBundle(DateTime startTime, DateTime endTime) {
        Bundle bundle = new Bundle();
        bundle.putString("initial_type_schedule_meeting", "click_blank_space");
        bundle.putLong("start_day_schedule_meeting", startTime.getMillis());
        bundle.putLong("end_day_schedule_meeting", endTime.getMillis());
        return bundle;
    }

    /**
     * Scrolls the visible page to the current time, first recentering if the shared date has moved
     * to another day.
     */
    public final void scrollToNow() {
        if (isHidden()) {
            return;
        }
        // if date is different we should refresh whole page.
        Calendar sharedDate = CalendarDataManager.getInstance().getSelectedDate();
        // Year plus day of year compares calendar days and ignores the time of day.
        if (selectedDate.get(Calendar.YEAR) != sharedDate.get(Calendar.YEAR)
                || selectedDate.get(Calendar.DAY_OF_YEAR) != sharedDate.get(Calendar.DAY_OF_YEAR)) {
            reloadDates();
        }
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0; the page is looked up
        // by adapter position, and the page root is cast to LinearLayout.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        // A null holder means the page is not laid out yet, so the scroll is skipped silently.
        if (holder == null) {
            return;
        }
        LinearLayout layout = (LinearLayout) holder.itemView;
        NestedScrollView nestedScrollView = CalendarUtils.findNestedScrollView(layout);
        if (nestedScrollView != null) {
            // The adapter's scroll listener on this view records the new offset, so other pages
            // follow it when they rebind.
            int scrollView = (int) CalendarUtils.getGridYOffset(Calendar.getInstance());
            nestedScrollView.scrollTo(0, scrollView);
        }
    }

    public final void loadMiddleEvents() {
        viewModel.loadEventList(CalendarConfig.LoadDirection.MIDDLE);
    }

    /**
     * Updates arriving while hidden are dropped; reloadDates on show triggers a fresh load.
     */
    public final void updateAllDayEvents(Map<Long, ArrayList<EventInstance>> allDayEvents) {
        if (isHidden()) {
            return;
        }
        adapter.setAllDayEvents(allDayEvents);
    }

    public final void updatePartDayEvents(Map<Long, ArrayList<EventInstance>> data) {
        if (isHidden()) {
            return;
        }
        adapter.setPartDayEvents(data);
    }

    /**
     * Any non-null value forces a full rebind; the number itself is not used.
     */
    public final void refreshAdapter(Integer value) {
        if (value != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of these signals recenters the window and reloads events, whatever value it carries.
     */
    public final void onDateRangeChanged(BMDateRange dateRange) {
        reloadDates();
    }

    public final void onRefreshFlagChanged(Boolean flag) {
        reloadDates();
    }

    public final void onScheduleChanged(Object value) {
        reloadDates();
    }

    public final void onTopDateSelected(Object value) {
        reloadDates();
    }

    public final void onTopMonthChanged(Object value) {
        reloadDates();
    }

    public final void onGoToCurrent(Object value) {
        scrollToNow();
    }

    /**
     * Only clicks whose parent is a DayScheduleEdit create a schedule; the click tracking call at
     * the end runs for every click.
     */
    @SensorsDataInstrumented
    public final void onEditViewClick(View view) {
        if (view.getParent() instanceof DayScheduleEdit) {
            DayScheduleEdit edit = (DayScheduleEdit) view.getParent();
            // Start and end use the selected day with the edit view's hours and minutes, seconds
            // and millis zeroed.
            DateTime dtStart = new DateTime(selectedDate).withTime(edit.getStartPeriod().getHours(), edit.getStartPeriod().getMinutes(), 0, 0);
            DateTime dtEnd = new DateTime(selectedDate).withTime(edit.getEndPeriod().getHours(), edit.getEndPeriod().getMinutes(), 0, 0);
            Bundle bundle = createScheduleBundle(dtStart, dtEnd);
            CalendarNavigator.getInstance().openCreateSchedule(bundle);
            // report the click point.
            CalendarTracker.INSTANCE.trackSetScheduleClick(AnalyticsUtils.DAY, EditEntry.CLICK_BLANK_SPACE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * All observers are tied to the view lifecycle, so they stop once the fragment's view is
     * destroyed.
     */
    public final void observeLiveData() {
        // 监听 LiveData
        viewModel.allDayScheduleLiveData.observe(getViewLifecycleOwner(), this::updateAllDayEvents);
        viewModel.partDayScheduleLiveData.observe(getViewLifecycleOwner(), this::updatePartDayEvents);
        CalendarDataManager.getInstance().getIntLiveData().observe(getViewLifecycleOwner(), this::refreshAdapter);
        CalendarDataManager.getInstance().getDateRangeLiveData().observe(getViewLifecycleOwner(), this::onDateRangeChanged);
        CalendarDataManager.getInstance().getSyncLiveData().observe(getViewLifecycleOwner(), this::onRefreshFlagChanged);

        LiveDataBus.getInstance().with("ultra_common/schedule/change").observe(getViewLifecycleOwner(), this::onScheduleChanged);
        LiveDataBus.getInstance().with("calendar/top_date_selected").observe(getViewLifecycleOwner(), this::onTopDateSelected);
        LiveDataBus.getInstance().with("calendar/top_month_change").observe(getViewLifecycleOwner(), this::onTopMonthChanged);
        LiveDataBus.getInstance().with("calendar/go_to_current").observe(getViewLifecycleOwner(), this::onGoToCurrent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bm_cl_fragment_day, container, false);
        viewPager = view.findViewById(R.id.day_view_pager);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Seven offscreen pages on each side keep every page of the initial window built.
        viewPager.setOffscreenPageLimit(7);
        adapter = new DayAdapter();
        adapter.setOnEditClickListener(this::onEditViewClick);
        // The window must exist before the adapter is attached so index 3, the selected day, is
        // valid for setCurrentItem.
        adapter.resetDates();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(3, false);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        new StringBuilder().append("onHiddenChanged.").append(hidden);
        if (!hidden) {
            reloadDates();
            CurrentViewStore.INSTANCE.setCurrentViewName(getClass().getSimpleName());
        } else {
            CalendarConfig.autoRefresh = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedDate = CalendarDataManager.getInstance().getSelectedDate();
        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(DayViewModel.class);
        // Starts the first MIDDLE load before the observers are attached, on the main thread,
        // unlike reloadDates.
        viewModel.loadEventList(CalendarConfig.LoadDirection.MIDDLE);
        observeLiveData();
    }
}
