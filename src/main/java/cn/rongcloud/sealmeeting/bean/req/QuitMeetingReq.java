package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for leaving a meeting.
 */
public class QuitMeetingReq {
    private String meetingId;

    public QuitMeetingReq(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
