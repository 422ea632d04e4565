package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for the meeting-wide settings: screen-share mute and mute-all.
 */
public class MeetingSettingReq {
    private String meetingId;
    private boolean screenMute;
    private boolean allMute;

    public MeetingSettingReq(String meetingId, boolean screenMute, boolean allMute) {
        this.meetingId = meetingId;
        this.screenMute = screenMute;
        this.allMute = allMute;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public boolean isScreenMute() {
        return screenMute;
    }

    public boolean isAllMute() {
        return allMute;
    }
}
