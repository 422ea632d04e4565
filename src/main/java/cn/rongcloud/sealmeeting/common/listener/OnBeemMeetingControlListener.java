/*
 * Callback for participant item actions: the set-top toggle with its new state, and the more
 * button.
 */
package cn.rongcloud.sealmeeting.common.listener;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

public interface OnBeemMeetingControlListener {
    void onClickSetTop(MeetingRoomUserInfo user, boolean state);
    void onClickMore(MeetingRoomUserInfo user);
}
