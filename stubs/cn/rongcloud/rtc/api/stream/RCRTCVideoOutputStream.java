// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

public interface RCRTCVideoOutputStream extends RCRTCOutputStream {
    RCRTCVideoStreamConfig getVideoConfig();

    void setVideoConfig(RCRTCVideoStreamConfig config);
}
