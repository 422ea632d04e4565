// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** Turns texture frames into I420 on the GL thread; here it only marks the converter a buffer belongs to. */
public class YuvConverter {
}
