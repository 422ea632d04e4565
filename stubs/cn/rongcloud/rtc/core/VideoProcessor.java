// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** Sits between a capturer and its video source: takes each captured frame and hands it on to the sink. */
public interface VideoProcessor extends CapturerObserver {
    void setSink(VideoSink sink);
}
