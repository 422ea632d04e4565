// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls, no media.
package cn.rongcloud.rtc.core;

public class RtpSender {
    private final MediaStreamTrack track;
    private FrameEncryptor frameEncryptor;

    public RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public void setCustomFrameEncryptor(FrameEncryptor frameEncryptor) {
        this.frameEncryptor = frameEncryptor;
    }

    public void dispose() {
        frameEncryptor = null;
    }
}
