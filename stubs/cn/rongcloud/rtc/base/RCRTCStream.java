// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public interface RCRTCStream {

    enum RCRTCType {
        DEFAULT,
        CUSTOMIZED,
        SCREEN_SHARE,
        LIVE,
        CDN,
        SEI
    }

    String getStreamId();

    String getUserId();

    String getTag();

    RCRTCMediaType getMediaType();

    RCRTCResourceState getResourceState();

    RCRTCType getType();
}
