/*
 * Turns the events of a displayed month grid into per-day markers for a month calendar view.
 * loadData first asks getMonthDataRange for the grid and its time span, which also sets
 * monthCalendars, then queries events for that span. The success callback converts them with
 * transFormScheme and publishes the result in schemeMapLiveData. Conversion reads monthCalendars,
 * so it uses whichever grid the latest getMonthDataRange call stored. Multi-day events are cut
 * into one scheme per grid row, and sortSchemeList then orders each day's schemes and gives each
 * one of five display slots.
 */
package com.qualatec.ultracalendar.month;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import calendarmodel.CalendarDay;
import calendarview.MonthCalendarBuilder;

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
import java.util.Map;

import calendar.data.CalendarDataManager;

public class MonthViewModel extends AndroidViewModel {
    /**
     * Both caches are keyed by the yyyy-MM text of the requested month, so each month's grid and
     * range are built once and reused on later requests.
     */
    private Map<String, BMDateRange> monthRangeCache = new HashMap<>();
    private Map<String, List<CalendarDay>> monthCalendarsCache = new HashMap<>();
    public MediatorLiveData<Map<String, CalendarDay>> schemeMapLiveData = new MediatorLiveData<>();
    /**
     * Cells of the current month grid in row-major order, seven per row, so index i sits at row i
     * / 7, column i % 7.
     */
    private List<CalendarDay> monthCalendars;

    public final SimpleDateFormat YMFormat = new SimpleDateFormat("yyyy-MM");

    public MonthViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(Calendar calendar) {
        getAllEvent(getMonthDataRange(calendar));
    }

    private void getAllEvent(BMDateRange range) {
        CalendarDataManager.getInstance().queryEvents(range, null, true, new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
            @Override
            public void onSuccess(ArrayList<EventInstance> eventInstances) {
                // A null or empty result replaces the previous value with an empty map.
                schemeMapLiveData.setValue(eventInstances != null ? transFormScheme(eventInstances) : new LinkedHashMap<String, CalendarDay>());
            }

            // Errors are only logged, and schemeMapLiveData keeps its previous value.
            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode code) {
                Log.e("MonthViewModel", "onError***" + code);
            }
        });
    }

    /**
     * Compares calendar fields only, so any two times on the same date match whatever their hour.
     */
    private boolean isSameDay(Calendar calStart, Calendar calEnd) {
        return calStart.get(Calendar.YEAR) == (calEnd.get(Calendar.YEAR))
                && calStart.get(Calendar.MONTH) == (calEnd.get(Calendar.MONTH))
                && calStart.get(Calendar.DAY_OF_MONTH) == (calEnd.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Keys by yyyyMMdd. The first scheme for a day creates the CalendarDay with that event's title
     * and later ones only append, so the day keeps the first title.
     */
    private void addSchemeToMap(Calendar cal, Map<String, CalendarDay> map, String content, CalendarDay.EventScheme scheme) {
        String key = getSchemeKey(cal);
        CalendarDay calendarDay = map.get(key);
        if (calendarDay == null) {
            calendarDay = new CalendarDay(cal, content);
            calendarDay.addScheme(scheme);
            map.put(key, calendarDay);
        } else {
            calendarDay.addScheme(scheme);
        }
    }

    /**
     * 计算日期开始位置的索引
     *
     * @return 开始位置的索引
     */
    private CellPosition getStartPositionInMonth(CalendarDay.EventScheme scheme) {
        if (monthCalendars == null || monthCalendars.size() == 0) {
            return null;
        }
        Calendar cal = ((EventInstance) scheme.getObj()).getDateRange().getStartDate();
        Calendar calEnd = ((EventInstance) scheme.getObj()).getDateRange().getEndDate();
        // An event starting before the grid but ending inside it is pinned to the first cell. One
        // ending before the grid, or starting after its last cell, has no position.
        if (cal.getTimeInMillis() < monthCalendars.get(0).getMinTime()) {
            if (calEnd.getTimeInMillis() >= monthCalendars.get(0).getMinTime()) {
                return new CellPosition(0, 0, 0);
            }
            return null;
        }
        if (cal.getTimeInMillis() > monthCalendars.get(monthCalendars.size() - 1).getMaxTime()) {
            return null;
        }
        // cellIndex counts columns and resets at each new row, so it always equals i % 7; for
        // example i = 9 gives row 1, column 2.
        int cellIndex = 0;
        int cellRow = 0;
        for (int i = 0; i < monthCalendars.size(); i++) {
            int nextRow = i / 7;
            if (nextRow != cellRow) {
                cellRow = nextRow;
                cellIndex = 0;
            }
            // CalendarDay months are 1-based while Calendar.MONTH is 0-based, hence the + 1.
            if (monthCalendars.get(i).getYear() == cal.get(Calendar.YEAR)
                    && monthCalendars.get(i).getMonth() == (cal.get(Calendar.MONTH) + 1)
                    && monthCalendars.get(i).getDay() == cal.get(Calendar.DAY_OF_MONTH)
            ) {
                return new CellPosition(cellIndex, cellRow, i);
            }
            cellIndex++;
        }
        return null;
    }

    /**
     * Location of a grid cell; transFormScheme mutates one instance in place as it walks an event
     * day by day.
     */
    public static class CellPosition {
        public int column;
        public int row;
        public int index;

        public CellPosition(int column, int row, int index) {
            this.column = column;
            this.row = row;
            this.index = index;
        }
    }

    /**
     * 将日程转换为按日期键索引的标记，跨天日程按周拆分
     */
    private Map<String, CalendarDay> transFormScheme(ArrayList<EventInstance> evlist) {
        LinkedHashMap<String, CalendarDay> map = new LinkedHashMap<>();
        for (EventInstance eventInstance : evlist) {
            // The event's dates are copied into fresh Calendars so that advancing startTime below
            // does not change the event itself.
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(eventInstance.getDateRange().getStartDate().getTime());
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(eventInstance.getDateRange().getEndDate().getTime());

            CalendarDay.EventScheme scheme = new CalendarDay.EventScheme(eventInstance);
            if (isSameDay(startTime, endTime)) {
                addSchemeToMap(startTime, map, eventInstance.getTitle(), scheme);
                continue;
            }

            //计算日程对象日期的起始索引位置
            CellPosition cellPosition = getStartPositionInMonth(scheme);
            // Multi-day events with no cell in the grid are dropped entirely.
            if (cellPosition == null) {
                continue;
            }
            updateSchemeRangeInfo(scheme, cellPosition);
            // Clamping startTime to the grid start matches the (0,0,0) position returned for
            // events that begin before the grid.
            if (startTime.getTimeInMillis() < monthCalendars.get(0).getMinTime()) {
                startTime.setTimeInMillis(monthCalendars.get(0).getMinTime());
            }

            //这里只做开始日期和结束日期都在一个月范围内的处理
            while (!isSameDay(startTime, endTime)) {
                addSchemeToMap(startTime, map, eventInstance.getTitle(), scheme);

                // Within a row the same scheme object is added to every day, so the slot it gets
                // on one day holds for the whole row segment.
                startTime.add(Calendar.DAY_OF_MONTH, 1);
                if (cellPosition.column + 1 < 7) {
                    cellPosition.column += 1;
                    cellPosition.index += 1;
                } else {
                    // Passing column 6 starts a new row with a fresh scheme clipped to that row.
                    // For example, an event from column 5 of row 1 to column 1 of row 2 gets one
                    // scheme for columns 5 and 6 and another for columns 0 and 1.
                    cellPosition.row += 1;
                    cellPosition.column = 0;
                    cellPosition.index += 1;
                    // Stops once the walk passes the last cell of the grid.
                    if (cellPosition.index >= monthCalendars.size()) {
                        break;
                    }
                    scheme = new CalendarDay.EventScheme(eventInstance);
                    updateSchemeRangeInfo(scheme, cellPosition);
                }
            }
            // The end day is added after the loop, since the loop exits as soon as startTime
            // reaches that day.
            addSchemeToMap(endTime, map, eventInstance.getTitle(), scheme);
        }
        sortSchemeList(map);
        return map;
    }

    private void updateSchemeRangeInfo(CalendarDay.EventScheme scheme, CellPosition cellPosition) {
        // index - column is the first cell of the row and index + 6 - column its last, so this
        // relies on the grid holding only complete rows of seven.
        CalendarDay curCalendar = monthCalendars.get(cellPosition.index - cellPosition.column);
        CalendarDay lastCalendar = monthCalendars.get(cellPosition.index + 6 - cellPosition.column);

        long startMills = ((EventInstance) scheme.getObj()).getDateRange().getStartDate().getTimeInMillis();
        long endMills = ((EventInstance) scheme.getObj()).getDateRange().getEndDate().getTimeInMillis();
        // Week times are the event's span clipped to this row, so the sort compares the visible
        // length of each bar.
        scheme.setStartWeekTime(Math.max(startMills, curCalendar.getMinTime()));
        scheme.setEndWeekTime(Math.min(endMills, lastCalendar.getMaxTime()));
    }

    private void sortSchemeList(Map<String, CalendarDay> map) {
        for (CalendarDay day : map.values()) {
            List<CalendarDay.EventScheme> list = day.getSchemes();
            // Order: longer clipped span first, then earlier event start, then earlier creation
            // time.
            Collections.sort(list, (o1, o2) -> {

                //时间长度越长的放在越前面
                int timeLen1 = (int) (o1.getEndWeekTime() - o1.getStartWeekTime());
                int timeLen2 = (int) (o2.getEndWeekTime() - o2.getStartWeekTime());
                BMDateRange dateRange1 = ((EventInstance) o1.getObj()).getDateRange();
                BMDateRange dateRange2 = ((EventInstance) o2.getObj()).getDateRange();

                if (timeLen1 != timeLen2) {
                    return timeLen2 - timeLen1;
                }
                //事件的开始时间早的放在前面
                else if (dateRange1.getStartDate().getTimeInMillis() != dateRange2.getStartDate().getTimeInMillis()) {
                    return Long.compare(dateRange1.getStartDate().getTimeInMillis(), dateRange2.getStartDate().getTimeInMillis());
                }
                //创建时间早的放在前面
                else {
                    return Long.compare(((EventInstance) o1.getObj()).getCreateDt(), ((EventInstance) o2.getObj()).getCreateDt());
                }
            });
            // Free slots 0 to 4 are kept as strings so that remove(String) deletes by value, while
            // remove(0) below deletes the first entry by index.
            List<String> viewPositionList = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                viewPositionList.add(String.valueOf(i));
            }
            // Slots already held, such as by a row segment placed while handling another day, are
            // taken out first so new schemes do not reuse them.
            for (CalendarDay.EventScheme placed : list) {
                if (placed.getPosition() != -1) {
                    viewPositionList.remove(String.valueOf(placed.getPosition()));
                }
            }
            // Unplaced schemes take the lowest free slot in sorted order; for example, with slot 1
            // taken, two new schemes get 0 and 2. Once all five are used, the rest share slot 4.
            for (int i = 0; i < list.size(); i++) {
                CalendarDay.EventScheme scheme = list.get(i);
                if (scheme.getPosition() == -1) {
                    if (viewPositionList.size() > 0) {
                        scheme.setPosition(Integer.parseInt(viewPositionList.get(0)));
                        viewPositionList.remove(0);
                    } else {
                        //默认设置位置为当前第5栏
                        scheme.setPosition(4);
                    }
                } else {
                    viewPositionList.remove(String.valueOf(scheme.getPosition()));
                }
            }
        }
    }

    public BMDateRange getMonthDataRange(Calendar calendar) {
        //这里从日期列表中取最早的开始日期和最晚的结束日期就好了
        String monthInfo = YMFormat.format(calendar.getTime());
        // monthCalendars is set on both the cached and the uncached path, because transFormScheme
        // reads it later.
        monthCalendars = monthCalendarsCache.get(monthInfo);
        BMDateRange bmDateRange = monthRangeCache.get(monthInfo);
        if (bmDateRange != null) {
            return bmDateRange;
        }
        CalendarDay calendarDay = new CalendarDay(calendar, "");
        monthCalendars = MonthCalendarBuilder.buildMonthCalendars(calendarDay.getYear(), calendarDay.getMonth(), calendarDay, 1);
        if (monthCalendars.size() > 0) {
            Calendar startD = Calendar.getInstance();
            // The range runs from 00:00:00 on the first cell to 23:59:59 on the last. getMonth()
            // is 1-based, so 1 is subtracted for Calendar.set.
            startD.set(monthCalendars.get(0).getYear(), monthCalendars.get(0).getMonth() - 1, monthCalendars.get(0).getDay(), 0, 0, 0);
            Calendar endD = Calendar.getInstance();
            endD.set(monthCalendars.get(monthCalendars.size() - 1).getYear(), monthCalendars.get(monthCalendars.size() - 1).getMonth() - 1, monthCalendars.get(monthCalendars.size() - 1).getDay(), 23, 59, 59);
            BMDateRange bmDateRanges = new BMDateRange(startD, endD);
            monthRangeCache.put(monthInfo, bmDateRanges);
            monthCalendarsCache.put(monthInfo, monthCalendars);
            return bmDateRanges;
        }
        // An empty grid yields null, and nothing is cached.
        return null;
    }

    public String getSchemeKey(Calendar calendar) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded to two digits, so month 3, day 5 give the year followed by
        // 0305, matching the keys used by addSchemeToMap.
        return "" + y + "" + (m < 10 ? "0" + m : m) + "" + (d < 10 ? "0" + d : d);
    }

}
