/*
 * Carries one calendar event in public fields that cover times, invitees, notices, repeat rules
 * and an attached meeting. Gson annotations rename several fields, so the Java name differs from
 * the JSON key for calId, desc, invitedMeeting, invited, allDay, notices and subject.
 */
package com.qualatec.ultralib.net.model;

import com.qualatec.ultralib.model.BMInvitee;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BMEventInfoBean {
    public long begin;
    @SerializedName("calId")
    public String calendarId = "";
    public long createDt;
    public String creator;
    @SerializedName("desc")
    public String description = "";
    public int enablePassword;
    public int enableWaiting;
    public long end;
    public String eventId;
    public String files;
    @SerializedName("invitedMeeting")
    public int hasInvitedMeeting;
    public List<Events> instances;
    @SerializedName("invited")
    public List<BMInvitee> inviteeList;
    /**
     * Has no annotation, so it is filled only from a key of the same name.
     */
    public boolean isFromLocal;
    @SerializedName("allDay")
    public int isAllDay;
    public long joinLimit;
    public BMEventInfoMeetingBean meeting;
    public String meetingUid;
    public int noticeCode;
    @SerializedName("notices")
    public List<String> noticeTypes = new ArrayList();
    public String ocode;
    public int onlyDigest;
    public String orgCode;
    public String parent;
    public String parentCreator;
    public int period;
    public long periodBegin;
    public long periodEnd;
    public int periodType;
    public String publicPassword;
    public int repeat;
    public RepeatExtra rptExtra;
    public int timeZoneOffset;
    @SerializedName("subject")
    public String title;
    public long viewBegin;
    public long viewEnd;
}
