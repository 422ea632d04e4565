/*
 * Receives the outcome of joining an RTC room: the joined member list, the LocalRoom on success,
 * or an error code and message on failure.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;

import rtc.engine.api.LocalRoom;

import java.util.List;

public interface IJoinRTCRoomCallBack {
    void onJoinedMemberList(List<MemberListUserInfo> userInfoList);
    void onJoinSuccess(LocalRoom localRoom);
    void onJoinFail(int errorCode, String message);
}
