package io.rong.calllib.api.callback;

import cn.rongcloud.rtc.base.RCRTCConnectionState;

/** 通话功能的相关事件。 */
public interface IRongCallEventListener {

    // 通话中的连接状态的事件
    void onConnectionStateChanged(RCRTCConnectionState connectionState);
}
