/*
 * Serializable holder for meeting room status: user states, RTC users, the raw response bytes, a
 * hasMore flag, and the maximum time and join index. Every field is reached through a plain getter
 * and setter.
 */
package cn.rongcloud.rtc.model;

import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;

import io.rong.imlib.model.RTCUser;

import java.io.Serializable;
import java.util.List;

public class RTCMeetingRoomStatusInfo implements Serializable {

    /**
     * Stays false until setHasMore is called.
     */
    boolean hasMore = false;

    /**
     * -1 means no time has been set.
     */
    long maxTime = -1;

    /**
     * -1 means no join index has been set.
     */
    int maxJoinIndex = -1;

    List<UserState> userStates;

    List<RTCUser> rtcUsers;

    byte[] meetingStateResp;


    public int getMaxJoinIndex() {
        return maxJoinIndex;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public byte[] getMeetingStateResp() {
        // Returns the stored array itself rather than a copy, so changes made by the caller show
        // up in this object.
        return meetingStateResp;
    }

    public List<RTCUser> getRtcUsers() {
        return rtcUsers;
    }

    public List<UserState> getUserStates() {
        return userStates;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMaxJoinIndex(int maxJoinIndex) {
        this.maxJoinIndex = maxJoinIndex;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setMeetingStateResp(byte[] meetingStateResp) {
        this.meetingStateResp = meetingStateResp;
    }

    public void setRtcUsers(List<RTCUser> rtcUsers) {
        this.rtcUsers = rtcUsers;
    }

    public void setUserStates(List<UserState> userStates) {
        this.userStates = userStates;
    }
}
