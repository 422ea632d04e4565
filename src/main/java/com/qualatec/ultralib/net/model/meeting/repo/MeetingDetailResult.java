/*
 * Holds the fields shared by the ongoing and history meeting detail classes: code, subject, host,
 * start and end times, password, event info and users.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

import com.qualatec.ultralib.net.model.EventInfoResult;

import java.util.List;

/**
 * 正在进行的会议和历史记录详情通用字段
 */
public class MeetingDetailResult {
    public int meetingType;

    public String meetingCode;

    public String meetingSubject;

    public String orgId;
    /**
     * 主持人ID
     */
    public String crtUserId;
    /**
     * 主持人名字
     */
    public String crtUserName;

    /**
     * 会议开始时间
     */
    public long startTime;

    public int state;
    /**
     * 会议结束时间
     */
    public long endTime;
    public String shareUrl;
    public int meetingVer;

    /**
     * 会议密码
     */
    public String publicPassword;

    public String ticket;

    public EventInfoResult eventInfo;

    /**
     * Has no initializer, so it stays null unless the data fills it.
     */
    public List<MeetingUserInfo> users;


}
