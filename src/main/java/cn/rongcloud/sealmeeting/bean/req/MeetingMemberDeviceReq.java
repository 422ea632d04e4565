package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for switching a member's device (deviceType) to deviceStatus.
 */
public class MeetingMemberDeviceReq {
    private String meetingId;
    private String userId;
    private String deviceType;
    private String deviceStatus;

    public MeetingMemberDeviceReq(String meetingId, String userId, String deviceType, String deviceStatus) {
        this.meetingId = meetingId;
        this.userId = userId;
        this.deviceType = deviceType;
        this.deviceStatus = deviceStatus;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }
}
