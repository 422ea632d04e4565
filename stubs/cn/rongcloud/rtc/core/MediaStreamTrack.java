// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.core;

/** A track of a media stream: an id and a kind ("audio" or "video"). No media flows here. */
public abstract class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private final long nativeTrack;
    private boolean enabled = true;
    private boolean disposed;

    protected MediaStreamTrack(String id) {
        this.id = id;
        this.nativeTrack = 0;
    }

    /** A track known by its engine handle; its id is made from the handle. */
    protected MediaStreamTrack(long nativeTrack) {
        this.id = "track-" + nativeTrack;
        this.nativeTrack = nativeTrack;
    }

    public long getNativeMediaStreamTrack() {
        return nativeTrack;
    }

    public String id() {
        return id;
    }

    public abstract String kind();

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        this.enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
