/*
 * Mutable meeting holder with an id, a number and int begin and end values, exposed only through
 * getters and setters.
 */
package com.qualatec.ultralib.model;

public class BMMeeting {

    /**
     * begin and end are ints, while event instance times are longs, so moving values between the
     * two needs an explicit cast.
     */
    private int begin;
    private int end;
    private String meetingId;
    private String number;

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getNumber() {
        return number;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
