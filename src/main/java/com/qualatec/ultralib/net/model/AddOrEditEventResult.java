/*
 * Holds the reply to adding or editing an event as a mutable bean, with private fields read and
 * written only through plain getters and setters. The JSON key events is mapped by Gson onto
 * instanceBeans, so code that needs the per-instance Events list must call getInstanceBeans, since
 * there is no getEvents method.
 */
package com.qualatec.ultralib.net.model;

import com.qualatec.ultralib.model.BMMeeting;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOrEditEventResult {

    /**
     * An int, not a boolean, so it holds whatever integer the JSON carries, and nothing here
     * checks its value.
     */
    private int allDay;
    private String eventId;
    private String files;

    /**
     * The annotation fixes the key, so renaming the field keeps the mapping, while changing the
     * annotation value changes which key fills it.
     */
    @SerializedName("events")
    private List<Events> instanceBeans;
    private BMMeeting meeting;

    private int noticeCode;
    private int period;

    private int repeat;
    private RepeatExtra rptExtra;
    private int timeZoneOffset;

    /**
     * The explicit no-argument constructor lets an instance start empty and be filled through the
     * setters.
     */
    public AddOrEditEventResult() {
    }

    public int getAllDay() {
        return this.allDay;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getFiles() {
        return this.files;
    }

    public List<Events> getInstanceBeans() {
        return this.instanceBeans;
    }

    public BMMeeting getMeeting() {
        return this.meeting;
    }

    public int getNoticeCode() {
        return this.noticeCode;
    }

    public int getPeriod() {
        return this.period;
    }

    public int getRepeat() {
        return this.repeat;
    }

    public RepeatExtra getRptExtra() {
        return this.rptExtra;
    }

    public int getTimeZoneOffset() {
        return this.timeZoneOffset;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getInstanceBeans.
     */
    public void setInstanceBeans(List<Events> instanceBeans) {
        this.instanceBeans = instanceBeans;
    }

    public void setMeeting(BMMeeting bmMeeting) {
        this.meeting = bmMeeting;
    }

    public void setNoticeCode(int noticeCode) {
        this.noticeCode = noticeCode;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setRptExtra(RepeatExtra repeatExtra) {
        this.rptExtra = repeatExtra;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }
}
