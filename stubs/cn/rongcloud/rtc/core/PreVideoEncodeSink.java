// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** Sees each frame of a video source just before it is encoded. */
public interface PreVideoEncodeSink {
    void onPreEncodeFrame(VideoFrame frame);
}
