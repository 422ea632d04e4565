/*
 * Schedule list entry for a month: it holds one Calendar and sets its event type to EventType.MOTH
 * at construction, so list code can treat it apart from other entries.
 */
package com.qualatec.ultracalendar.bean;

import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.EventType;

import java.util.Calendar;

public class BMScheduleMonthItem extends BMBaseEvent {

    private Calendar calendar;

    public BMScheduleMonthItem(Calendar calendar) {
        this.calendar = calendar;
        this.type = EventType.MOTH;
    }

    public Calendar getTime() {
        return calendar;
    }

    public void setTime(Calendar calendar) {
        this.calendar = calendar;
    }
}
