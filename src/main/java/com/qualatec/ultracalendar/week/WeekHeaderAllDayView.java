/*
 * Turns a week's events into all-day bars clipped to the week and lays them out in stacked lanes.
 * setEvents builds one DayScheduleItem per event and clips its dates to the week. It then sorts
 * the items, gives each a lane through assignLanes, and lets computeRowCounts build the capped
 * list with "+n" markers and find the busiest day's count. onMeasure turns each shown item's lane
 * and weekday span into FrameLayout margins and a width, then reports the measured height to a
 * listener. refreshLayout re-adds the list chosen by CalendarConfig.allDayExpanded after that flag
 * changes and returns the header height in pixels.
 */
package com.qualatec.ultracalendar.week;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BUCalendar;
import com.qualatec.ultracalendar.day.DayScheduleItem;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.AppUtils;

import app.calendar2.CalendarUtils;
import app.calendar2.EventRenderer;

import app.util5.DensityUtils;

import app.analytics4.AnalyticsUtils;
import app.analytics4.EntryPoint2;

import calendar.data.CalendarConfig;

import navigation.CalendarNavigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Draws one week's all-day events as bars on a seven-column grid, one lane per row.
 * CalendarConfig.allDayExpanded picks between showing every lane (expandedItems) and a view capped
 * at three rows (collapsedItems).
 */
public class WeekHeaderAllDayView extends FrameLayout {

    /**
     * Called after every measure pass with the week's start millis and the view's measured height
     * in pixels.
     */
    public interface HeaderMeasureListener {
        public void onHeaderMeasured(Long weekStartMillis, int height);
    }

    /**
     * Width of one day column: the screen width less the time column, split in seven with integer
     * division. As an instance field initializer it runs after the FrameLayout constructor, so
     * getContext() is already set, and the static timeColumnWidth is set earlier, when the class
     * loads.
     */
    public final int dayColumnWidth = (AppUtils.getScreenWidth(getContext()) - timeColumnWidth) / 7;
    public static final int timeColumnWidth = AppUtils.dpToPx(57.0F);
    /**
     * Height of one bar. A lane step is itemHeight + itemSpacing, so lane 2 sits 2 × (24 + 2) = 52
     * dp from the top.
     */
    public static final int itemHeight = AppUtils.dpToPx(24.0F);
    public static final int itemSpacing = AppUtils.dpToPx(2.0F);

    /**
     * Built by computeRowCounts from events in lanes 0 and 1, a lane-2 event where it fits, and
     * synthetic "+n" items. setEvents clears it because computeRowCounts only appends.
     */
    public final ArrayList<DayScheduleItem> collapsedItems = new ArrayList<>();
    /**
     * Every event item of the week, kept in compareItems order once setEvents finishes.
     */
    public final ArrayList<DayScheduleItem> expandedItems = new ArrayList<>();
    public final int[] dayLaneCounts = new int[7];
    /**
     * Start of the week in millis. setEvents clips event dates to it and createMoreItem counts
     * days from it.
     */
    public long weekStartMillis;
    /**
     * Largest number of events that share one day. computeRowCounts only raises it and setEvents
     * resets it.
     */
    public int headerRowCount = 0;
    /**
     * Set on the "+n" items only; event bars use itemClickHandler instead.
     */
    public OnClickListener itemClickListener;
    public HeaderMeasureListener measureListener;

    public WeekHeaderAllDayView(Context context) {
        super(context);
    }

    public WeekHeaderAllDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekHeaderAllDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Click handler given to each event bar; it opens that bar's event.
     */
    public final OnClickListener itemClickHandler = this::onItemClick;

    /**
     * Call after CalendarConfig.allDayExpanded changes: it swaps in the other item list and
     * returns the header height. The height is rows × (itemHeight + itemSpacing) minus one
     * trailing spacing, capped by getAvailableHeight. For 5 rows while collapsed, rows become 3
     * and the height is 3 × 26 − 2 = 76 dp.
     */
    public int refreshLayout() {
        this.removeAllViews();

        var finalItems = CalendarConfig.allDayExpanded ? expandedItems : collapsedItems;

        for (var item : finalItems) {
            this.addView(item);
        }

        requestLayout();

        int displayRows = CalendarConfig.allDayExpanded ? headerRowCount : Math.min(headerRowCount, 3);
        return Math.min((itemHeight + itemSpacing) * displayRows - itemSpacing, getAvailableHeight(getContext()));
    }

    /**
     * Screen height less the action bar, tab menu and week date row dimensions; refreshLayout caps
     * the header height at this.
     */
    public final int getAvailableHeight(Context context) {

        return DensityUtils.getScreenHeight(context) - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_action_bar_height)
                - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_tab_menu_height)
                - context.getResources().getDimensionPixelSize(R.dimen.bm_cl_week_date_height);
    }

    /**
     * Rebuilds the whole header from events: each event becomes one bar, and all lane and row data
     * is computed again.
     */
    public void setEvents(long weekStartMillis, @NonNull ArrayList<EventInstance> events) {
        // State is reset first because computeRowCounts only appends to collapsedItems and only
        // raises headerRowCount.
        this.removeAllViews();
        this.collapsedItems.clear();
        this.expandedItems.clear();
        this.headerRowCount = 0;
        this.weekStartMillis = weekStartMillis;
        var weekStartTime = new DateTime(weekStartMillis);
        for (int i = 0; i < events.size(); i++) {
            DayScheduleItem scheduleItem = (DayScheduleItem) LayoutInflater.from(getContext())
                    .inflate(R.layout.bm_cl_schedule_item, this, false);
            scheduleItem.setEventInstance(events.get(i));
            scheduleItem.setInstanceId(events.get(i).getInstanceId());
            scheduleItem.setCalendarId(events.get(i).getCalendarId());
            scheduleItem.setEventId(events.get(i).getEventId());
            scheduleItem.setScheduleContent(scheduleItem.findViewById(R.id.content));
            scheduleItem.getScheduleContent().setText(TextUtils.isEmpty(events.get(i).getTitle()) ? getContext()
                    .getString(R.string.bm_cl_schedule_no_title) : events.get(i).getTitle());

            var eventRange = events.get(i).getDateRange();
            // An event that began before the week is drawn from the first day. Only the item's
            // start date is replaced by the week start; the event's own range is left as it is.
            if (eventRange.getStartDate().getTimeInMillis() < weekStartMillis) {
                var startCalendar = BUCalendar.getInstance();
                startCalendar.setTimeInMillis(weekStartMillis);
                scheduleItem.setStartDate(startCalendar);
            } else {
                scheduleItem.setStartDate(eventRange.getStartDate());
            }

            // Last moment of the week, six days after the start at 23:59:59 and 59 ms. Later ends
            // are cut back to it, so a bar never runs past the seventh column.
            var weekEnd = weekStartTime.plusDays(6).withTime(23, 59, 59, 59);
            if (eventRange.getEndDate().getTimeInMillis() > weekEnd.getMillis()) {
                var endCalendar = BUCalendar.getInstance();
                endCalendar.setTimeInMillis(weekEnd.getMillis());
                scheduleItem.setEndDate(endCalendar);
            } else {
                scheduleItem.setEndDate(eventRange.getEndDate());
            }

            // Periods come from the clipped dates set above. computeRowCounts walks days by these
            // periods.
            scheduleItem.setStartPeriod(CalendarUtils.dayOfWeekPeriod(scheduleItem.getStartDate()));
            scheduleItem.setEndPeriod(CalendarUtils.dayOfWeekPeriod(scheduleItem.getEndDate()));
            scheduleItem.setCreateDt(events.get(i).getCreateDt());
            EventRenderer.getInstance().render(getContext(), scheduleItem.getScheduleContent(), events.get(i));

            // The handler reads the event instance set above to open the event.
            scheduleItem.setOnClickListener(itemClickHandler);
            this.expandedItems.add(scheduleItem);
        }

        // Order matters here. assignLanes is first-fit in list order, so sorting first puts
        // earlier-starting bars, and on the same start day longer bars, in the lower lanes.
        sortItems(expandedItems);
        assignLanes(expandedItems);
        // Only the list picked by the current expand flag becomes children; refreshLayout swaps in
        // the other list later.
        var finalItems = CalendarConfig.allDayExpanded ? expandedItems : collapsedItems;

        for (var item : finalItems) {
            this.addView(item);
        }
    }

    public final void sortItems(ArrayList<DayScheduleItem> allItems) {
        Collections.sort(allItems, (scheduleItem, t1) -> compareItems(scheduleItem, t1));
    }

    /**
     * Orders items by the Calendar.DAY_OF_WEEK of their start, and on the same start day puts the
     * longer span first. Example: two items start the same day and span 2 and 0 period days, so
     * the result is 0 − 2 = −2 and the longer item sorts first.
     */
    public static int compareItems(DayScheduleItem item1, DayScheduleItem item2) {
        if (item1.getStartDate().get(Calendar.DAY_OF_WEEK) == item2.getStartDate().get(Calendar.DAY_OF_WEEK)) {
            int item1Days = item1.getEndPeriod().getDays() - item1.getStartPeriod().getDays();
            int item2Days = item2.getEndPeriod().getDays() - item2.getStartPeriod().getDays();
            return item2Days - item1Days;
        } else {
            return item1.getStartDate().get(Calendar.DAY_OF_WEEK) - item2.getStartDate().get(Calendar.DAY_OF_WEEK);
        }
    }

    /**
     * True when the two items' DAY_OF_WEEK ranges share at least one day, ends included. For
     * example, ranges 2–4 and 4–5 overlap, while 2–3 and 4–5 do not.
     */
    public final boolean overlapsInWeek(DayScheduleItem a, DayScheduleItem b) {
        int bStartDay = b.getStartDate().get(Calendar.DAY_OF_WEEK);
        int bEndDay = b.getEndDate().get(Calendar.DAY_OF_WEEK);
        int aStartDay = a.getStartDate().get(Calendar.DAY_OF_WEEK);
        int aEndDay = a.getEndDate().get(Calendar.DAY_OF_WEEK);
        return bStartDay <= aEndDay && bEndDay >= aStartDay;
    }

    /**
     * Gives each item a lane through setPosition by first fit. The first item gets lane 0, each
     * later item takes the lowest lane whose items it does not overlap, and an item that overlaps
     * every lane opens lane maxPosition + 1. Example: Mon–Wed takes lane 0, Tue overlaps it and
     * opens lane 1, and Thu fits back in lane 0. Null or empty input returns before
     * computeRowCounts runs.
     */
    public final void assignLanes(ArrayList<DayScheduleItem> allItems) {
        if (allItems == null || allItems.size() < 1) {
            return;
        }
        int maxPosition = 0;
        HashMap<Integer, ArrayList<DayScheduleItem>> items = new HashMap<>();
        ArrayList<DayScheduleItem> arrayList = new ArrayList<>();
        allItems.get(0).setPosition(0);
        arrayList.add(allItems.get(0));
        items.put(0, arrayList);
        for (int i = 1; i < allItems.size(); i++) {
            DayScheduleItem a = allItems.get(i);
            // The lane count is read once per item, so a lane opened for this item is not scanned
            // again.
            int lanes = items.size();
            for (int j = 0; j < lanes; j++) {
                ArrayList<DayScheduleItem> aItems = items.get(j);
                if (aItems == null) {
                    continue;
                }
                boolean hasOverlap = false;
                for (DayScheduleItem existItem : aItems) {
                    if (overlapsInWeek(existItem, a)) {
                        hasOverlap = true;
                        break;
                    }
                }
                if (hasOverlap) {
                    // An item opens a new lane only after it has clashed with every lane, so the
                    // lane keys stay 0..maxPosition with no gaps.
                    if (j == lanes - 1) {
                        ++maxPosition;
                        // new lane
                        var additemArrayList = new ArrayList<DayScheduleItem>();
                        a.setPosition(maxPosition);
                        additemArrayList.add(a);
                        items.put(maxPosition, additemArrayList);
                        break;
                    }
                } else {
                    // place in this lane
                    a.setPosition(j);
                    aItems.add(a);
                    break;
                }
            }
        }
        computeRowCounts(allItems);
    }

    /**
     * Builds a "+n" marker for one day. The label shows size − 2, the events beyond the two lanes
     * that always show, so a day with 5 events shows "+3". The marker sits in lane 2 and spans one
     * column because its start and end are the same Calendar. It has no event instance and uses
     * itemClickListener.
     */
    public final DayScheduleItem createMoreItem(int day, int size) {
        var scheduleItem = (DayScheduleItem) LayoutInflater.from(getContext())
                .inflate(R.layout.bm_cl_schedule_item, this, false);
        TextView content = scheduleItem.findViewById(R.id.content);
        content.setText(String.format(Locale.getDefault(), "+%d", size - 2));
        content.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_color_hint_text));
        content.setBackground(null);
        scheduleItem.setScheduleContent(content);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(weekStartMillis);
        calendar.add(Calendar.DATE, CalendarUtils.daysFromWeekStart(day));
        scheduleItem.setStartDate(calendar);
        scheduleItem.setEndDate(calendar);
        scheduleItem.setPosition(2);
        scheduleItem.setOnClickListener(itemClickListener);
        return scheduleItem;
    }

    /**
     * Files each item under every period day it covers. Then, for each day, it raises
     * headerRowCount to that day's count and fills collapsedItems.
     */
    public final void computeRowCounts(ArrayList<DayScheduleItem> allItems) {
        HashMap<Integer, ArrayList<DayScheduleItem>> items = new HashMap<>(7);
        for (int i = 0; i < allItems.size(); i++) {
            DayScheduleItem item = allItems.get(i);
            // The bounds come from the clipped start and end periods, so a day counts only if the
            // bar is drawn on it.
            for (int day = item.getStartPeriod().getDays(); day <= item.getEndPeriod().getDays(); day++) {
                if (items.get(day) == null) {
                    ArrayList<DayScheduleItem> scheduleItems = new ArrayList<>();
                    scheduleItems.add(item);
                    items.put(day, scheduleItems);
                } else {
                    Objects.requireNonNull(items.get(day)).add(item);
                }
            }
        }
        // The collapsed header keeps lanes 0 and 1; lane 2 turns into a "+n" item when a day has more than three events.
        for (var day : items.keySet()) {
            // HashMap key order is not fixed, but it only changes the order of children, since
            // each item is placed by its lane and dates.
            var itemsInSameDay = items.get(day);
            if (itemsInSameDay == null) {
                continue;
            }
            if (itemsInSameDay.size() > headerRowCount) {
                headerRowCount = itemsInSameDay.size();
            }
            for (DayScheduleItem item : itemsInSameDay) {
                // Lanes 0 and 1 always show. The contains check stops a multi-day bar from being
                // added once for each day it covers.
                if (item.getPosition() < 2) {
                    if (!collapsedItems.contains(item)) {
                        collapsedItems.add(item);
                    }
                } else if (item.getPosition() == 2) {
                    // With four or more events on the day, the lane-2 slot becomes "+n". With
                    // exactly three, the lane-2 event shows only if no day it covers has more than
                    // three; otherwise this day gets "+1" from createMoreItem(day, 3).
                    if (itemsInSameDay.size() > 3) {
                        collapsedItems.add(createMoreItem(day, itemsInSameDay.size()));
                    } else if (fitsCollapsed(item, items)) {
                        if (!collapsedItems.contains(item)) {
                            collapsedItems.add(item);
                        }
                    } else {
                        collapsedItems.add(createMoreItem(day, 3));
                    }
                    // Only the first lane-2 item of each day is handled, so a day gets at most one
                    // marker, and items in lanes above 2 never reach collapsedItems.
                    break;
                }
            }
        }
    }

    /**
     * True when no day the item covers has more than three events, so showing it in lane 2 hides
     * nothing.
     */
    private boolean fitsCollapsed(DayScheduleItem item, HashMap<Integer, ArrayList<DayScheduleItem>> items) {
        for (int day = item.getStartPeriod().getDays(); day <= item.getEndPeriod().getDays(); day++) {
            var dayItems = items.get(day);
            if (dayItems != null && dayItems.size() > 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Layout params are set before super.onMeasure so FrameLayout measures the children with
        // their current lane and columns.
        var finalItems = CalendarConfig.allDayExpanded ? expandedItems : collapsedItems;

        for (var item : finalItems) {
            var layoutParams = (LayoutParams) item.getLayoutParams();
            // The top margin steps down one lane per row, so lane 1 is 26 dp down.
            layoutParams.topMargin = (item.getPosition() * (itemHeight + itemSpacing));
            layoutParams.height = itemHeight;
            // The width spans the start weekday to the end weekday, both included, so a bar from
            // DAY_OF_WEEK 2 to 4 is three columns wide.
            layoutParams.width = dayColumnWidth * (item.getEndDate().get(Calendar.DAY_OF_WEEK)
                    - item.getStartDate().get(Calendar.DAY_OF_WEEK) + 1);
            // The start margin counts whole columns from the week's first day.
            layoutParams.setMarginStart(CalendarUtils.daysFromWeekStart(item.getStartDate().get(Calendar.DAY_OF_WEEK))
                    * dayColumnWidth);
            // Resolves the start margin against the item's layout direction so it maps to the
            // correct side.
            item.getLayoutParams().resolveLayoutDirection(item.getLayoutDirection());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reported after super.onMeasure, so the height is the one measured in this pass.
        if (measureListener!=null){
            measureListener.onHeaderMeasured(weekStartMillis,getMeasuredHeight());
        }
    }

    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        var eventInstance = ((DayScheduleItem) view).getEventInstance();
        // Opens the event only when the item has an instance; the analytics click is tracked
        // either way.
        if (eventInstance != null) {
            CalendarNavigator.getInstance().openEvent(getContext(), eventInstance, AnalyticsUtils.WEEK, EntryPoint2.IN_CALENDAR);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rows the busiest day needs, without the collapsed cap.
     */
    public int getHeaderRealRow() {
        return headerRowCount;
    }

    /**
     * Same row rule that refreshLayout uses: all rows when expanded, at most three when collapsed.
     */
    public int getHeaderDisplayRow() {
        return CalendarConfig.allDayExpanded ? headerRowCount : Math.min(headerRowCount, 3);
    }

}
