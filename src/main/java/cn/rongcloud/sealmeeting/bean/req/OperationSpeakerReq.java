package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for setting or cancelling the speaker of a meeting.
 */
public class OperationSpeakerReq {
    private String meetingId;
    private String userId;

    public OperationSpeakerReq(String meetingId, String userId) {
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
