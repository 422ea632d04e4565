package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for ending a meeting; the id is not in the endpoint's path.
 */
public class EndMeetingReq {
    private String meetingId;

    public EndMeetingReq(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
