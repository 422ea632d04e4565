// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCRemoteVideoFrame;

/** Told of each decoded frame of a received video stream. */
public abstract class IRCRTCVideoInputFrameListener {
    public abstract void onFrame(RCRTCRemoteVideoFrame videoFrame);
}
