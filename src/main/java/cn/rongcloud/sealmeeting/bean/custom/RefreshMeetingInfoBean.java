/*
 * Pairs a participant's info with a refresh type, whose constants are REFRESH_ALL (1) and
 * REFRESH_NAME (2). A new instance has type 0 and no participant until the setters run.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import java.io.Serializable;

public class RefreshMeetingInfoBean  implements Serializable {

    public static final int REFRESH_ALL = 1;
    public static final int REFRESH_NAME = 2;


    private MeetingRoomUserInfo meetingRoomUserInfo;
    private int type;

    /**
     * Embeds the participant's own toString, so the output includes every field printed there.
     */
    @Override
    public String toString() {
        return "RefreshMeetingInfoBean{" +
            "meetingRoomUserInfo=" + meetingRoomUserInfo +
            ", type=" + type +
            '}';
    }

    public MeetingRoomUserInfo getMeetingRoomUserInfo() {
        return meetingRoomUserInfo;
    }

    public int getType() {
        return type;
    }

    public void setMeetingRoomUserInfo(MeetingRoomUserInfo meetingRoomUserInfo) {
        this.meetingRoomUserInfo = meetingRoomUserInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
