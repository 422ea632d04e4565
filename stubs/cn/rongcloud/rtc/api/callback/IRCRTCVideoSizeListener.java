// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

/** Told when the frames of a video stream turn or change size. */
public abstract class IRCRTCVideoSizeListener<S> {
    public void onRotationChanged(S stream, int rotation) {
    }

    public void onSizeChanged(S stream, int width, int height) {
    }
}
