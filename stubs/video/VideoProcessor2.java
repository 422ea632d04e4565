// Stands in for a callback of the RongCloud RTC SDK (not served by any registry), under the name its importers use.
package video;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;

/** The app's filter of a local video stream: gives back the frame to send in place of the captured one. */
public interface VideoProcessor2 {
    RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame);
}
