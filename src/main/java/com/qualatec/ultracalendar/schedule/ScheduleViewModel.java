/*
 * Builds a scrolling schedule of month headers and Sunday-to-Saturday weeks, then fills each week
 * with calendar events. initData lays out seven months around an anchor date, and loadMore extends
 * that range one month at either end. loadData(Calendar, ...) appends the items to a list and
 * posts it before its per-week queries to CalendarDataManager return. Each query result goes
 * through transFormEventInstance, which groups events by day, and each non-empty grouping is
 * posted per week. Weeks are kept in weekCache under the year and month of their Sunday, and
 * updateData and loadData(BMScheduleWeekItem) use that cache to query cached weeks again.
 */
package com.qualatec.ultracalendar.schedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.ultracalendar.bean.BMScheduleEventItem;
import com.qualatec.ultracalendar.bean.BMScheduleMonthItem;
import com.qualatec.ultracalendar.bean.BMScheduleWeekItem;
import com.qualatec.ultracalendar.bean.ScheduleEventBean;
import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import calendar.data.CalendarDataManager;

import org.joda.time.DateTime;

import concurrent.ExecutorProvider;

import app.calendar2.CalendarUtils;

public class ScheduleViewModel extends AndroidViewModel {
    /**
     * Receives eventList, the month and week items from initData, reposted after each of its seven
     * months is laid out.
     */
    MediatorLiveData<List<BMBaseEvent>> eventLiveData = new MediatorLiveData<>();
    CopyOnWriteArrayList<BMBaseEvent> eventList = new CopyOnWriteArrayList<>();

    MediatorLiveData<List<BMBaseEvent>> topEventLiveData = new MediatorLiveData<>();
    MediatorLiveData<List<BMBaseEvent>> bottomEventLiveData = new MediatorLiveData<>();
    /**
     * Holds the items of the latest loadMore call; it is replaced on each call, so top and bottom
     * loads never share a list.
     */
    CopyOnWriteArrayList<BMBaseEvent> moreList = new CopyOnWriteArrayList<>();
    /**
     * Receives one ScheduleEventBean per week whose grouping is non-empty, posted on the main
     * thread as each query returns.
     */
    MediatorLiveData<ScheduleEventBean> weekEventLiveData = new MediatorLiveData<>();

    /**
     * Receives two items after a single week is queried again: the cached week that was passed in,
     * then its fresh copy with the new events.
     */
    MediatorLiveData<List<BMScheduleWeekItem>> eventFetchLiveDate = new MediatorLiveData<>();
    MediatorLiveData<Calendar> selectDataLiveData = new MediatorLiveData<>();
    /**
     * Anchor date from initData; loadMore offsets months from it, so initData must run before
     * loadMore.
     */
    private Calendar calendar;

    public static final int TOP_LOAD = 1;
    public static final int BOTTOM_LOAD = 2;
    /**
     * Month offsets from the anchor that are already loaded; initData sets them to -3 and 3, and
     * each loadMore moves one of them outward by one.
     */
    private int minIndex;
    private int maxIndex;

    /**
     * Year, then zero-based month of the week's Sunday, then the week's toString(), mapped to the
     * week item; a week that crosses into the next month is filed only under its starting month.
     */
    public final Map<Integer,Map<Integer, Map<String, BMScheduleWeekItem>>> weekCache = new HashMap<>();
    /**
     * Month header items keyed by "yyyy-MM"; loading the same month again replaces the value but
     * keeps its first insertion position.
     */
    public final Map<String, BMScheduleMonthItem> mothCache = new LinkedHashMap<>();
    public final SimpleDateFormat YMFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
    public final SimpleDateFormat YMDFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sorts a day into startEvent when it falls in the month of its week's Sunday and into
     * endEvent otherwise; for the week Sun Mar 29 to Sat Apr 4, March days go to startEvent and
     * April days to endEvent.
     */
    private void addToEventBean(ScheduleEventBean eventBean,BMScheduleEventItem scheduleEventItem){
        if (eventBean == null){
            return;
        }
        int anchor = scheduleEventItem.getWeekItem().getStartTime().get(Calendar.MONTH);
        int cur = scheduleEventItem.getTime().get(Calendar.MONTH);
        if (cur == anchor){
            eventBean.startEvent.add(scheduleEventItem);
        }else {
            eventBean.endEvent.add(scheduleEventItem);
        }
    }

    /**
     * Creates the year and month maps on first use; a week whose toString() matches an existing
     * key replaces that entry, and LinkedHashMap keeps weeks in insertion order within a month.
     */
    private void cacheWeekItem(BMScheduleWeekItem weekItem){
        final int year  = weekItem.getStartTime().get(Calendar.YEAR);
        final int month = weekItem.getStartTime().get(Calendar.MONTH);
        Map<Integer,Map<String,BMScheduleWeekItem>> yearData = weekCache.get(year);
        if (yearData == null){
            Map<String,BMScheduleWeekItem> monthData = new LinkedHashMap<>();
            monthData.put(weekItem.toString(),weekItem);
            yearData = new HashMap<>();
            yearData.put(month,monthData);
            weekCache.put(year,yearData);
        }else {
            Map<String,BMScheduleWeekItem> monthData = yearData.get(month);
            if (monthData == null){
                monthData = new LinkedHashMap<>();
                monthData.put(weekItem.toString(),weekItem);
                yearData.put(month,monthData);
            }else {
                monthData.put(weekItem.toString(),weekItem);
            }
        }
    }

    /**
     * Stores the grouping on the week item whatever its size, but publishes it only when at least
     * one day was grouped.
     */
    private void processData(ArrayList<EventInstance> o,BMScheduleWeekItem item){
        ScheduleEventBean eventBean = transFormEventInstance(o, item);
        item.setEventList(eventBean);
        if (eventBean.startEvent.size() != 0 || eventBean.endEvent.size()  != 0){
            // Posts through the main-thread executor, since setValue may only be called on the
            // main thread and the query callback may arrive elsewhere.
            ExecutorProvider.getInstance().mainThread().execute(() -> weekEventLiveData.setValue(eventBean));
        }
    }

    /**
     * Puts null entries last and all-day events before timed ones; Collections.sort is stable, so
     * events of the same kind keep their order.
     */
    private void sortEvent(List<EventInstance> eventInstanceList){
        if (eventInstanceList.size()  > 0){
            Collections.sort(eventInstanceList, (o1, o2) -> {
                if (o1 == null && o2 != null){
                    return 1;
                }else if (o1 != null && o2 == null){
                    return -1;
                }else if (o1 == null && o2 == null){
                    return 0;
                }else {
                    if (!o1.isAllDay() && o2.isAllDay()){
                        return 1;
                    }else if (o1.isAllDay() && !o2.isAllDay()){
                        return -1;
                    }else {
                        return 0;
                    }
                }
            });
        }
    }

    /**
     * Returns a new HashMap copy, empty when nothing is cached, so callers can iterate it while
     * loadData changes weekCache; the copy does not keep the cache's week order.
     */
    public Map<String,BMScheduleWeekItem> getWeekItem(int year,int month){
        Map<Integer,Map<String,BMScheduleWeekItem>> yearData = weekCache.get(year);
        Map<String,BMScheduleWeekItem> monthData = new HashMap<>();
        if (yearData != null){
            Map<String,BMScheduleWeekItem> data = yearData.get(month);
            if (data != null) {
                monthData.putAll(data);
            }
        }
        return monthData;
    }

    /**
     * Clears all caches and eventList, then lays out months -3 to +3 around the anchor in order,
     * so eventList runs from oldest to newest month.
     */
    public void initData(Calendar calendar) {
        this.calendar = calendar;
        weekCache.clear();
        mothCache.clear();
        eventList.clear();
        weekCache.clear();
        for (int i = -3; i <= 3; i++) {
            // A fresh Calendar per month, because loadData moves the calendar it receives.
            Calendar c = Calendar.getInstance();
            c.setTime(calendar.getTime());
            c.add(Calendar.MONTH, i);
            loadData(c, eventList, eventLiveData);
        }
        minIndex = -3;
        maxIndex = 3;
    }

    /**
     * Queries one week again into a copy, leaving the passed item untouched until the result
     * arrives.
     */
    public void loadData(BMScheduleWeekItem scheduleWeekItem){
        SimpleDateFormat df = YMDFormat;
        String weekRange = df.format(scheduleWeekItem.getStartTime().getTime())+"======="+df.format(scheduleWeekItem.getEndTime().getTime());
        new StringBuilder().append("updateData...weekRange:").append(weekRange);
        BMScheduleWeekItem copy = new BMScheduleWeekItem(scheduleWeekItem.getStartTime(), scheduleWeekItem.getEndTime());
        CalendarDataManager.getInstance().queryEvents(new BMDateRange(scheduleWeekItem.getStartTime().getTimeInMillis(), scheduleWeekItem.getEndTime().getTimeInMillis())
                , null
                , false
                , new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
                    @Override
                    public void onSuccess(ArrayList<EventInstance> o) {
                        if (o != null && o.size() > 0) {
                            new StringBuilder().append("updateData***").append(o.size()).append(" startTime:")
                                    .append(YMDFormat.format(copy.getStartTime().getTime()))
                                    .append(" endTime:")
                                    .append(YMDFormat.format(copy.getEndTime().getTime()));
                        } else {
                            new StringBuilder().append("updateData***0 startTime:")
                                    .append(YMDFormat.format(copy.getStartTime().getTime()))
                                    .append(" endTime:")
                                    .append(YMDFormat.format(copy.getEndTime().getTime()));
                        }
                        // A null or empty result still yields an item for today when this is the
                        // current week.
                        ScheduleEventBean eventBean = transFormEventInstance(o, copy);
                        copy.setEventList(eventBean);
                        // When the grouping is empty, nothing is cached or posted, so the cache
                        // keeps the earlier week item.
                        if (eventBean.startEvent.size() != 0 || eventBean.endEvent.size()   != 0){
                            // Replaces the cached entry for this week when the copy's toString()
                            // matches the original's key.
                            cacheWeekItem(copy);
                            List<BMScheduleWeekItem> result = new ArrayList<>();
                            result.add(scheduleWeekItem);
                            result.add(copy);
                            // Uses setValue directly, which LiveData accepts only on the main
                            // thread, so this relies on onSuccess running there.
                            eventFetchLiveDate.setValue(result);
                        }
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode BMCalendarErrorCode) {
                        new StringBuilder().append("onError***").append(BMCalendarErrorCode);
                    }

                    @Override
                    public void onFail(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        // Unlike onError, this does not log; neither branch posts anything, so the
                        // shown week keeps its old events.
                        super.onFail(errorCode);
                    }
                });
    }

    /**
     * Adds one month above or below the loaded range. moreList is replaced with a new list first,
     * so each direction posts its own list. Any other type value does nothing.
     */
    public void loadMore(int type){
        if(type == TOP_LOAD){
            // Decremented before use, so the first TOP_LOAD after initData loads the month four
            // before the anchor.
            minIndex--;
            Calendar c = Calendar.getInstance();
            c.setTime(calendar.getTime());
            c.add(Calendar.MONTH, minIndex);
            moreList = new CopyOnWriteArrayList<>();
            loadData(c, moreList, topEventLiveData);
        }else if(type == BOTTOM_LOAD){
            maxIndex++;
            Calendar c = Calendar.getInstance();
            c.setTime(calendar.getTime());
            c.add(Calendar.MONTH, maxIndex);
            moreList = new CopyOnWriteArrayList<>();
            loadData(c,  moreList, bottomEventLiveData);
        }
    }

    public void setDate(Calendar date) {
        // postValue may be called from any thread; observers get the date later on the main
        // thread, and only the latest of quick successive posts.
        selectDataLiveData.postValue(date);
    }

    /**
     * Groups events into one BMScheduleEventItem per calendar day of the week, in the order days
     * are first seen, and splits those days by month through addToEventBean.
     */
    public ScheduleEventBean transFormEventInstance(ArrayList<EventInstance> list, BMScheduleWeekItem item){
        // A new formatter per call, with the default locale, builds the "yyyy-MM-dd" day keys.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        ScheduleEventBean eventBean = new ScheduleEventBean();
        // Current time moved to Sunday of the current week, since the first day of week is set to
        // SUNDAY and DAY_OF_WEEK 1 is SUNDAY.
        Calendar weekStartTime = Calendar.getInstance();
        weekStartTime.setFirstDayOfWeek(Calendar.SUNDAY);
        weekStartTime.set(Calendar.DAY_OF_WEEK, 1);
        boolean isCurrentWeek = CalendarUtils.isSameDate(item.getStartTime(), weekStartTime);
        // Empty input still gives the current week an empty item dated now, so today always shows.
        if (list == null || list.size() == 0) {
            if (isCurrentWeek) {
                addToEventBean(eventBean,new BMScheduleEventItem(Calendar.getInstance(), item,new ArrayList<>()));
            }
            return eventBean;
        }
        final Map<String, BMScheduleEventItem> scheduleEventItemMap = new LinkedHashMap<>();
        Calendar weekFirst = Calendar.getInstance();
        // Today at 00:00:00; strFirst is its day key.
        weekFirst.set(weekFirst.get(Calendar.YEAR),weekFirst.get(Calendar.MONTH),weekFirst.get(Calendar.DATE),0,0,0);
        String strFirst = df.format(weekFirst.getTime());
        for (EventInstance eventInstance : list) {
            //开始时间
            Calendar sT = Calendar.getInstance();
            sT.setTime(eventInstance.getDateRange().getStartDate().getTime());
            //结束时间
            final Calendar eT = Calendar.getInstance();
            eT.setTime(eventInstance.getDateRange().getEndDate().getTime());
            // In the current week, an empty item for today is inserted before the first event that
            // starts after today's midnight, so today comes before later days in the order.
            if (isCurrentWeek && sT.after(weekFirst) && scheduleEventItemMap.get(strFirst) == null) {
                BMScheduleEventItem eventItem = new BMScheduleEventItem(Calendar.getInstance(), item, new ArrayList<>());
                scheduleEventItemMap.put(strFirst, eventItem);
                addToEventBean(eventBean,eventItem);
            }
            int index= 0;
            // Walks the event one day at a time and adds it to each day that falls inside the
            // week, with both ends counted by date.
            while (eT.after(sT)) {
                if ((sT.after(item.getStartTime()) || CalendarUtils.isSameDate(sT, item.getStartTime()))
                        && (sT.before(item.getEndTime()) || CalendarUtils.isSameDate(sT, item.getEndTime()))) {
                    Calendar c = Calendar.getInstance();
                    String s = df.format(sT.getTime());
                    c.setTime(sT.getTime());
                    BMScheduleEventItem scheduleEventItem = scheduleEventItemMap.get(s);
                    if (scheduleEventItem == null) {
                        List<EventInstance> eventInstanceList = new ArrayList<>();
                        eventInstanceList.add(eventInstance);
                        BMScheduleEventItem eventItem = new BMScheduleEventItem(c, item, eventInstanceList);
                        scheduleEventItemMap.put(s, eventItem);
                        addToEventBean(eventBean,eventItem);
                    } else {
                        scheduleEventItem.getEventInstanceList().add(eventInstance);
                    }

                    if(df.format(sT.getTime()).equals(df.format(eT.getTime())) && index > 0){
                        Calendar end = Calendar.getInstance();
                        end.setTime(eT.getTime());
                        String e = df.format(eT.getTime());
                        BMScheduleEventItem eItem = scheduleEventItemMap.get(e);
                        if(eItem == null){
                            List<EventInstance> eventInstanceList = new ArrayList<>();
                            eventInstanceList.add(eventInstance);
                            BMScheduleEventItem bMScheduleEventItem = new BMScheduleEventItem(c, item, eventInstanceList);
                            scheduleEventItemMap.put(e, bMScheduleEventItem);
                            addToEventBean(eventBean,bMScheduleEventItem);
                        }else if(!eItem.getEventInstanceList().contains(eventInstance)){
                            eItem.getEventInstanceList().add(eventInstance);
                        }
                    }
                }
                // After the first step, sT sits at 23:59:59 of each following day, so the loop
                // ends once the day that holds eT is reached.
                sT.add(Calendar.DAY_OF_MONTH, 1);
                // For Mon 10:00 to Wed 09:00, the loop adds Mon, moves to Tue 23:59:59 and adds
                // Tue, moves to Wed 23:59:59 and stops; the block below then adds Wed.
                sT.set(sT.get(Calendar.YEAR), sT.get(Calendar.MONTH), sT.get(Calendar.DATE), 23, 59, 59);
                index++;
            }

            // Adds the event to its end day when the walk stopped on that day; a zero-length event
            // never enters the loop and is added here, while a one-day event has already moved
            // past its day and is not added twice.
            if (df.format(sT.getTime()).equals(df.format(eT.getTime())) && (sT.after(item.getStartTime()) || CalendarUtils.isSameDate(sT, item.getStartTime()))
                    && (sT.before(item.getEndTime()) || CalendarUtils.isSameDate(sT, item.getEndTime()))) {
                Calendar c = Calendar.getInstance();
                c.setTime(eT.getTime());
                String s = df.format(eT.getTime());
                BMScheduleEventItem eventItem = scheduleEventItemMap.get(s);
                if (eventItem == null) {
                    List<EventInstance> eventInstanceList = new ArrayList<>();
                    eventInstanceList.add(eventInstance);
                    BMScheduleEventItem scheduleEventItem = new BMScheduleEventItem(c, item, eventInstanceList);
                    scheduleEventItemMap.put(s, scheduleEventItem);
                    addToEventBean(eventBean,scheduleEventItem);
                } else {
                    eventItem.getEventInstanceList().add(eventInstance);
                }
            }
        }
        // In the current week, today gets an item even if no event touched it; if it already
        // exists, its events are sorted with all-day events first.
        if (isCurrentWeek) {
            BMScheduleEventItem scheduleEventItem = scheduleEventItemMap.get(strFirst);
            if (scheduleEventItem == null) {
                scheduleEventItem = new BMScheduleEventItem(Calendar.getInstance(), item, new ArrayList<>());
                scheduleEventItemMap.put(strFirst, scheduleEventItem);
                addToEventBean(eventBean,scheduleEventItem);
            } else {
                sortEvent(scheduleEventItem.getEventInstanceList());
            }
        }
        return eventBean;
    }

    /**
     * Queries again every cached week from the range's start month through its end month, counted
     * by the month of each week's Sunday.
     */
    public void updateData(BMDateRange range){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String coming = df.format(range.getStartDate().getTime())+"==="+df.format(range.getEndDate().getTime());
        new StringBuilder().append("updateData..Coming:").append(coming);
        Calendar start = Calendar.getInstance();
        start.setTime(range.getStartDate().getTime());
        Calendar end = Calendar.getInstance();
        end.setTime(range.getEndDate().getTime());
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        // The range end must not fall in an earlier month than its start, because start only moves
        // forward until its year and month match end.
        if (startYear != endYear || startMonth != endMonth){
            // For Jan 15 to Mar 2, the loop handles January and February and the lines after it
            // handle March.
            while (start.get(Calendar.YEAR) != end.get(Calendar.YEAR) || start.get(Calendar.MONTH) != end.get(Calendar.MONTH)){
                Map<String,BMScheduleWeekItem> whileWeekItemList = getWeekItem(start.get(Calendar.YEAR),start.get(Calendar.MONTH));
                new StringBuilder().append("whileWeekItemList:").append(whileWeekItemList.size());
                for (Map.Entry<String,BMScheduleWeekItem> item:whileWeekItemList.entrySet()){
                   loadData(item.getValue());
                }
                // Adding a month also works from the 31st: Jan 31 becomes the end of February, and
                // only year and month are compared.
                start.add(Calendar.MONTH,1);
            }
            Map<String,BMScheduleWeekItem> endWeekItemList = getWeekItem(end.get(Calendar.YEAR),end.get(Calendar.MONTH));
            new StringBuilder().append("endWeekItemList:").append(endWeekItemList.size());
            for (Map.Entry<String,BMScheduleWeekItem> item:endWeekItemList.entrySet()){
               loadData(item.getValue());
            }
        }else {
            Map<String,BMScheduleWeekItem> weekItemList = getWeekItem(startYear,startMonth);
            new StringBuilder().append("weekItemList:").append(weekItemList.size());
            for (Map.Entry<String,BMScheduleWeekItem> item:weekItemList.entrySet()){
                loadData(item.getValue());
            }
        }
    }

    /**
     * Appends one month header and that month's weeks to the given list and caches them, queues an
     * event query per week, then posts the list without waiting for results.
     */
    public void loadData(Calendar calendar, CopyOnWriteArrayList<BMBaseEvent> bMBaseEvents, MediatorLiveData<List<BMBaseEvent>> eventLiveData) {

        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTime(calendar.getTime());
        BMScheduleMonthItem monthItem = new BMScheduleMonthItem(monthCalendar);
        bMBaseEvents.add(monthItem);
        mothCache.put(YMFormat.format(monthCalendar.getTime()),monthItem);

        // Moves the caller's calendar to day 1 and then forward week by week; callers pass a copy
        // they no longer need.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int max = calendar.getActualMaximum(Calendar.DATE);
        // Skips to the month's first Sunday, lowering max for each skipped day, so max counts the
        // days from that Sunday to month end.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, 1);
            max--;
        }
        // Rounds max up to whole weeks: a 31-day month starting on Wednesday skips 4 days to 27,
        // rounds to 28 and gives 4 weeks from the 5th, the last running into the next month; a
        // 30-day month starting on Sunday gives 35 and 5 weeks.
        if(max % 7 != 0){
            max = max + 7 - max%7;
        }
        int weekCount = max / 7;

        new StringBuilder().append("weekCount=").append(weekCount);
        for (int i = 1; i <= weekCount; i++) {
            Calendar start = Calendar.getInstance();
            DateTime dateTime = new DateTime(calendar);
            // Week start is that Sunday at midnight in the default time zone.
            start.setTimeInMillis(dateTime.withTimeAtStartOfDay().getMillis());

            Calendar end = Calendar.getInstance();
            // Week end is the Sunday's last millisecond moved six days later, so it is Saturday at
            // 23:59:59.999.
            end.setTimeInMillis(new DateTime(calendar).millisOfDay().withMaximumValue().getMillis());
            end.add(Calendar.DATE,6);
            final BMScheduleWeekItem weekItem = new BMScheduleWeekItem(start, end);
            bMBaseEvents.add(weekItem);
            cacheWeekItem(weekItem);
            SimpleDateFormat df = YMDFormat;
            String weekRange = df.format(weekItem.getStartTime().getTime())+"======="+df.format(weekItem.getEndTime().getTime());
            new StringBuilder().append("loadData weekRange:").append(weekRange);
            CalendarDataManager.getInstance().queryEvents(new BMDateRange(start.getTimeInMillis(), end.getTimeInMillis())
                    , null
                    , false
                    , new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
                        @Override
                        public void onSuccess(ArrayList<EventInstance> o) {
                            if (o != null && o.size() > 0){
                                new StringBuilder().append("loadData ***").append(o.size()).append(" startTime:")
                                        .append(YMDFormat.format(weekItem.getStartTime().getTime()))
                                        .append(" endTime:")
                                        .append(YMDFormat.format(weekItem.getEndTime().getTime()));
                            }else {
                                new StringBuilder().append("loadData ***0 startTime:")
                                        .append(YMDFormat.format(weekItem.getStartTime().getTime()))
                                        .append(" endTime:")
                                        .append(YMDFormat.format(weekItem.getEndTime().getTime()));
                            }
                            processData(o,weekItem);
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode BMCalendarErrorCode) {
                            new StringBuilder().append("onError***").append(BMCalendarErrorCode);
                            // Failures group an empty list, so the current week still gets its
                            // item for today.
                            processData(new ArrayList<>(),weekItem);
                        }

                        @Override
                        public void onFail(BMCalendarConst.BMCalendarErrorCode error) {
                            processData(new ArrayList<>(),weekItem);
                        }
                    });
            calendar.add(Calendar.DATE, 7);
        }
        // postValue publishes the list instance itself, before the queued queries return; their
        // results arrive through weekEventLiveData.
        eventLiveData.postValue(bMBaseEvents);
    }
}
