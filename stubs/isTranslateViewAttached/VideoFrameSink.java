// Stands in for a callback of the RongCloud RTC SDK (not served by any registry), under the name its importers use.
package isTranslateViewAttached;

import cn.rongcloud.rtc.base.RCRTCRemoteVideoFrame;

/** Gets each received frame of a remote video stream. */
public interface VideoFrameSink {
    void onFrame(RCRTCRemoteVideoFrame frame);
}
