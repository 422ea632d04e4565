/*
 * Describes one occurrence of an event, the element type of the events lists in
 * AddOrEditEventResult, BMEventInfoBean and GetEventResult. Its private fields sit behind plain
 * getters and setters.
 */
package com.qualatec.ultralib.net.model;

import com.qualatec.ultralib.model.BMInvitee;

public class Events {
    /**
     * begin and end are plain longs, and nothing checks that begin comes before end.
     */
    private long begin;
    private long end;
    private String eventId;
    private String instanceId;
    /**
     * Holds a single BMInvitee, not a list, unlike BMEventInfoBean's inviteeList.
     */
    private BMInvitee invites;
    /**
     * A single string here, whereas BMEventInfoBean keeps its notice types as a list of strings.
     */
    private String noticeType;
    private int period;
    private int periodType;

    /**
     * The explicit empty constructor lets an instance be created and then filled through the
     * setters.
     */
    public Events() {
    }

    public long getBegin() {
        return this.begin;
    }

    public long getEnd() {
        return this.end;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public BMInvitee getInvites() {
        return this.invites;
    }

    public String getNoticeType() {
        return this.noticeType;
    }

    public int getPeriod() {
        return this.period;
    }

    public int getPeriodType() {
        return this.periodType;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setInvites(BMInvitee invites) {
        this.invites = invites;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }
}
