/*
 * Drives a horizontal week pager in which each RecyclerView item shows one week, identified by the
 * start-of-week millis stored at the same index in weekStarts. initWeekList seeds seven weeks, and
 * appendNextWeeks and prependPreviousWeeks grow the list by three at either end. addWeekEvents
 * merges event groups keyed by those millis, and onBindViewHolder hands them to the page's date
 * header, all-day header and schedule page. One scrollX/scrollY pair is shared by every page and
 * mirrored to the scroll view from setScrollView. The neighbour-adjust methods reach pages through
 * the layoutManager captured in onAttachedToRecyclerView, so they depend on the adapter being
 * attached first.
 */
package com.qualatec.ultracalendar.week;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BUCalendar;
import com.qualatec.ultralib.model.EventInstance;

import chat.media.AppUtils;

import app.calendar2.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import calendar.data.CalendarDataManager;

import org.joda.time.DateTime;

import app.util5.TaskExecutor;

public class WeekPagerAdapter extends RecyclerView.Adapter<WeekPagerAdapter.ViewHolder> {

    /**
     * Keyed by week-start millis; the inner key true holds all-day events and false holds timed
     * schedule events, as onBindViewHolder reads them.
     */
    public Map<Long, Map<Boolean, ArrayList<EventInstance>>> weekEventsMap = new HashMap<>();
    /**
     * Ascending week-start millis; an adapter position is an index into this list, so its size is
     * the item count.
     */
    public final ArrayList<Long> weekStarts = new ArrayList<>();
    public View.OnClickListener editViewClickListener;
    public View.OnClickListener viewMoreClickListener;
    /**
     * Last all-day row count recorded per week-start millis, written when a header reports its
     * measurement or when a week has no all-day events.
     */
    public final Map<Long, Integer> allDayRowCounts = new HashMap<>();
    public WeekHeaderAllDayView.HeaderMeasureListener allDayRowListener;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Index of the page treated as centre by the neighbour-adjust methods; only setCurrentPosition
     * changes it, and list inserts do not shift it.
     */
    public int currentPosition;
    public int scrollY = 0;  // 当前垂直滚动位置（全局唯一）
    public int scrollX = 0;  // 当前水平滚动位置
    /**
     * Scroll offset captured at the most recent bind; onScheduleScrolled measures drift from it to
     * decide whether neighbours need resyncing.
     */
    public int lastScrollY = 0;
    public NestedScrollView scrollView;

    public boolean autoSyncEnabled = true;
    /**
     * Holds the sub-views of one bm_cl_week_pager page; the all-day scroll container nsv_all_day
     * is not cached and is looked up by id when needed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout;
        public WeekHeaderDateView dateHeader;
        public WeekHeaderAllDayView allDayHeader;
        public WeekSchedulePageView schedulePage;
        public NestedScrollView scheduleScroll;

        public ViewHolder(@NonNull View v) {
            super(v);
            rootLayout = v.findViewById(R.id.root_layout);
            dateHeader = v.findViewById(R.id.date);
            allDayHeader = v.findViewById(R.id.all_day);
            schedulePage = v.findViewById(R.id.schedule);
            scheduleScroll = v.findViewById(R.id.nsv_schedule);
        }
    }

    @NonNull
    @Override
    public WeekPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_week_pager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekPagerAdapter.ViewHolder holder, int position) {
        // Throws if position is outside weekStarts, so the list must be changed only together with
        // the matching notify call.
        long startDay = weekStarts.get(position);
        Calendar startDate = BUCalendar.getInstance();
        startDate.setTimeInMillis(startDay);

        holder.dateHeader.bindDates(startDate);
        holder.schedulePage.setPageWeekStartDate(startDate);
        Map<Boolean, ArrayList<EventInstance>> eventGroup = weekEventsMap.get(startDay);
        new StringBuilder().append("onBindViewHolder, position:").append(position);

        // A week with no loaded events still reports zero all-day rows and gets empty lists, so a
        // recycled page keeps nothing from a previous week.
        if (eventGroup == null) {
            if (allDayRowListener != null) {
                allDayRowListener.onHeaderMeasured(startDay, 0);
                // The zero is recorded only when a listener is set, unlike notifyHeaderMeasured,
                // which records unconditionally.
                allDayRowCounts.put(startDay, 0);
            }

            holder.allDayHeader.setEvents(startDay, new ArrayList<>());
            holder.schedulePage.setPartScheduleEventList(new ArrayList<>());
        } else {
            ArrayList<EventInstance> allDayEvents = eventGroup.get(true);

            if (allDayEvents != null) {
                holder.allDayHeader.bringToFront();
                holder.allDayHeader.itemClickListener = viewMoreClickListener;
                holder.allDayHeader.setEvents(startDay, allDayEvents);
                // With all-day events present, the row count arrives later from the header's own
                // measurement and is routed through notifyHeaderMeasured.
                holder.allDayHeader.measureListener = (weekStart, rowCount) -> {
                    notifyHeaderMeasured(weekStart, rowCount);
                };
            } else {
                holder.allDayHeader.setEvents(startDay, new ArrayList<>());
                if (allDayRowListener != null) {
                    allDayRowListener.onHeaderMeasured(startDay, 0);
                    allDayRowCounts.put(startDay, 0);
                }
            }

            ArrayList<EventInstance> scheduleEvents = eventGroup.get(false);

            if (scheduleEvents != null) {
                holder.schedulePage.setPartScheduleEventList(scheduleEvents);
            } else {
                holder.schedulePage.setPartScheduleEventList(new ArrayList<>());
            }
        }
        holder.schedulePage.setOnEditViewClickListener(editViewClickListener);
        // A zero offset counts as unset, so the first bind starts the grid at
        // CalendarUtils.getGridYOffset for a fresh BUCalendar instance; a genuine scroll to the
        // very top is also replaced on the next bind.
        if (scrollY == 0) {
            scrollY = (int) CalendarUtils.getGridYOffset(BUCalendar.getInstance());
        }

        // View.postDelayed runs the scroll 200 ms after the bind returns rather than during it,
        // applying whatever shared position exists at that time.
        holder.schedulePage.postDelayed(() -> {
            // Apply the current position to this page's nested scroll view.
            syncScheduleScroll(holder);
        }, 200);
        lastScrollY = scrollY;

        // Any page's scroll becomes the shared position for every page.
        holder.scheduleScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Record the new position and mirror it to the shared scroll view.
            onScheduleScrolled(v, x, y, oldX, oldY);
        });

        scheduleNeighborSync();
    }

    public final void syncScheduleScroll(ViewHolder holder) {
        holder.scheduleScroll.scrollTo(scrollX, scrollY);
    }

    /**
     * Updates the shared offsets and mirrors them to scrollView, which must be set before the user
     * scrolls a page. Neighbour sync is requested only past 20 px of drift from lastScrollY: with
     * lastScrollY 400, y 415 syncs nothing, while y 425 schedules a sync.
     */
    public final void onScheduleScrolled(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {

        scrollX = x;
        scrollY = y;

        if (Math.abs(scrollY - lastScrollY) > 20) {
            scheduleNeighborSync();
        }
        scrollView.scrollTo(scrollX, scrollY);
    }

    /**
     * Defers resetNeighborHeights through TaskExecutor.postDelayed with 600.
     */
    public final void postResetNeighborHeights() {
        TaskExecutor.getInstance().postDelayed(() -> resetNeighborHeights(), 600);
    }

    /**
     * Collapses the all-day container of the pages on either side of currentPosition to height 0;
     * a side whose view is not laid out is skipped.
     */
    public final void resetNeighborHeights() {
        View nextView = getViewAt(currentPosition + 1);
        View lastView = getViewAt(currentPosition - 1);

        if (nextView != null) {
            NestedScrollView nestedScrollView = nextView.findViewById(R.id.nsv_all_day);

            if (nestedScrollView != null) {
                nestedScrollView.getLayoutParams().height = 0;
                nestedScrollView.requestLayout();
            }

        }

        if (lastView != null) {
            NestedScrollView nestedScrollView = lastView.findViewById(R.id.nsv_all_day);

            if (nestedScrollView != null) {
                nestedScrollView.getLayoutParams().height = 0;
                nestedScrollView.requestLayout();
            }
        }
    }


    public void setAllDayRowListener(WeekHeaderAllDayView.HeaderMeasureListener listener) {
        this.allDayRowListener = listener;
    }

    /**
     * Records the count before forwarding it, so allDayRowCounts is current when the listener
     * runs.
     */
    public final void notifyHeaderMeasured(Long weekStartMillis, int rowCount) {
        allDayRowCounts.put(weekStartMillis, rowCount);

        if (allDayRowListener != null) {
            allDayRowListener.onHeaderMeasured(weekStartMillis, rowCount);
        }
    }

    @Override
    public int getItemCount() {
        return weekStarts.size();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Merges event groups and rebinds from the smallest affected index: for keys at positions 4
     * and 5, startPosition is 4 and items 4 to 5 are redrawn.
     */
    public void addWeekEvents(Map<Long, Map<Boolean, ArrayList<EventInstance>>> startTime2EventsMap) {
        if (startTime2EventsMap == null) return;
        new StringBuilder().append("setWeekEventsMap. size:").append(startTime2EventsMap.size());

        // Smallest adapter position among the updated weeks.
        int startPosition = -1;
        for (long startTime : startTime2EventsMap.keySet()) {
            int position = weekStarts.indexOf(startTime);

            if (startPosition == -1 || position < startPosition) {
                startPosition = position;
            }
        }

        // putAll replaces any existing group for the same week rather than merging lists.
        weekEventsMap.putAll(startTime2EventsMap);
        notifyItemRangeChanged(startPosition, startTime2EventsMap.size());
    }

    /**
     * Adds the three weeks after the last one: with last start L, it appends L+1w, L+2w and L+3w
     * at the old size, so positions 7 to 9 when seven weeks were loaded. Throws on an empty list.
     */
    public void appendNextWeeks() {
        long lastWeekStart = weekStarts.get(weekStarts.size() - 1);
        DateTime date = new DateTime(lastWeekStart);

        ArrayList<Long> newWeekStartList = new ArrayList<>();

        for (int i = 1; i <= 3; i++) {
            newWeekStartList.add(date.plusWeeks(i).getMillis());
        }

        int lastPos = weekStarts.size();
        weekStarts.addAll(weekStarts.size(), newWeekStartList);
        notifyItemRangeInserted(lastPos, newWeekStartList.size());
    }

    /**
     * The loop runs i = 3, 2, 1, giving first-3w, first-2w, first-1w in ascending order. Every
     * existing page shifts right by three, so a stored currentPosition now names a week three
     * weeks earlier.
     */
    public void prependPreviousWeeks() {
        DateTime date = new DateTime(weekStarts.get(0));

        ArrayList<Long> newStarts = new ArrayList<>();

        for (int i = 3; i > 0; i--) {
            newStarts.add(date.plusWeeks(-i).getMillis());
        }

        weekStarts.addAll(0, newStarts);
        notifyItemRangeInserted(0, newStarts.size());
    }

    /**
     * Drops all loaded events and row counts. It rewinds the selected date by
     * CalendarUtils.daysFromWeekStart days, then builds seven entries at midnight from three weeks
     * before to three weeks after, leaving the selected week at index 3.
     */
    public void initWeekList() {
        weekStarts.clear();
        weekEventsMap.clear();
        allDayRowCounts.clear();
        Calendar weekStart = CalendarDataManager.getInstance().getSelectedDate();

        weekStart.add(Calendar.DAY_OF_MONTH, -CalendarUtils.daysFromWeekStart(weekStart.get(Calendar.DAY_OF_WEEK)));
        DateTime date = new DateTime(weekStart).withTimeAtStartOfDay();

        for (int i = -3; i <= 3; i++) {
            DateTime afterTime = date.plusWeeks(i);
            weekStarts.add(afterTime.getMillis());

            new StringBuilder().append("weekList. add:").append(afterTime.getMillis()).append(";index:").append(i);
        }
    }

    public void setViewMoreClickListener(View.OnClickListener viewMoreClickListener) {
        this.viewMoreClickListener = viewMoreClickListener;
    }

    public void setOnEditViewClickListener(View.OnClickListener listener) {
        this.editViewClickListener = listener;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setScrollOffset(int offsetY) {
        this.scrollY = offsetY;
    }

    /**
     * Turning sync off schedules neighbour all-day containers to collapse to zero; turning it on
     * triggers nothing until the next bind or scroll.
     */
    public void setAutoSyncEnabled(boolean enabled) {
        autoSyncEnabled = enabled;

        if (!autoSyncEnabled) {
            postResetNeighborHeights();
        }
    }

    /**
     * Does nothing while sync is disabled; otherwise it defers syncNeighborPages through
     * TaskExecutor.postDelayed with 600.
     */
    public void scheduleNeighborSync() {
        if (!autoSyncEnabled) {
            return;
        }

        TaskExecutor.getInstance().postDelayed(() -> syncNeighborPages(), 600);
    }

    /**
     * Sizes the left neighbour's all-day container to its display rows times dpToPx(26), e.g. 2
     * rows gives 52 dp in px. If the centre shows at least as many rows, it copies the centre's
     * measured height so both headers line up. It then scrolls the neighbour's schedule to the
     * shared offset.
     */
    public final void adjustLeftPage() {
        View centerView = getViewAt(currentPosition);
        View leftView = getViewAt(currentPosition - 1);
        NestedScrollView centerNestedScrollView = null;

        if (centerView != null) {
            centerNestedScrollView = centerView.findViewById(R.id.nsv_all_day);
        }

        NestedScrollView leftNestedScrollView = null;
        // At position 0, getViewAt(-1) returns null from findViewByPosition, so nothing is
        // touched.
        if (centerView != null && leftView != null) {
            leftNestedScrollView = leftView.findViewById(R.id.nsv_all_day);

            if (centerNestedScrollView != null && leftNestedScrollView != null) {
                WeekHeaderAllDayView leftAllDayView = leftNestedScrollView.findViewById(R.id.all_day);
                WeekHeaderAllDayView centerAllDayView = centerNestedScrollView.findViewById(R.id.all_day);

                leftNestedScrollView.getLayoutParams().height = leftAllDayView.getHeaderDisplayRow() * AppUtils.dpToPx(26.0F);
                new StringBuilder().append("current page:").append(currentPosition).append("; count:")
                        .append(centerAllDayView.getHeaderDisplayRow()).append("; left page count:").append(leftAllDayView.getHeaderDisplayRow());

                if (centerAllDayView.getHeaderDisplayRow() >= leftAllDayView.getHeaderDisplayRow()) {
                    leftNestedScrollView.getLayoutParams().height = centerNestedScrollView.getHeight();
                }

                leftNestedScrollView.requestLayout();
            }

            leftView.findViewById(R.id.nsv_schedule).scrollTo(scrollX, scrollY);
        }
    }

    /**
     * Mirror of adjustLeftPage for currentPosition + 1: e.g. centre 3 rows and right 2 rows gives
     * the right container the centre's height, while centre 1 and right 2 leaves it at 2 × 26 dp.
     */
    public final void adjustRightPage() {
        View centerView = getViewAt(currentPosition);
        View rightView = getViewAt(currentPosition + 1);
        NestedScrollView centerNestedScrollView = null;
        NestedScrollView rightNestedScrollView = null;

        if (centerView != null) {
            centerNestedScrollView = centerView.findViewById(R.id.nsv_all_day);
        }

        if (centerView != null && rightView != null) {
            rightNestedScrollView = rightView.findViewById(R.id.nsv_all_day);

            if (centerNestedScrollView != null && rightNestedScrollView != null) {
                WeekHeaderAllDayView rightAllDayView = rightNestedScrollView.findViewById(R.id.all_day);

                int allDayItemCount = rightAllDayView.getHeaderDisplayRow();
                rightNestedScrollView.getLayoutParams().height = allDayItemCount * AppUtils.dpToPx(26.0F);
                WeekHeaderAllDayView centerAllDayView = centerNestedScrollView.findViewById(R.id.all_day);

                new StringBuilder().append("current page:").append(currentPosition).append("; count:")
                        .append(centerAllDayView.getHeaderDisplayRow()).append("; right page count:").append(rightAllDayView.getHeaderDisplayRow());

                if (centerAllDayView.getHeaderDisplayRow() >= rightAllDayView.getHeaderDisplayRow()) {
                    rightNestedScrollView.getLayoutParams().height = centerNestedScrollView.getHeight();
                }

                rightNestedScrollView.requestLayout();
            }

            rightView.findViewById(R.id.nsv_schedule).scrollTo(scrollX, scrollY);
        }
    }

    /**
     * Each call reads only the centre page and writes only its own neighbour, so their order does
     * not change the result.
     */
    public final void syncNeighborPages() {
        adjustRightPage();
        adjustLeftPage();
    }

    /**
     * Applies the height returned by the current page's refreshLayout to its all-day container; it
     * returns quietly when the page is not laid out or has no all-day view.
     */
    public void updateAllDayHeight() {
        View currentView = getViewAt(currentPosition);

        if (currentView == null) {
            return;
        }

        WeekHeaderAllDayView allDayView = currentView.findViewById(R.id.all_day);

        if (allDayView == null) {
            return;
        }
        int newHeight = allDayView.refreshLayout();
        NestedScrollView nestedScrollView = currentView.findViewById(R.id.nsv_all_day);
        ViewGroup.LayoutParams params = nestedScrollView.getLayoutParams();
        params.height = newHeight;
        nestedScrollView.setLayoutParams(params);
    }

    /**
     * Returns 0 for a position whose view is not currently laid out, including ones just off
     * screen.
     */
    public int getAllDayDisplayRowCount(final int position) {
        View currentView = getViewAt(position);

        if (currentView == null) {
            return 0;
        }

        WeekHeaderAllDayView allDayView = currentView.findViewById(R.id.all_day);

        new StringBuilder().append("getAllDayItemCount. display count:").append(allDayView.getHeaderDisplayRow()).append(";position:").append(position);
        return allDayView.getHeaderDisplayRow();
    }

    /**
     * Like getAllDayDisplayRowCount but returns getHeaderRealRow, the header's real row count
     * rather than its displayed one.
     */
    public int getAllDayRealRowCount(final int position) {
        View currentView = getViewAt(position);

        if (currentView == null) {
            return 0;
        }

        WeekHeaderAllDayView allDayView = currentView.findViewById(R.id.all_day);

        new StringBuilder().append("getAllDayItemCount. real count:").append(allDayView.getHeaderDisplayRow()).append(";position:").append(position);
        return allDayView.getHeaderRealRow();
    }

    /**
     * findViewByPosition yields null for any position not currently laid out, and callers rely on
     * that null at the list edges.
     */
    public View getViewAt(int position) {
        return layoutManager.findViewByPosition(position);
    }


    /**
     * Returns -1 when the millis value is not an exact entry in weekStarts.
     */
    public int getWeekPosition(long targetWeekStart) {
        return weekStarts.indexOf(targetWeekStart);
    }
    public Long getWeekStartTimeByPosition(int weekIndex) {
        // An out-of-range index falls back to the first loaded week instead of throwing, but still
        // throws when the list is empty.
        if (weekIndex < 0 || weekIndex >= weekStarts.size()) {
            new StringBuilder().append("getWeekStartTimeByPosition。invalid position:").append(weekIndex);

            return weekStarts.get(0);
        } else {
            return weekStarts.get(weekIndex);
        }
    }

    /**
     * Rebuilds the week list around the selected date and redraws every page.
     */
    public void resetWeeks() {
        // Also discards loaded events and all-day row counts, because initWeekList clears them.
        initWeekList();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every page, so headers and schedules pick up the current position and data.
     */
    public void refreshPages() {
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Captured once here; getViewAt and every neighbour method depend on it.
        layoutManager = recyclerView.getLayoutManager();
    }

}
