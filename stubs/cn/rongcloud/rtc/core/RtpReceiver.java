// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.core;

public class RtpReceiver {
    private final String id;
    private final MediaStreamTrack track;

    public RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    /** Told when a receiver is disposed. */
    public interface DisposeObserver {
        void onDispose(RtpReceiver receiver);
    }

    private FrameDecryptor frameDecryptor;
    private DisposeObserver disposeObserver;

    public void setCustomFrameDecryptor(FrameDecryptor frameDecryptor) {
        this.frameDecryptor = frameDecryptor;
    }

    public void setDisposeObserver(DisposeObserver observer) {
        this.disposeObserver = observer;
    }
}
