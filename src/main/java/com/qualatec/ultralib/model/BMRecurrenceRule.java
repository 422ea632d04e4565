/*
 * Mutable recurrence rule. Interval and period type are set at construction; start date, end date,
 * repeat count and RepeatExtra are optional and set later through setters. Extends the empty
 * BaseEventRecurrence and is Serializable.
 */
package com.qualatec.ultralib.model;

import com.qualatec.ultralib.net.model.RepeatExtra;

import java.io.Serializable;
import java.util.Calendar;

public class BMRecurrenceRule extends BaseEventRecurrence implements Serializable {

    /**
     * Both dates stay null until setStartDate or setEndDate runs, so their getters can return
     * null.
     */
    private Calendar startDate;
    private Calendar endDate;
    private int interval;
    private int repeatCount;
    private BMCalendarConst.BMPeriodType type;
    private RepeatExtra repeatExtra;

    /**
     * repeatCount stays 0 and repeatExtra stays null until set.
     */
    public BMRecurrenceRule(int interval, BMCalendarConst.BMPeriodType type) {
        this.interval = interval;
        this.type = type;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * Each call builds a new Calendar in the default time zone from epoch milliseconds, replacing
     * the previous one. The getter hands out that Calendar itself.
     */
    public void setEndDate(long endDate) {
        this.endDate = Calendar.getInstance();
        this.endDate.setTimeInMillis(endDate);
    }

    public int getInterval() {
        return interval;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public RepeatExtra getRepeatExtra() {
        return repeatExtra;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = Calendar.getInstance();
        this.startDate.setTimeInMillis(startDate);
    }

    public BMCalendarConst.BMPeriodType getType() {
        return type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatExtra(RepeatExtra repeatExtra) {
        this.repeatExtra = repeatExtra;
    }

    public void setType(BMCalendarConst.BMPeriodType type) {
        this.type = type;
    }
}
