/*
 * Shows a scrolling list of month, week, day and event rows in a RecyclerView and keeps it in step
 * with the shared selected date held by CalendarDataManager. ScheduleViewModel's LiveData streams
 * feed ScheduleAdapter: full loads replace the rows, top and bottom loads extend them as the
 * endless scroll listener asks for pages, and week fetches swap a week row and its event rows in
 * place. Bus and data-manager notifications call reloadData, or only set pendingRefresh while the
 * fragment is hidden, and onHiddenChanged consumes that flag. Scrolling takes two steps:
 * scrollToPosition brings a row into view and sets scrollPending, then the next onScrolled moves
 * that row's top to the top of the list.
 */
package com.qualatec.ultracalendar.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.base.CalendarBaseFragment;
import com.qualatec.ultracalendar.bean.BMScheduleCurrentItem;
import com.qualatec.ultracalendar.bean.BMScheduleEventItem;
import com.qualatec.ultracalendar.bean.BMScheduleMonthItem;
import com.qualatec.ultracalendar.bean.BMScheduleWeekItem;
import com.qualatec.ultracalendar.bean.ScheduleEventBean;
import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.EventType;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.CurrentViewStore;
import app.analytics4.EditEntry;
import app.analytics4.EntryPoint2;

import bus.LiveDataBus;

import calendar.data.CalendarDataManager;

import navigation.CalendarNavigator;

import app.calendar2.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ScheduleFragment extends CalendarBaseFragment {

    public final String tag = "ScheduleFragment";

    public RecyclerView recyclerView;
    public ScheduleAdapter adapter;
    public ScheduleLayoutManager layoutManager;

    /**
     * Set by scrollToPosition and cleared by the next onScrolled, so the top alignment happens
     * once per scroll request.
     */
    public boolean scrollPending;


    /**
     * Created in initData and scoped to this fragment through ViewModelProvider(this).
     */
    public ScheduleViewModel viewModel;


    /**
     * True only while reloadData or jumpToToday runs. While it is true, the scroll listener does
     * not write the first visible row's date back into CalendarDataManager.
     */
    public boolean isUpdating = false;
    /**
     * Date the list was last loaded for or scrolled to. reloadData and onHiddenChanged compare it
     * with the shared date to decide whether a reload is needed.
     */
    public final Calendar selectedDate = Calendar.getInstance();

    /**
     * Adapter position from the last accepted scrollToPosition call, read by onScrolled to find
     * the row to align.
     */
    public int targetIndex;

    /**
     * Set by any ACTION_MOVE touch and cleared by reloadData, jumpToToday and resetMoveFlag. While
     * it is set, the week handlers do not auto-scroll, so the list does not move under the user's
     * finger.
     */
    public boolean isUserMoving = false;

    /**
     * Records that a change arrived while the fragment was hidden, so a forced reload runs when it
     * is shown again.
     */
    public boolean pendingRefresh = false;




    /**
     * Returns false so the RecyclerView still handles the touch normally; the listener only notes
     * that the user has dragged.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isUserMoving = true;
        }
        return false;
    }

    /**
     * reloadData(false) reloads only if the shared date's day differs from selectedDate or the
     * list is mid-scroll.
     */
    private void onTopMonthChange(Object payload) {
        if (!isHidden()) reloadData(false);
        else pendingRefresh = true;
    }

    private void onTopDateSelected(Object payload) {
        if (!isHidden()) reloadData(false);
        else pendingRefresh = true;
    }

    /**
     * When hidden, this does not jump to today; showing the fragment later runs reloadData(true)
     * instead.
     */
    private void onGoToCurrent(Object payload) {
        if (!isHidden()) jumpToToday();
        else pendingRefresh = true;
    }

    /**
     * Every observer is bound to the view lifecycle owner, so they detach with the view. This runs
     * after the view model exists because handlers such as onDateRangeChanged use it.
     */
    private void registerObservers() {
        LiveDataBus.getDefault().with("calendar/top_month_change").observe(getViewLifecycleOwner(), this::onTopMonthChange);
        LiveDataBus.getDefault().with("calendar/top_date_selected").observe(getViewLifecycleOwner(), this::onTopDateSelected);
        LiveDataBus.getDefault().with("calendar/go_to_current").observe(getViewLifecycleOwner(), this::onGoToCurrent);
        LiveDataBus.getDefault().with("ultra_common/schedule/change").observe(getViewLifecycleOwner(), this::onScheduleChanged);
        LiveDataBus.getDefault().with("local_calendar_event_change").observe(getViewLifecycleOwner(), this::onLocalEventChanged);
        CalendarDataManager.getInstance().getDateRangeLiveData().observe(getViewLifecycleOwner(), this::onDateRangeChanged);
        CalendarDataManager.getInstance().getIntLiveData().observe(getViewLifecycleOwner(), this::onDataCountChanged);
        CalendarDataManager.getInstance().getLoadingLiveDataValue().observe(getViewLifecycleOwner(), this::onVisibilityChanged);
        CalendarDataManager.getInstance().getSyncLiveData().observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    /**
     * Looks up the day row by its "yyyy-MM-dd" key first. If there is none, it falls back to the
     * key of the week row that contains the day. It returns -1 when neither key is in eventMap or
     * the found row is not in adapter.events.
     */
    public final int findPositionOfDay(Calendar selectedDate) {
        int targetPosition = -1;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
         BMBaseEvent mMeeting = adapter.eventMap.get(dateFormat.format(selectedDate.getTime()));

        if (mMeeting == null){
            // Weeks here always run Sunday to Saturday, whatever the locale, so the key can only
            // match week rows keyed the same way.
            int firstDayOfWeek = Calendar.SUNDAY;
            Calendar beginningCal= Calendar.getInstance();
            // The first day of the week is set before DAY_OF_WEEK so that Sunday resolves to the
            // same or an earlier day. In a locale whose weeks start on Monday, it would otherwise
            // jump forward to the next Sunday.
            beginningCal.setFirstDayOfWeek(firstDayOfWeek);
            beginningCal.setTime(selectedDate.getTime());
            // 设置周的第一天
            beginningCal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

            // 获取这一周的最后一天
            Calendar endingCal = Calendar.getInstance();
            endingCal.setTime(beginningCal.getTime());
            // Six days after Sunday is Saturday. For a Wednesday with no day row, the key becomes
            // the preceding Sunday's date, "====", then the following Saturday's date.
            endingCal.add(Calendar.DAY_OF_MONTH, 6);
            String key = dateFormat.format(beginningCal.getTime()) + "====" + dateFormat.format(endingCal.getTime());

            mMeeting = adapter.eventMap.get(key);
        }

        if(mMeeting != null){
            // indexOf finds the position only if the looked-up row, by equals, is also in the
            // events list.
            targetPosition = adapter.events.indexOf(mMeeting);
        }
        new StringBuilder().append("findPosition...day = ").append(dateFormat.format(selectedDate.getTime())).append("  position =").append(targetPosition);
        return targetPosition;

    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rc_schedule_content);

        recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));

        adapter = new ScheduleAdapter();
        adapter.setListener(new ScheduleAdapter.OnScheduleActionListener() {
            @Override
            public void onInstanceClick(EventInstance instance) {
                CalendarNavigator.getInstance().openEventDetail(getContext(), instance, AnalyticsUtils.SCHEDULE, EntryPoint2.IN_CALENDAR);
            }
            @Override
            public void onItemClick(BMBaseEvent meeting) {
                // The clicked row is not used; the create screen opens with the current time
                // rounded into a half-hour start and end range.
                BMDateRange targetData = CalendarUtils.roundToHalfHourRange(Calendar.getInstance());
                Bundle bundle = new Bundle();
                bundle.putString("initial_type_schedule_meeting", "create_button");
                bundle.putLong("start_day_schedule_meeting", targetData.getStartDate().getTimeInMillis());
                bundle.putLong("end_day_schedule_meeting", targetData.getEndDate().getTimeInMillis());

                CalendarNavigator.getInstance().openCreateSchedule(bundle);

                CalendarTracker.INSTANCE.trackSetScheduleClick(AnalyticsUtils.SCHEDULE, EditEntry.CREATE_BUTTON);
            }
        });

        layoutManager = new ScheduleLayoutManager(requireContext());
        // Starts at position 0 with no offset until onEventsLoaded supplies the selected day's
        // position.
        layoutManager.setPendingScroll(0, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, rows that are inserted or removed in place show up at once rather
        // than animating.
        recyclerView.setItemAnimator(null);
        // TWO_WAY makes the listener request pages at both ends of the list.
        recyclerView.addOnScrollListener(new ScheduleEndlessScrollListener(layoutManager, ScheduleDirection.TWO_WAY) {
            @Override
            public void onFirstPositionChanged(int firstVisibleItemPosition) {
                new StringBuilder().append("onFirstVisibleItemChange=").append(firstVisibleItemPosition).append(" isSelectBegin:").append(isUpdating);
                // During a reload the first visible row belongs to the old or cleared list, so its
                // date must not overwrite the shared selected date.
                if (!isUpdating) {
                    BMBaseEvent firstInView = adapter.events.get(firstVisibleItemPosition);
                    // Each row type exposes its date differently, and week rows use their start
                    // time. Any other row type leaves the selected date unchanged.
                    if (firstInView.type == EventType.CURRENT_DAY){
                        CalendarDataManager.getInstance().setSelectedDate(((BMScheduleCurrentItem) firstInView).getTime());
                        selectedDate.setTime(((BMScheduleCurrentItem) firstInView).getTime().getTime());
                    }else if (firstInView.type == EventType.EVENT){
                        CalendarDataManager.getInstance().setSelectedDate(((BMScheduleEventItem) firstInView).getTime());
                        selectedDate.setTime(((BMScheduleEventItem) firstInView).getTime().getTime());
                    }else if (firstInView.type == EventType.MOTH){
                        CalendarDataManager.getInstance().setSelectedDate(((BMScheduleMonthItem) firstInView).getTime());
                        selectedDate.setTime(((BMScheduleMonthItem) firstInView).getTime().getTime());
                    }else if (firstInView.type == EventType.WEEK){
                        CalendarDataManager.getInstance().setSelectedDate(((BMScheduleWeekItem) firstInView).getStartTime());
                        selectedDate.setTime(((BMScheduleWeekItem) firstInView).getStartTime().getTime());
                    }
                }
            }

            @Override
            public void loadNextPage() {
                // loadMore gets 2 when the end of the list is reached.
                viewModel.loadMore(2);
            }

            @Override
            public void loadPreviousPage() {
                // loadMore gets 1 when the start of the list is reached.
                viewModel.loadMore(1);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is cleared first because scrollBy below fires onScrolled again, and
                // that second call must not correct a second time.
                if (scrollPending) {
                    scrollPending = false;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Converts the adapter position into an index among attached children. For
                    // example, with targetIndex 12 and first visible position 10, the row is child
                    // 2, and scrolling by its top moves it to the top.
                    int realPos = targetIndex - layoutManager.findFirstVisibleItemPosition();
                    new StringBuilder().append("realPos=").append(realPos).append(" firstVisibleItemPosition=").append(firstVisibleItemPosition).append(" mIndex=").append(targetIndex);
                    // If the target row is not attached, no correction is made.
                    if (realPos >= 0 && realPos < ScheduleFragment.this.recyclerView.getChildCount()) {
                        View child = ScheduleFragment.this.recyclerView.getChildAt(realPos);
                        int dy1 = child.getTop();
                        new StringBuilder().append("realPos").append(realPos).append("****").append(dy1);
                        ScheduleFragment.this.recyclerView.scrollBy(0, dy1);
                    }
                }
            }
        });
    }

    private void initData() {
        // The view model is started with the shared selected date before its streams are observed,
        // so the first result reaches onEventsLoaded.
        viewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        viewModel.initData(CalendarDataManager.getInstance().getSelectedDate());

        viewModel.eventLiveData.observe(getViewLifecycleOwner(), this::onEventsLoaded);
        viewModel.topEventLiveData.observe(getViewLifecycleOwner(), this::onTopEventsLoaded);
        viewModel.bottomEventLiveData.observe(getViewLifecycleOwner(), this::onBottomEventsLoaded);
        viewModel.eventFetchLiveDate.observe(getViewLifecycleOwner(), this::onEventsFetched);
        viewModel.weekEventLiveData.observe(getViewLifecycleOwner(), this::onWeekEventsLoaded);


        registerObservers();
    }


    /**
     * Replaces all rows and hands the selected day's position to the layout manager as a pending
     * scroll. If no row matches, the earlier pending scroll is left as it was.
     */
    public final void onEventsLoaded(List<BMBaseEvent> list) {
        new StringBuilder().append("eventLiveData coming...").append(list.size());
        adapter.setData(list);
        Calendar selectedDate = CalendarDataManager.getInstance().getSelectedDate();
        int position = findPositionOfDay(selectedDate);
        new StringBuilder().append("month:").append(selectedDate.get(Calendar.MONTH)).append("***day:").append(selectedDate.get(Calendar.DATE)).append("***position:").append(position);
        if (position > -1) {
            layoutManager.setPendingScroll(position, 0);
        }
    }

    /**
     * Rows from a previous page go in front of the current ones.
     */
    public final void onTopEventsLoaded(List<BMBaseEvent> list) {
        adapter.prependData(list);
    }

    /**
     * The first item of the page must be a month row, because it is cast without a check. The code
     * looks up the previous month in the view model's week cache, which is keyed by year, then
     * month, then string.
     */
    public final void onBottomEventsLoaded(List<BMBaseEvent> list) {
        BMScheduleMonthItem monthItem = (BMScheduleMonthItem) list.get(0);
        Calendar lastMonthTime = (Calendar) monthItem.getTime().clone();
        lastMonthTime.add(Calendar.MONTH, -1);
        int year = lastMonthTime.get(Calendar.YEAR);
        int month = lastMonthTime.get(Calendar.MONTH);
        Map<Integer, Map<String, BMScheduleWeekItem>> yearCache = viewModel.weekCache.get(year);
        BMScheduleWeekItem weekItem = null;
        if (yearCache != null){
                Map<String, BMScheduleWeekItem> lastMonthCache =  yearCache.get(month);
                if (lastMonthCache != null && lastMonthCache.size()>0){
                    // Keeps the entry the iteration visits last and treats it as that month's last
                    // week, so the result depends on the map's ordering.
                    Map.Entry<String, BMScheduleWeekItem> lastEntry = null;
                    for (Map.Entry<String, BMScheduleWeekItem> entry : lastMonthCache.entrySet()) {
                        lastEntry = entry;
                    }
                    weekItem = lastEntry.getValue();
                    ScheduleEventBean eventBean = weekItem.getEventList();
                    // If that week's first end event is already in the list, the new month header
                    // is placed just before it. Otherwise the header is appended with the rest of
                    // the page.
                    if (eventBean.endEvent.size() > 0){
                      BMBaseEvent toAppEvent = eventBean.endEvent.get(0);
                        int toAppPosition = adapter.events.indexOf(toAppEvent);
                        if (toAppPosition > -1){
                            adapter.events.add(toAppPosition,monthItem);
                            adapter.notifyItemRangeInserted(toAppPosition,1);
                            // Taking the header out of the page keeps appendData from adding it a
                            // second time.
                            list.remove(monthItem);
                        }
                    }
                }


        }
        adapter.appendData(list);
    }

    /**
     * The list must hold the old week at index 0 and its refreshed copy at index 1. The old week
     * row is replaced in place and its start and end event rows are removed, each group from the
     * position of its first member. Then the new week's event rows are inserted and the list
     * scrolls back to the selected day unless the user is dragging.
     */
    public final void onEventsFetched(List<BMScheduleWeekItem> list) {
        BMScheduleWeekItem previousWeek = list.get(0);
        BMScheduleWeekItem nextWeek = list.get(1);

        ScheduleEventBean prevEventBean = previousWeek.getEventList();

        int previousWeekPosition = adapter.events.indexOf(previousWeek);
        // If the old week object is not in the list, the row stored under the new week's toString
        // key stands in as the row to replace.
        if (previousWeekPosition == -1 && adapter.eventMap.get(nextWeek.toString()) != null){
            previousWeek = (BMScheduleWeekItem) adapter.eventMap.get(nextWeek.toString());
            previousWeekPosition = adapter.events.indexOf(previousWeek);
            if (previousWeek != null){
                prevEventBean = previousWeek.getEventList();
            }else{
                prevEventBean = new ScheduleEventBean();
            }

        }
        if (previousWeekPosition > -1){
            adapter.removeEvent(previousWeek, previousWeekPosition);
            adapter.insertEvent(nextWeek, previousWeekPosition);

        }

        // removeEvents starts at the first event's position, so a group whose first event is
        // missing is left in place.
        if (prevEventBean.startEvent.size() >0){
            int startPosition = adapter.events.indexOf(prevEventBean.startEvent.get(0));
            if (startPosition > -1){
                adapter.removeEvents(prevEventBean.startEvent,startPosition);
            }
        }
        if (prevEventBean.endEvent.size() > 0){
            int endPosition = adapter.events.indexOf(prevEventBean.endEvent.get(0));
            new StringBuilder().append("endPosition=").append(endPosition).append(" time:").append(previousWeek);
            if (endPosition > -1){
                adapter.removeEvents(prevEventBean.endEvent,endPosition);
            }

        }
        // Copies are inserted so that adapter changes do not reach the week's own event lists.
        List<BMScheduleEventItem> nextStartEvents = new ArrayList<>(nextWeek.getEventList().startEvent);
        List<BMScheduleEventItem> nextEndEvents = new ArrayList<>(nextWeek.getEventList().endEvent);

        if (nextStartEvents.size() > 0){
            int nextWeekPosition = adapter.events.indexOf(nextWeek);
            if (nextWeekPosition > -1){
                adapter.insertEvents(nextStartEvents, nextWeekPosition+1);
            }
        }
        if (nextEndEvents.size() > 0){
            BMScheduleEventItem EndEvent = nextEndEvents.get(0);
            // The month header for the first end event is found through the view model's month
            // cache, keyed by YMFormat applied to the event's time.
            BMScheduleMonthItem end = viewModel.mothCache.get(viewModel.YMFormat.format(EndEvent.getTime().getTime()));
            int endMonthPosition = adapter.events.indexOf(end);
            int endWeekPosition = adapter.events.indexOf(nextWeek);
            new StringBuilder().append("monthPosition=").append(endMonthPosition);

            if (endMonthPosition > -1 ){
                // End events go right after their month's header when it is in the list.
                adapter.insertEvents(nextEndEvents, endMonthPosition+1);
            }else {
                new StringBuilder().append("endWeekPosition=").append(endWeekPosition);
                if (endWeekPosition > -1){
                    // Otherwise they follow the week row and its start events. For example, with
                    // the week at 20 and three start events at 21 to 23, the end events start at
                    // 24.
                    adapter.insertEvents(nextEndEvents, endWeekPosition+1+nextStartEvents.size());
                }
            }
        }

        int targetPosition = findPositionOfDay(CalendarDataManager.getInstance().getSelectedDate());
        new StringBuilder().append(" isHandleMove=").append(isUserMoving).append(" targetPosition=").append(targetPosition);
        if (!isUserMoving) {
            scrollToPosition(targetPosition);
        }
    }

    /**
     * Inserts one week's event rows without removing any. Start events go right after their week
     * row, and end events go after their month header, or after the week row and its start events.
     * It returns early when both groups are empty, so no scroll happens then.
     */
    public final void onWeekEventsLoaded(ScheduleEventBean eventBean) {
        if (eventBean.startEvent.size() == 0 && eventBean.endEvent.size() == 0) return;

        List<BMScheduleEventItem> startEventItems = new ArrayList<>(eventBean.startEvent);
        List<BMScheduleEventItem> endEventItems = new ArrayList<>(eventBean.endEvent);
        new StringBuilder().append("startEventList=").append(startEventItems.size()).append(" endEventList=").append(endEventItems.size());
        if (startEventItems.size() > 0) {
            BMScheduleEventItem firstEvent = startEventItems.get(0);
            int weekPosition = adapter.events.indexOf(firstEvent.getWeekItem());
            new StringBuilder().append("weekPosition=").append(weekPosition);
            if (weekPosition > -1) {
                adapter.insertEvents(startEventItems, weekPosition + 1);
            }

        }
        if (endEventItems.size() > 0) {
            BMScheduleEventItem endEvent = endEventItems.get(0);
            BMScheduleMonthItem monthItem = viewModel.mothCache.get(viewModel.YMFormat.format(endEvent.getTime().getTime()));
            int monthPosition = adapter.events.indexOf(monthItem);
            new StringBuilder().append("monthPosition=").append(monthPosition);
            if (monthPosition > -1 ) {
                adapter.insertEvents(endEventItems, monthPosition+1);
            } else {
                int endWeekPosition = adapter.events.indexOf(endEvent.getWeekItem());
                new StringBuilder().append("endWeekPosition=").append(endWeekPosition);
                if (endWeekPosition > -1) {
                    adapter.insertEvents(endEventItems, endWeekPosition + startEventItems.size()+1);
                }
            }
        }

        // The scroll target is the shared selected day's row, and scrollToPosition ignores -1 when
        // that row is not found.
        Calendar currentDate = CalendarDataManager.getInstance().getSelectedDate();
        Calendar targetDate = CalendarDataManager.getInstance().getSelectedDate();
        targetDate.add(Calendar.DAY_OF_MONTH, -17);
        int targetPosition = findPositionOfDay(currentDate);
        if (!isUserMoving) {
            scrollToPosition(targetPosition);
        }


    }


    /**
     * A local calendar change always forces a reload, even if the selected day is unchanged.
     */
    public final void onLocalEventChanged(Object payload) {
        if (!isHidden()) reloadData(true);
        else pendingRefresh = true;
    }

    /**
     * A new date range goes straight to the view model without clearing the adapter.
     */
    public final void onDateRangeChanged(BMDateRange range) {
        if (!isHidden()) viewModel.updateData(range);
        else pendingRefresh = true;
    }

    public final void onDataCountChanged(Integer count) {
        // A null count is ignored; any other value rebinds every row.
        if (count != null) adapter.notifyDataSetChanged();
    }

    public final void onVisibilityChanged(Boolean visible) {
        // Any change of this value forces a reload, whatever the Boolean is.
        if (!isHidden()) reloadData(true);
        else pendingRefresh = true;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is set up before initData, because the view model and observers may
        // deliver rows into the adapter and layout manager right away.
        View view = inflater.inflate(R.layout.bm_cl_fragment_schedule, container, false);
        initRecyclerView(view);
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The date check runs when the fragment is hidden and when it is shown, but only showing
        // acts on it.
        if (!CalendarUtils.isSameDate(selectedDate, CalendarDataManager.getInstance().getSelectedDate())) {
            pendingRefresh = true;
        }
        // The current view name is recorded only when a pending reload actually runs.
        if (!hidden && pendingRefresh) {
            reloadData(true);
            CurrentViewStore.INSTANCE.setCurrentViewName(this.getClass().getSimpleName());
            pendingRefresh = false;
        }
    }


    public final void onRefreshRequested(Boolean requested) {
        if (!isHidden()) reloadData(true);
        else pendingRefresh = true;
    }

    public final void onScheduleChanged(Object payload) {
        if (!isHidden()) reloadData(true);
        else pendingRefresh = true;
    }

    /**
     * Out-of-range indexes, including -1 from findPositionOfDay, are ignored. stopScroll keeps a
     * running fling from overriding the jump, and scrollPending lets onScrolled correct the final
     * offset.
     */
    public synchronized void scrollToPosition(int index) {
        if (index >= 0 && index < adapter.getItemCount()) {
            this.targetIndex = index;
            recyclerView.stopScroll();
            layoutManager.scrollToPositionWithOffset(index, 0);
            scrollPending = true;
        }
    }

    /**
     * Lets outside callers turn automatic scrolling back on after a drag.
     */
    public void resetMoveFlag() {
        isUserMoving = false;
    }



    /**
     * Skips the reload when the shared date is on the same day as selectedDate, the list is idle,
     * and the reload is not forced. A drag or fling in progress forces a reload, since the visible
     * position no longer matches the selected day.
     */
    public final void reloadData(boolean isRefresh) {
        isUpdating = true;
        boolean mIsTouchOrFling = false;
        if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            mIsTouchOrFling = true;
            recyclerView.stopScroll();
        }
        Calendar newSelectedDate = CalendarDataManager.getInstance().getSelectedDate();
        if (newSelectedDate.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) &&
                newSelectedDate.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) &&
                newSelectedDate.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH) && !mIsTouchOrFling && !isRefresh) {
            isUpdating = false;
            return;
        }
        selectedDate.setTime(newSelectedDate.getTime());
        isUserMoving = false;

        // Clearing comes before initData, so the rows that arrive through eventLiveData replace an
        // empty list.
        adapter.clearData();

        viewModel.initData(newSelectedDate);

        // isUpdating is reset as soon as initData returns, whether or not the new rows have
        // arrived yet.
        isUpdating = false;
    }

    /**
     * Sets the shared date to now. It reloads only if today's day or week row is missing; if the
     * row is still missing at the final scroll, scrollToPosition ignores -1 and onEventsLoaded
     * positions the list when the data arrives.
     */
    public final void jumpToToday() {
        isUpdating = true;
        if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            recyclerView.stopScroll();
        }
        Calendar today = Calendar.getInstance();
        selectedDate.setTime(today.getTime());
        CalendarDataManager.getInstance().setSelectedDate(today);
        isUserMoving = false;
        if (findPositionOfDay(selectedDate)<0){
            adapter.clearData();
            viewModel.initData(today);
        }

       scrollToPosition(findPositionOfDay(selectedDate));

        isUpdating = false;

    }

}
