/*
 * Shows a schedule one week per page in a horizontal ViewPager2 fed by WeekPagerAdapter, with a
 * shared vertical time column and a header whose height follows the number of all-day rows in the
 * shown week. currentPosition is the pager index of that week. reloadWeekPosition maps the
 * selected date held by CalendarDataManager to a page, and resets the adapter to index 3 when that
 * week has no page. It also asks WeekViewModel to load events, which come back through
 * scheduleLiveData into onScheduleMapChanged. Page callbacks write the selected date back, extend
 * the week list at either end and animate the header during swipes. onCreateView must run
 * initPager before setUpListeners, and onViewCreated creates the view model before subscribing,
 * because the handlers use both.
 */
package com.qualatec.ultracalendar.week;

import navigation.CalendarNavigator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.base.CalendarBaseFragment;
import com.qualatec.ultracalendar.day.DayScheduleEdit;
import com.qualatec.ultracalendar.schedule.ScheduleFragment;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.CurrentViewStore;
import app.analytics4.EditEntry;
import app.calendar.setting.CalendarSettings;
import app.calendar2.CalendarUtils;
import app.util5.DensityUtils;
import util.ResourceUtils;

import bus.LiveDataBus;

import calendar.data.CalendarConfig;
import calendar.data.CalendarDataManager;

import chat.media.AppUtils;
import chat.media.LocaleHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * the week tab innerwork
 */
public class WeekFragment extends CalendarBaseFragment {
    private View rootLayout;
    private NestedScrollView timeScrollView;
    /**
     * Header spacer whose height is dateHeaderHeight plus the visible all-day height;
     * updateTopAllDayView, resetAllDayLayout and animateHeight all resize it.
     */
    private ConstraintLayout blankLayout;
    private ImageView arrowView;
    private ViewPager2 datePager;
   /**
    * Pixel sizes are converted from dp once, when the class loads: the date header, one all-day
    * row, and the gap taken off after the last row.
    */
   private   static  final int dateHeaderHeight = AppUtils.dpToPx(67.0F);
    private static  final  int allDayItemHeight = AppUtils.dpToPx(26.0F);
    private  static final int  allDayGap = AppUtils.dpToPx(2f);
    /**
     * currentPosition is the page whose views get resized and scrolled; pageIndex is the page a
     * swipe started from, set when dragging begins and on page selection, and compared against the
     * scrolled position.
     */
    private  int currentPosition;
    private int pageIndex;
    /**
     * isAnimating stops a second header animation from starting while one runs; scrollIdle and
     * scrollDirection make the grow check in onPageScrolled run once per swipe direction instead
     * of on every frame.
     */
    private boolean isAnimating = false;
    private   boolean scrollIdle = true;
    private  int scrollDirection;
    private  WeekPagerAdapter  pagerAdapter;
    private  WeekViewModel viewModel;
    private Locale locale = LocaleHelper.INSTANCE.getAppLocale();
    /**
     * Needs pagerAdapter from initPager and the views found in onCreateView, so it must be called
     * after both.
     */
    private void setUpListeners() {
        pagerAdapter.setOnEditViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clicks whose parent is a DayScheduleEdit open schedule creation. The start
                // and end keep the edit view's date and take hours and minutes from its periods,
                // with seconds and millis zeroed; periods 9:30 and 10:00 give 09:30:00.000 and
                // 10:00:00.000 on that day.
                if (view.getParent() instanceof DayScheduleEdit) {
                    DayScheduleEdit dayScheduleEdit = (DayScheduleEdit) view.getParent();
                    DateTime startDateTime = new DateTime(dayScheduleEdit.getDate()).withTime(dayScheduleEdit.getStartPeriod().getHours(), dayScheduleEdit.getStartPeriod().getMinutes(), 0, 0);
                    DateTime endDateTime = new DateTime(dayScheduleEdit.getDate()).withTime(dayScheduleEdit.getEndPeriod().getHours(), dayScheduleEdit.getEndPeriod().getMinutes(), 0, 0);
                    Bundle bundle = buildScheduleBundle(startDateTime, endDateTime);
                    CalendarNavigator.getInstance().openCreateSchedule(bundle);
                    CalendarTracker.INSTANCE.trackSetScheduleClick( AnalyticsUtils.WEEK, EditEntry.CLICK_BLANK_SPACE);
                }
                // Click tracking runs for every click, whether or not it opened the create screen.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        pagerAdapter.setAllDayRowListener(new WeekHeaderAllDayView.HeaderMeasureListener() {
            @Override
            public void onHeaderMeasured(Long dayTimeInMillis, int scheduleCount) {
                // Measurements from weeks other than the shown one are ignored. The arrow appears
                // only when the week has more than three real rows: four rows show it, three hide
                // it.
                if (pagerAdapter.getWeekPosition(dayTimeInMillis) == currentPosition) {
                    updateTopAllDayView(false);

                    if (pagerAdapter.getAllDayRealRowCount(currentPosition) > 3) {
                        arrowView.setVisibility(View.VISIBLE);
                    } else {
                        arrowView.setVisibility(View.GONE);
                    }
                }
            }
        });

        pagerAdapter.setViewMoreClickListener((v) -> {
                // Posts the ScheduleFragment class on the fragment-change channel for its
                // observers.
                LiveDataBus.getInstance().with("calendar/calendar_fragment_change").setValue(ScheduleFragment.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        arrowView.setOnClickListener((v)-> {
                // Skipped when the fragment is detached, since the drawable needs the activity
                // theme. CalendarConfig.allDayExpanded is static, so the toggle is shared state
                // and not local to this fragment.
                if (getActivity() != null) {
                    // 切换状态
                    CalendarConfig.allDayExpanded = !CalendarConfig.allDayExpanded;
                    Drawable drawable = ResourcesCompat.getDrawable(
                            ResourceUtils.getAppResources(),
                            CalendarConfig.allDayExpanded ? R.mipmap.bm_cl_up_arrow : R.mipmap.bm_cl_down_arrow,
                            getActivity().getTheme()
                    );
                    arrowView.setImageDrawable(drawable);

                    // 刷新 Adapter数据
                    pagerAdapter.updateAllDayHeight();

                    // 调整头部布局
                    updateTopAllDayView(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Keeps the current page's schedule grid in step with the shared time column: every scroll
        // copies x and y into that page's nsv_schedule. Other pages are not moved here.
        timeScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ConstraintLayout pageView = (ConstraintLayout) pagerAdapter.getViewAt(currentPosition);
                if (pageView != null) {
                    NestedScrollView nestedScrollView = pageView.findViewById(R.id.nsv_schedule);
                    if (nestedScrollView != null) {
                        nestedScrollView.scrollTo(scrollX, scrollY);
                    }
                }
            }
        });
    }

    // 构建跳转Bundle参数
    private Bundle buildScheduleBundle(DateTime startDateTime, DateTime endDateTime) {
        // These keys and the click_blank_space value are what the create-schedule screen reads;
        // times are epoch millis.
        Bundle bundle = new Bundle();
        bundle.putString("initial_type_schedule_meeting", "click_blank_space");
        bundle.putLong("start_day_schedule_meeting", startDateTime.getMillis());
        bundle.putLong("end_day_schedule_meeting", endDateTime.getMillis());
        return bundle;
    }

    private void onScheduleChanged(Object schedule) {
        // Only EventInstance payloads do anything. The grid offset of the event's start is stored
        // on the adapter before the reload, so the week opens scrolled to that event. Any other
        // payload causes no reload.
        if (schedule instanceof EventInstance) {
            EventInstance eventInstance = (EventInstance) schedule;
            int yOffset = (int) CalendarUtils.getGridYOffset(eventInstance.getDateRange().getStartDate());
            pagerAdapter.setScrollOffset(yOffset);

            reloadWeekPosition(true, true);
        }
    }

    /**
     * Handlers passing (true, true) reload events even while hidden; the top-date and top-month
     * handlers pass (false, false) and only move the pager while visible.
     */
    private void onEventChanged(Object schedule) {
        reloadWeekPosition(true, true);
    }

    private void onDateRangeChanged(BMDateRange dateRange) {
        reloadWeekPosition(true, true);
    }

    private void onTopDateSelected(Object date) {
        reloadWeekPosition(false, false);
    }

    private void onTopMonthChanged(Object monthFlag) {
        reloadWeekPosition(false, false);
    }

    private void onTodayFlagChanged(Boolean todayFlag) {
        reloadWeekPosition(true, true);
    }

    /**
     * A new first day of week shifts every week boundary, so the adapter's weeks are rebuilt
     * before reloading. The new value itself is not read.
     */
    private void onEventsRefreshed(Integer firstDayOfWeek) {
        pagerAdapter.resetWeeks();
        reloadWeekPosition(true, true);
    }

    private void onGoToCurrent(Object scrollFlag) {
         scrollToCurrentTime();
    }
    /**
     * Does nothing while hidden. If the current page is not this week, it moves to the selected
     * date's week and stores today's grid offset on the adapter. Otherwise it scrolls the attached
     * page straight to the current time.
     */
    private void scrollToCurrentTime() {
        if (isHidden()) {
            return;
        }
        long weekMills = pagerAdapter.getWeekStartTimeByPosition(currentPosition);
        if (!CalendarUtils.isThisWeek(weekMills)) {
            reloadWeekPosition(false, false);
            int yOffset = (int) CalendarUtils.getGridYOffset(Calendar.getInstance());
            pagerAdapter.setScrollOffset(yOffset);
        } else {
            View pageView = pagerAdapter.getViewAt(currentPosition);
            if (pageView != null) {
                NestedScrollView nestedScrollView = pageView.findViewById(R.id.nsv_schedule);
                int yOffset = (int) CalendarUtils.getGridYOffset(Calendar.getInstance());
                nestedScrollView.scrollTo(0, yOffset);
            }
        }
    }

    private void onTopCalendarVisibleChanged(Object visible) {
        // The payload is cast to Boolean. Auto sync is turned off while the top calendar is
        // visible and on when it is hidden.
        pagerAdapter.setAutoSyncEnabled(!(Boolean)visible);
    }

    private void subscribeToEvents() {
        // Without a parent fragment nothing is subscribed. All observers use the view lifecycle
        // owner, so LiveData drops them when the view is destroyed.
        if (getParentFragment() == null) {
            return;
        }

        LiveDataBus.getInstance().with("calendar/top_date_selected").observe(getViewLifecycleOwner(), this::onTopDateSelected);
        LiveDataBus.getInstance().with("calendar/top_month_change").observe(getViewLifecycleOwner(), this::onTopMonthChanged);
        LiveDataBus.getInstance().with("calendar/go_to_current").observe(getViewLifecycleOwner(), this::onGoToCurrent);
        LiveDataBus.getInstance().with("calendar/top_calendar_visible_change").observe(getViewLifecycleOwner(), this::onTopCalendarVisibleChanged);
        LiveDataBus.getInstance().with("ultra_common/schedule/change").observe(getViewLifecycleOwner(), this::onScheduleChanged);

        LiveDataBus.getInstance().with("local_calendar_event_change").observe(getViewLifecycleOwner(), this::onEventChanged);

        CalendarDataManager.getInstance().getDateRangeLiveData().observe(getViewLifecycleOwner(), this::onDateRangeChanged);
        CalendarDataManager.getInstance().getSyncLiveData().observe(getViewLifecycleOwner(), this::onTodayFlagChanged);

        CalendarSettings.INSTANCE.getFirstDayLiveData().observe(getViewLifecycleOwner(), this::onEventsRefreshed);
    }

    private void retryUpdateAllDayView() {
        // Passes retry = true so that a second miss does not schedule a further attempt.
        updateTopAllDayView(true);
    }

    // todayFlag = true 时重新加载本周日程
    private void reloadWeekPosition(boolean todayFlag, boolean ignoreHidden) {
        // With ignoreHidden false, a hidden fragment skips the whole reload.
        if (isHidden() && !ignoreHidden) {
            // 非可见Fragment且不强制刷新，则不刷新
            return;
        }

        CalendarDataManager calendarDataManager = CalendarDataManager.getInstance();
        Calendar selectDate = calendarDataManager.getSelectedDate();
        long weekStartMills = CalendarUtils.getStartOfWeekMillis(selectDate);
        // A negative position means the selected week has no page in the adapter.
        int weekPosition = pagerAdapter.getWeekPosition(weekStartMills);
        if (weekPosition >= 0) {
            currentPosition = weekPosition;
            // Jumps without smooth scrolling and rebinds that page, so it shows current data
            // before the header is refitted.
            datePager.setCurrentItem(weekPosition, false);
            pagerAdapter.notifyItemChanged(weekPosition);
            updateTopAllDayView(false);

            if (todayFlag) {
                viewModel.loadEventList(CalendarConfig.LoadDirection.MIDDLE, weekStartMills);
            }
        } else {
            // Fallback: index 3 is the same start page initPager uses after resetWeeks. Events
            // load here whatever todayFlag is.
            currentPosition = 3;
            pagerAdapter.resetWeeks();
            datePager.setCurrentItem(currentPosition, false);
            viewModel.loadEventList(CalendarConfig.LoadDirection.MIDDLE, weekStartMills);
        }
    }

    private void updateTopAllDayView(boolean retry) {
        // Height is rows times allDayItemHeight, minus one gap when rows exist, capped by
        // computeAvailableHeight. For example, 3 rows give 78dp minus 2dp, so 76dp, and the header
        // becomes 143dp. Zero rows leave only the date header. A null context gives a cap of 0,
        // which collapses the all-day area.
        int scheduleCount = pagerAdapter.getAllDayDisplayRowCount(currentPosition);

        int allDayItemTotalHeight = scheduleCount * allDayItemHeight;
        int maxShowHeight = computeAvailableHeight(getContext());

        if (scheduleCount > 0) {
            allDayItemTotalHeight -=  allDayGap;
        }

        View pageView = pagerAdapter.getViewAt(currentPosition);
        // When the page view is not attached yet, one retry is posted after 300 ms on the current
        // thread's looper.
        if (pageView == null) {
            // view还没有创建，稍后重试一次
            if (!retry) {
                Handler mainHandler = new Handler(Looper.myLooper());
                mainHandler.postDelayed(() -> retryUpdateAllDayView(), 300);
            }
            return;
        }

        int showAllDayHeight = Math.min(allDayItemTotalHeight, maxShowHeight);

        // 重置全天日程所需高度
        ViewGroup.LayoutParams params = blankLayout.getLayoutParams();
        // The outer header and the page's nsv_all_day get the same all-day height, so the page
        // content lines up under the header.
        params.height =  dateHeaderHeight + showAllDayHeight;
        blankLayout.setLayoutParams(params);

        NestedScrollView nestedScrollView = pageView.findViewById(R.id.nsv_all_day);
        ViewGroup.LayoutParams scrollViewParams = nestedScrollView.getLayoutParams();
        scrollViewParams.height = showAllDayHeight;
        nestedScrollView.setLayoutParams(scrollViewParams);

        rootLayout.requestLayout();
    }

    /**
     * During a drag the header only grows, toward the neighbour week when it has more rows;
     * shrinking waits for the idle state, where resetAllDayLayout fits the exact height.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // position stays equal to pageIndex while swiping toward the next week and drops below
            // it toward the previous week. Example: current week 1 row, next week 3 rows, so the
            // all-day part animates to 3 × 26dp = 78dp.
            if (position >= pageIndex) {
                // The check runs on the first callback after idle, or after the swipe reverses
                // direction.
                if (scrollIdle || scrollDirection == -1) {
                    scrollIdle = false;
                    int curRowCount = pagerAdapter.getAllDayDisplayRowCount(pageIndex);
                    int nextRowCount = pagerAdapter.getAllDayDisplayRowCount(pageIndex + 1);
                    if (nextRowCount > curRowCount) {
                        int showHeight = nextRowCount * allDayItemHeight ;
                        animateHeight(showHeight);
                    }
                }

                scrollDirection = 1;
            }

            if (position < pageIndex) {
                if (scrollIdle || scrollDirection == 1) {
                    scrollIdle = false;
                    int curRowCount = pagerAdapter.getAllDayDisplayRowCount(pageIndex);
                    int preRowCount = pagerAdapter.getAllDayDisplayRowCount(pageIndex - 1);
                    if (preRowCount > curRowCount) {
                        int showHeight = preRowCount * allDayItemHeight ;
                        animateHeight(showHeight);
                    }
                }
                scrollDirection = -1;
            }
        }

        // Animates blankLayout to the header plus toHeight, and the current page's nsv_all_day to
        // toHeight, both over 150 ms. isAnimating is set only when the page view exists and is
        // cleared when the header animator ends.
        private void animateHeight(int toHeight) {
            if (isAnimating) {
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(blankLayout), "height",
                    dateHeaderHeight + toHeight);
            animator.setDuration(150).start();
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画结束。恢复状态
                    isAnimating = false;
                }
            });

            View pageView = pagerAdapter.getViewAt(currentPosition);
            if (pageView != null) {
                isAnimating = true;

                NestedScrollView allDayScrollView = pageView.findViewById(R.id.nsv_all_day);
                if (allDayScrollView != null) {
                    ObjectAnimator innerAnimator1 = ObjectAnimator.ofInt(new ViewWrapper(allDayScrollView),
                            "height", toHeight);
                    innerAnimator1.setDuration(150).start();
                }
            }
        }

        private void handlePageSelected(int position) {
            // The selected date becomes today when the page is this week, otherwise the week's
            // start millis. CalendarDataManager shares it with the other views.
            currentPosition = position;

            if (currentPosition < pagerAdapter.getItemCount()) {
                long weekDate = pagerAdapter.getWeekStartTimeByPosition(currentPosition);
                // 当前周使用今天的日期
                Calendar targetDate = Calendar.getInstance();
                if (!CalendarUtils.isThisWeek(weekDate)) {
                    targetDate.setTimeInMillis(weekDate);
                }

                CalendarDataManager.getInstance().setSelectedDate(targetDate);
            }

            // At the first or last page the adapter is extended in that direction, and events are
            // loaded in that direction relative to the new selected date.
            if (position == 0) {
                pagerAdapter.prependPreviousWeeks();

                viewModel.loadEventList(CalendarConfig.LoadDirection.BEFORE, CalendarDataManager.getInstance().getSelectedDate().getTimeInMillis());
            } else if (position == pagerAdapter.getItemCount() - 1) {
                pagerAdapter.appendNextWeeks();

                viewModel.loadEventList(CalendarConfig.LoadDirection.AFTER, CalendarDataManager.getInstance().getSelectedDate().getTimeInMillis());
            }
        }

        @Override
        public void onPageSelected(int position) {
            handlePageSelected(position);
            // pageIndex follows the selected page so the next swipe compares against it; the
            // adapter learns the position before it refreshes its pages.
            pageIndex = position;

            if (pagerAdapter.getAllDayRealRowCount(position) > 3) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }

            pagerAdapter.setCurrentPosition(position);
            pagerAdapter.refreshPages();
        }


        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    // On idle the header is refitted with animation, which also shrinks it after
                    // it grew during a drag.
                    scrollIdle = true;
                    resetAllDayLayout(true);
                    pagerAdapter.refreshPages();
                    break;
                case ViewPager2.SCROLL_STATE_DRAGGING:
                    // Records the page the drag starts from.
                    pageIndex = datePager.getCurrentItem();
                    break;
                case ViewPager2.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };



    private void initPager() {
        // The callback is registered before the adapter is set. The adapter gets the shared time
        // scroll view, and the pager opens at index 3, matching currentPosition.
        datePager.registerOnPageChangeCallback(pageChangeCallback);
        // This keeps up to 7 pages on each side attached, so getViewAt is more likely to find
        // neighbouring weeks during swipes.
        datePager.setOffscreenPageLimit(7);

        pagerAdapter = new WeekPagerAdapter();
        pagerAdapter.resetWeeks();
        pagerAdapter.setScrollView(timeScrollView);
        datePager.setAdapter(pagerAdapter);
        datePager.setCurrentItem(3, false);
        currentPosition = 3;
    }

    private void resetAllDayLayout(boolean isAnim) {
        // Same row-height rule as updateTopAllDayView. A null context skips the cap here instead
        // of collapsing to 0.
        int itemCount =  pagerAdapter.getAllDayDisplayRowCount(currentPosition);
        int showAllDayHeight = itemCount * allDayItemHeight;
        if (itemCount > 0) {
            showAllDayHeight -= allDayGap;
        }

        if (getContext() != null) {
            int maxShowAllDayHeight = computeAvailableHeight(getContext());
            showAllDayHeight = Math.min(showAllDayHeight, maxShowAllDayHeight);
        }

        // The layout height is set directly and then animated to the same target. isAnim false
        // uses a zero duration, so the change is immediate.
        ViewGroup.LayoutParams params = blankLayout.getLayoutParams();
        params.height = dateHeaderHeight + showAllDayHeight;
        blankLayout.requestLayout();

        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(blankLayout), "height",
                dateHeaderHeight + showAllDayHeight);
        animator.setDuration(isAnim ? 150 : 0).start();

        View pageView = pagerAdapter.getViewAt(currentPosition);
        if (pageView != null) {
            NestedScrollView nestedScrollView = pageView.findViewById(R.id.nsv_all_day);
            ViewGroup.LayoutParams childParams = nestedScrollView.getLayoutParams();
            childParams.height = showAllDayHeight;
            nestedScrollView.requestLayout();

            ObjectAnimator childAnim = ObjectAnimator.ofInt(new ViewWrapper(nestedScrollView), "height", showAllDayHeight)
                    .setDuration(isAnim ? 150 : 0);
            childAnim.start();
        }

        // The adapter recomputes its all-day heights after the header is resized.
        pagerAdapter.updateAllDayHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bm_cl_fragment_week, container, false);
        // These layout IDs must exist in bm_cl_fragment_week; later code dereferences the views
        // without null checks.
        rootLayout = rootView.findViewById(R.id.root_layout);
        timeScrollView = rootView.findViewById(R.id.nsv_time);
        blankLayout = rootView.findViewById(R.id.blank);
        arrowView = rootView.findViewById(R.id.iv_arrow);
        datePager = rootView.findViewById(R.id.vp_date_schedule);

        initPager();
        setUpListeners();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown, it moves to the selected date's week without reloading if that week has a
        // page; otherwise it rebuilds through reloadWeekPosition even though isHidden may still
        // report hidden. It then refits the header and records this view's name for analytics.
        if (!hidden) {

            // 获取目标周的位置
            long currentWeek = CalendarUtils.getStartOfWeekMillis(CalendarDataManager.getInstance().getSelectedDate());
            int targetPosition = pagerAdapter.getWeekPosition(currentWeek);
            if (targetPosition >= 0) {
                datePager.setCurrentItem(targetPosition, false);
            } else {
                reloadWeekPosition(false, true);
            }
            updateTopAllDayView(false);
            CurrentViewStore.INSTANCE.setCurrentViewName(getClass().getSimpleName());
        } else {
            // Hiding collapses the shared expanded flag, so the all-day rows start collapsed when
            // the view is shown again.
            CalendarConfig.allDayExpanded = false;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. The first load is centred on the selected
        // date's week, and results reach the adapter through scheduleLiveData.
        viewModel = new ViewModelProvider(this).get(WeekViewModel.class);
        viewModel.loadEventList(CalendarConfig.LoadDirection.MIDDLE, CalendarUtils.getStartOfWeekMillis(CalendarDataManager.getInstance().getSelectedDate()));
        viewModel = new ViewModelProvider(this).get(WeekViewModel.class);
        viewModel.scheduleLiveData.observe(getViewLifecycleOwner(), this::onScheduleMapChanged);
        subscribeToEvents();
    }

    /**
     * Screen height minus the action bar, tab menu and week date row dimensions. For example,
     * 2000px minus 150, 120 and 180 leaves 1550px for the all-day area. A null context returns 0.
     */
    private int computeAvailableHeight(Context context) {
        if (context ==  null) {
            return 0;
        }

        int rootHeight = DensityUtils.getScreenHeight(context);
        int contentHeight = rootHeight - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_action_bar_height)
                - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_tab_menu_height)
                - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_week_date_height);

        return contentHeight;
    }

    private void onScheduleMapChanged(Map scheduleMap) {
        // The raw map is handed to the adapter unchanged.
        pagerAdapter.addWeekEvents(scheduleMap);
    }
}
