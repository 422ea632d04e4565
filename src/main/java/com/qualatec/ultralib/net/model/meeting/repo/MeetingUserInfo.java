/*
 * Participant entry with an id, a type, a display name and a portrait.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

/**
 * 参加会议人信息字段
 */
public class MeetingUserInfo {

    public String userId;
    public int userType;
    public String userName;

    public String portrait;
}
