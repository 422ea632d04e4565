/*
 * Non-instantiable factory for Calendar objects in the default zone and locale, whose first day of
 * week follows the user's CalendarSettings choice.
 */
package com.qualatec.ultracalendar.bean;

import java.util.Calendar;

import app.calendar.setting.CalendarSettings;

public class BUCalendar {

    private BUCalendar() { }

    public static Calendar getInstance() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(CalendarSettings.INSTANCE.getFirstDayOfWeek());
        return calendar;
    }
}
