package app.user;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import listener.VideoListener;
import rtc.engine.api.MediaTrack;

/**
 * A received (remote) video stream: its frames go to the renderer set with setTrackListener,
 * changes of frame size and rotation to the {@link VideoListener} set as its config.
 */
public interface VideoSinkController extends MediaTrack<VideoListener>, RCRTCInputStream {
    /** The user who sends this stream. */
    String getUserId();

    /** Which of the sender's video layers (normal or tiny) this stream carries. */
    RCRTCStreamType getCapabilities();

    /** Chooses which layer of the remote video (NORMAL or TINY) is received. */
    void setCapturerObserver(RCRTCStreamType streamType);
}
