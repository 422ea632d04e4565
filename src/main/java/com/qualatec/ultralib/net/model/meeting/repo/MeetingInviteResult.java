/*
 * Holds a single user id string and nothing else.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

public class MeetingInviteResult {
    public String userId;
}
