// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** Receives what a video capturer produces. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
