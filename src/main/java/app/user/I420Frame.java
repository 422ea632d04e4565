package app.user;

import cn.rongcloud.rtc.core.VideoFrame;

/** A captured I420 frame handed on to the app's frame listener: its planes and size. */
public class I420Frame {
    private final VideoFrame.I420Buffer buffer;

    public I420Frame(VideoFrame.I420Buffer buffer) {
        this.buffer = buffer;
    }

    public VideoFrame.I420Buffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return buffer.getWidth();
    }

    public int getHeight() {
        return buffer.getHeight();
    }
}
