// Stands in for a callback of the RongCloud RTC SDK (not served by any registry), under the name its importers use.
package video;

import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

import callback.TrackConfig;

/** Sees the frames a local video stream sends: told of each one, and may give back a processed frame in its place. */
public interface FrameSink extends TrackConfig {
    void onFrame(RCRTCStream stream, RCRTCVideoFrame frame);

    RCRTCVideoFrame processFrame(RCRTCStream stream, RCRTCVideoFrame frame);

    /** The stream's frames now have this size. */
    void onFrameSizeChanged(RCRTCStream stream, int width, int height);

    /** The stream's frames are now turned by this many degrees. */
    void onRotationChanged(RCRTCStream stream, int rotation);
}
