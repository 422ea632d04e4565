/*
 * Schedule list entry for a week span, tagged WEEK, that holds start and end Calendars plus a
 * ScheduleEventBean of event items. It can test whether an instant lies inside the span and
 * whether both ends fall in the same month.
 */
package com.qualatec.ultracalendar.bean;

import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.EventType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BMScheduleWeekItem extends BMBaseEvent {

    private Calendar startCalendar;
    private Calendar endCalendar;
    private ScheduleEventBean eventList;

    public BMScheduleWeekItem(Calendar startCalendar, Calendar endCalendar) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        // Each week starts with its own empty event holder, so getEventList returns null only if
        // setEventList was given null.
        this.eventList = new ScheduleEventBean();
        this.type = EventType.WEEK;
    }

    public boolean isInRange(Calendar currentDay) {
        // Strict after/before on full millisecond times: an instant equal to the start or the end
        // returns false.
        return currentDay.after(startCalendar) && currentDay.before(endCalendar);
    }

    public boolean isInSameMonth() {
        // Only the MONTH field is compared, not the year, so a span crossing a month boundary
        // gives false.
        return startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH);
    }

    @Override
    public String toString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(startCalendar.getTime()) + "====" + simpleDateFormat.format(endCalendar.getTime());
    }

    public Calendar getEndTime() {
        return endCalendar;
    }

    public ScheduleEventBean getEventList() {
        return eventList;
    }

    public Calendar getStartTime() {
        return startCalendar;
    }

    public void setEventList(ScheduleEventBean eventList) {
        this.eventList = eventList;
    }
}
