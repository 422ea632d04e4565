// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.model.navigation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The RTC navigation data, read from its JSON with Gson: servers, timeouts and feature switches.
 * engineParam and the H.264 stream map are filled in by the caller after parsing.
 */
public class RTCNavigationBean {

    /** A feature switch carrying a mode number. */
    public static class ModeSetting {
        public int mode;
    }

    /** H.264 encoder settings: stream resolution to URL. */
    public static class H264Encoder {
        public Map<String, String> streams = new HashMap<>();
    }

    public String detectorManager;
    public H264Encoder h264encoder;
    public List<String> http3SupportUrl;
    public ModeSetting iceDecoupleSetting;
    public String logServer;
    public String mediaServer;
    public long pauseVideoDelayMs;
    public ModeSetting probeSetting;
    public transient String engineParam;
    public List<StunServerBean> rtcStunServers;
    public int timeOut;
    public ModeSetting xorSetting;
    public ModeSetting bigRoomMode;
    public int openGzip;
    public int openSDES;
}
