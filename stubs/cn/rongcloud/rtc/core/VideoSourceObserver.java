// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** The observer a video source hands its capturer: frames offered to it go to the source. */
public interface VideoSourceObserver extends CapturerObserver {
}
