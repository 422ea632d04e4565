/*
 * Schedule list entry that marks the current day: it carries one Calendar and sets its event type
 * to CURRENT_DAY, so list code can tell it apart from other BMBaseEvent entries.
 */
package com.qualatec.ultracalendar.bean;

import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.EventType;

import java.util.Calendar;

public class BMScheduleCurrentItem extends BMBaseEvent {

    private Calendar calendar;

    public BMScheduleCurrentItem(Calendar calendar) {
        this.calendar = calendar;
        this.type = EventType.CURRENT_DAY;
    }

    public Calendar getTime() {
        return calendar;
    }

    public void setTime(Calendar calendar) {
        this.calendar = calendar;
    }
}
