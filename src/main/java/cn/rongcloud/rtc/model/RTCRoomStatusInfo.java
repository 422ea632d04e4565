package cn.rongcloud.rtc.model;

import io.rong.imlib.model.RTCUser;

import java.io.Serializable;
import java.util.List;

/**
 * A room's status as the signal server reports it: the data version, and either the full user
 * list or the changes since the version asked for.
 */
public class RTCRoomStatusInfo implements Serializable {

    String roomId;
    long version;
    boolean fullStatus;
    List<RTCUser> userList;
    RTCUserStatusInfo userStatusInfo;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setFullStatus(boolean fullStatus) {
        this.fullStatus = fullStatus;
    }

    public void setUserList(List<RTCUser> userList) {
        this.userList = userList;
    }

    public void setUserStatusInfo(RTCUserStatusInfo userStatusInfo) {
        this.userStatusInfo = userStatusInfo;
    }
}
