package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for removing a member (userId) from a meeting.
 */
public class KickMemberReq {
    private String meetingId;
    private String userId;

    public KickMemberReq(String meetingId, String userId) {
        this.meetingId = meetingId;
        this.userId = userId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getUserId() {
        return userId;
    }
}
