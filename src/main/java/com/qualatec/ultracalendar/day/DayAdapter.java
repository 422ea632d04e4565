/*
 * Backs a horizontal day pager with a sliding list of day start times in milliseconds, one page
 * per entry. Each page shows a top strip with that day's all-day events and a vertical schedule
 * with its part-day events, both looked up in the two maps by the page's millisecond key.
 * resetDates builds a seven-day window, and appendNextDays and prependPreviousDays grow it by
 * three days at either end. Every page shares one vertical offset, scrollY: the scroll listener
 * records it and each bound page is scrolled back to it shortly after binding, so all days stay
 * vertically aligned.
 */
package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.EventInstance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import calendar.data.CalendarDataManager;

import app.log.Logger;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import app.calendar2.CalendarUtils;

/**
 * The adapter for the day view pager.
 */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
    /**
     * Keyed by the same start-of-day millis stored in dates; a day with no entry binds with null.
     */
    public final Map<Long, ArrayList<EventInstance>> partDayEvents = new HashMap<>();

    public final Map<Long, ArrayList<EventInstance>> allDayEvents = new HashMap<>();

    public final ArrayList<Long> dates = new ArrayList<>();

    public View.OnClickListener editClickListener; // 外部点击事件监听器

    public int previousScrollY = 0;

    public int scrollY = 0; // current scroll offset y.

    public boolean isYPositionChanged = false;

    public final NestedScrollView.OnScrollChangeListener scrollChangeListener = (v, scrollX, scrollY1, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY1, oldScrollX, oldScrollY);

    public DayAdapter() {
    }

    /**
     * Rebuilds the window around the shared selected date and clears scrollY, so the next bind
     * falls back to the current-time offset.
     */
    public void resetDates() {
        DateTime dateTime = new DateTime(CalendarDataManager.getInstance().getSelectedDate());
        dates.clear();
        scrollY = 0;
        // Offsets -3..3 give seven days, with the selected day at index 3; the fragment relies on
        // that index.
        for (int i = -3; i <= 3; i++) {
            BaseDateTime dateTime1 = dateTime.plusDays(i).withTimeAtStartOfDay();
            dates.add(dateTime1.getMillis());
        }
        notifyDataSetChanged();
    }

    /**
     * Append 3 days after the last view.<br/>
     * 滚动到最后一个页面，在后面滚动3个页面.
     */
    public void appendNextDays() {
        // Requires a non-empty window; an empty list would throw here.
        long lastTime = dates.get(dates.size() - 1);
        DateTime dateTime = new DateTime(lastTime);
        ArrayList<Long> appendLongs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // The last entry is already a start of day, so plusDays keeps new entries at midnight
            // too.
            appendLongs.add(dateTime.plusDays(i).getMillis());
        }
        int lastPosition = dates.size();
        dates.addAll(dates.size(), appendLongs);
        // A range insert keeps the existing pages rather than rebinding the whole pager.
        notifyItemRangeInserted(lastPosition, appendLongs.size());
        isYPositionChanged = false;
    }

    public void prependPreviousDays() {

        DateTime dateTime = new DateTime(dates.get(0));
        ArrayList<Long> appendLongs = new ArrayList<>();
        // Offsets -3..-1 insert oldest first, e.g. first day 10th gives 7th, 8th, 9th at indexes 0
        // to 2, pushing the former first page to index 3.
        for (int i = -3; i < 0; i++) {
            appendLongs.add(dateTime.plusDays(i).getMillis());
        }
        dates.addAll(0, appendLongs);
        notifyItemRangeInserted(0, appendLongs.size());
        isYPositionChanged = false;
    }

    /**
     * Returns null for any position outside the window instead of throwing.
     */
    public Long getDateAt(int position) {
        if (position >= 0 && position < dates.size()) {
            return dates.get(position);
        }
        return null;
    }

    public final void onScrollChanged(NestedScrollView v, int scrollX, int y, int oldScrollX, int oldScrollY) {
        Logger.debug("DayAdapter", "onScrollChanged. y:" + y);
        this.scrollY = y;
        // Only moves of more than 20 px from the offset captured at the last bind count as a
        // deliberate scroll, e.g. 400 to 415 does not, 400 to 425 does.
        if (Math.abs(y - previousScrollY) > 20) {
            this.isYPositionChanged = true;
            Logger.debug("DayAdapter", "onScrollChanged. isYPositionChanged set to be true.");
        }
    }

    /**
     * Restore a old scroll position for a view.
     *
     * @param holder the scroll view holder.
     */
    public final void restoreScrollPosition(ViewHolder holder) {
        ViewHolder.getScrollView(holder).scrollTo(0, scrollY);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        long date = dates.get(position);
        Calendar tempNow = Calendar.getInstance();
        tempNow.setTimeInMillis(date);
        Logger.debug("DayAdapter", "onBindViewHolder. date:" + new DateTime(tempNow));

        ViewHolder.getScrollView(holder).setOnScrollChangeListener(scrollChangeListener);
        // Zero is treated as unset and replaced by the grid offset of the current time, so a page
        // at the very top is also moved there.
        if (scrollY == 0) {
            scrollY = (int) CalendarUtils.getGridYOffset(Calendar.getInstance());
        }
        Logger.debug("DayAdapter", "scrollYPosition:" + scrollY + "; position:" + position);
        // Baseline that onScrollChanged compares against for the 20 px threshold.
        previousScrollY = scrollY;

        // The 200 ms delay lets the page lay out before scrolling; scrollY is read when the
        // runnable runs, not at bind time.
        ViewHolder.getScrollView(holder).postDelayed(() -> restoreScrollPosition(holder), 200);

        ViewHolder.getTopView(holder).setDayData(date, allDayEvents.get(date));
        ViewHolder.getScheduleView(holder).setCurrentDate(tempNow);
        ViewHolder.getScheduleView(holder).setOnEditViewClickListener(editClickListener);
        ViewHolder.getScheduleView(holder).setPartScheduleEventList(partDayEvents.get(date));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_page_day, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null map leaves the current events in place; no notify is sent here, so the new data
     * appears once pages rebind.
     */
    public void setAllDayEvents(Map<Long, ArrayList<EventInstance>> allDayEvents) {
        if (allDayEvents == null) {
            return;
        }
        this.allDayEvents.clear();
        this.allDayEvents.putAll(allDayEvents);
    }

    /**
     * Same null handling as setAllDayEvents, but this call rebinds every page, which also picks up
     * all-day data set earlier.
     */
    public void setPartDayEvents(Map<Long, ArrayList<EventInstance>> partDayEvents) {
        if (partDayEvents == null) {
            return;
        }
        this.partDayEvents.clear();
        this.partDayEvents.putAll(partDayEvents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        this.editClickListener = listener;
    }

    /**
     * Caches the top strip, schedule view and scroll view found by id in each inflated day page.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final DayTopView topView;

        public final DayNormalScheduleView scheduleView;

        public final NestedScrollView scrollView;

        public Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            topView = (DayTopView) itemView.findViewById(R.id.dayTopView);
            scheduleView = (DayNormalScheduleView) itemView.findViewById(R.id.day_schedule_view);
            scrollView = itemView.findViewById(R.id.scrollView);
        }

        public static DayNormalScheduleView getScheduleView(ViewHolder holder) {
            return holder.scheduleView;
        }

        public static DayTopView getTopView(ViewHolder holder) {
            return holder.topView;
        }

        public static NestedScrollView getScrollView(ViewHolder holder) {
            return holder.scrollView;
        }
    }
}
