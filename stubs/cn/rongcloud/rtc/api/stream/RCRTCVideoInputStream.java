// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoInputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSizeListener;
import cn.rongcloud.rtc.base.RCRTCStreamType;

/**
 * A received video stream. No remote media reaches this stand-in, so no frame or size change is ever
 * reported; a stream only keeps what it was given.
 */
public interface RCRTCVideoInputStream extends RCRTCInputStream {
    /** The view the stream renders into; null detaches it. */
    void setVideoView(RCRTCVideoView view);

    RCRTCVideoView getVideoView();

    /** Which of the sender's streams (normal or tiny) this subscription takes. */
    void setStreamType(RCRTCStreamType streamType);

    RCRTCStreamType getStreamType();

    void setVideoFrameListener(IRCRTCVideoInputFrameListener listener);

    void setVideoSizeListener(IRCRTCVideoSizeListener<RCRTCVideoInputStream> listener);
}
