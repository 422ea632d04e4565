package cn.rongcloud.sealmeetinglib.bean.req;

/**
 * End-meeting request body; the endpoint has no meeting id in its path, so the id goes here.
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
