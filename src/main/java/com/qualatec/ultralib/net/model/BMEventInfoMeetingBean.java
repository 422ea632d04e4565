/*
 * Holds the meeting details reached through BMEventInfoBean.meeting, as plain public fields with
 * no logic.
 */
package com.qualatec.ultralib.net.model;

public class BMEventInfoMeetingBean {
    public long crtTime;
    public String crtUserId;
    public String crtUserName;
    public int enablePassword;
    public int enableWaiting;
    public long endTime;
    /**
     * Gives a calendar id, event id and instance id with order times, in the shape of
     * EventInfoResult.
     */
    public EventInfoResult eventInfo;
    public String id;
    public String meetingCode;
    public String meetingSubject;
    public int meetingType;
    public int meetingVer;
    public String orgId;
    public String publicPassword;
    public String shareUrl;
    public long startTime;
    public int state;
    public String ticket;
}
