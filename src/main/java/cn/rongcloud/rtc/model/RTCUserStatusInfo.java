package cn.rongcloud.rtc.model;

import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;
import io.rong.imlib.model.RTCUser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The user changes of a room status: each user's state, the users still in the room, and the data
 * version each user was last sent with.
 */
public class RTCUserStatusInfo implements Serializable {

    String userId;
    String extra;
    HashMap<String, Long> sendTimeMap;
    List<UserState> userStates;
    List<RTCUser> rtcUsers;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSendTimeMap(HashMap<String, Long> sendTimeMap) {
        this.sendTimeMap = sendTimeMap;
    }

    public void setUserStates(List<UserState> userStates) {
        this.userStates = userStates;
    }

    public void setRtcUsers(List<RTCUser> rtcUsers) {
        this.rtcUsers = rtcUsers;
    }
}
