/*
 * Schedule list entry for one day with events: it holds that day's Calendar, the day's event
 * instances and the week item it belongs to, and sets its type to EVENT.
 */
package com.qualatec.ultracalendar.bean;

import androidx.annotation.NonNull;

import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.EventType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class BMScheduleEventItem extends BMBaseEvent {

    private Calendar calendar;
    private List<EventInstance> eventInstanceList;
    private BMScheduleWeekItem weekItem;

    public BMScheduleEventItem(Calendar calendar, BMScheduleWeekItem weekBean, List<EventInstance> eventInstance) {
        this.calendar = calendar;
        this.eventInstanceList = eventInstance;
        this.weekItem = weekBean;
        this.type = EventType.EVENT;
    }

    @NonNull
    @Override
    public String toString() {
        // A new formatter on each call, in the default locale and time zone, so no
        // SimpleDateFormat instance is shared; only the date is printed and the time of day is
        // dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    public List<EventInstance> getEventInstanceList() {
        return eventInstanceList;
    }

    public Calendar getTime() {
        return calendar;
    }

    public BMScheduleWeekItem getWeekItem() {
        return weekItem;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getEventInstanceList.
     */
    public void setEventInstanceList(List<EventInstance> eventInstanceList) {
        this.eventInstanceList = eventInstanceList;
    }

    public void setTime(Calendar calendar) {
        this.calendar = calendar;
    }
}
