/*
 * Like MeetingUserInfo but without userType: only id, name and portrait.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

public class MeetingUserResult {

    public String userId;
    public String userName;
    public String portrait;
}
