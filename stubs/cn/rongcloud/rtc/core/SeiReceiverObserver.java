// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** Receives the SEI data carried in remote video. */
public interface SeiReceiverObserver {
}
