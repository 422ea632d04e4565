package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for handing the host role of a meeting to userId.
 */
public class TransferHostReq {
    private String meetingId;
    private String userId;

    public TransferHostReq(String meetingId, String userId) {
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
