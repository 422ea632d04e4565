package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for deleting the whiteboard of a meeting.
 */
public class DeleteWhiteReq {
    private String meetingId;

    public DeleteWhiteReq(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
