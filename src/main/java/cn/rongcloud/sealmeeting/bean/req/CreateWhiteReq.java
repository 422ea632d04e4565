package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for creating the whiteboard of a meeting.
 */
public class CreateWhiteReq {
    private String meetingId;

    public CreateWhiteReq(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
