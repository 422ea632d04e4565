/*
 * Holds navigation settings parsed from the RTC-scope JSON that ConfigManager returns, as a lazily
 * created singleton. Every getter first calls the synchronized ensureLoaded, which runs
 * loadNavigation while navConfig is null. If loading still leaves it null, the getter returns a
 * fixed default. loadNavigation fills the bean with Gson, then reparses the same JSON with
 * org.json to take the raw rtcEngineParam string. It passes that string's switch_mediaserver flag
 * to the engine and copies the h264encoder streams into the bean's map.
 */
package app.util3;

import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.model.navigation.RTCNavigationBean;
import cn.rongcloud.rtc.model.navigation.StunServerBean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ConfigManager;
import app.config.ConfigScope;

/**
 * RTC 导航配置
 */
public final class NavConfig {

    public static NavConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the instance is
     * created then.
     */
    public static class InstanceHolder {
        public static NavConfig INSTANCE = new NavConfig();
    }

    public RTCNavigationBean navConfig;

    /**
     * Reads the DC scope, which loadNavigation does not use.
     */
    public String getConfigSource() {
        return ConfigManager.INSTANCE.getConfig(ConfigScope.DC);
    }

    public String getDetectorManager() {
        if (!ensureLoaded()) {
            return "";
        }
        return navConfig.detectorManager;
    }

    public Map<String, String> getH264Streams() {
        if (!ensureLoaded()) {
            return null;
        }
        if (navConfig.h264encoder != null) {
            return navConfig.h264encoder.streams;
        }
        return null;
    }

    public List<String> getHttp3Urls() {
        if (!ensureLoaded()) {
            return null;
        }
        return navConfig.http3SupportUrl;
    }

    public int getIceDecoupleMode() {
        try {
            if (!ensureLoaded()) {
                return 0;
            }
            if (navConfig.iceDecoupleSetting != null) {
                return navConfig.iceDecoupleSetting.mode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getLogServer() {
        if (!ensureLoaded()) {
            return "";
        }
        return navConfig.logServer;
    }

    public String getMediaServer() {
        if (!ensureLoaded()) {
            return "";
        }
        return navConfig.mediaServer;
    }

    public long getPauseVideoDelayMs() {
        try {
            if (!ensureLoaded()) {
                return -1;
            }
            return navConfig.pauseVideoDelayMs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getProbeMode() {
        try {
            if (!ensureLoaded()) {
                return 0;
            }
            if (navConfig.probeSetting != null) {
                return navConfig.probeSetting.mode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * optString stores an empty value when rtcEngineParam is missing, so after a successful load
     * this returns that empty value rather than null.
     */
    public String getEngineParam() {
        if (!ensureLoaded()) {
            return null;
        }
        return navConfig.engineParam;
    }

    public List<StunServerBean> getStunServers() {
        if (!ensureLoaded()) {
            return null;
        }
        return navConfig.rtcStunServers;
    }

    /**
     * Values of 1000 or less fall back to 10000; for example, 800 gives 10000 and 1500 gives 1500.
     */
    public int getTimeout() {
        if (!ensureLoaded()) {
            return 10000;
        }
        int timeOut = navConfig.timeOut;
        if (timeOut > 1000) {
            return timeOut;
        } else {
            return 10000;
        }
    }

    public int getXorMode() {
        try {
            if (!ensureLoaded()) {
                return 0;
            }
            if (navConfig.xorSetting != null) {
                return navConfig.xorSetting.mode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void loadNavigation() {
        try {
            String result = ConfigManager.INSTANCE.getConfig(ConfigScope.RTC);
            RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.RTCNAVIDATA, "nav", result);
            RTCNavigationBean bean = new Gson().fromJson(result, RTCNavigationBean.class);
            // navConfig is set before the org.json steps, so an error in them still leaves a
            // loaded bean. When Gson returns null, as for a null config string, the later steps
            // throw, the error is logged, and the next getter retries.
            navConfig = bean;
            JSONObject resultJson = new JSONObject(result);
            String rtcEngineParamStr = resultJson.optString("rtcEngineParam");
            applySwitchMediaServer(rtcEngineParamStr);
            navConfig.engineParam = rtcEngineParamStr;
            JSONObject h264encoder = resultJson.optJSONObject("h264encoder");
            parseH264Streams(navConfig, h264encoder);
            RtcLog.logDebug("NavVoIPCallParser", String.format("result = %s", result));
            RtcLogger.listenerResult(RtcLogger.RtcLogTag.RTCNAVIDATA, "bean", bean.toString());
        } catch (Exception e) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.RTCNAVIDATA, "msg", e.getMessage());
            RtcLog.logVerbose("NavVoIPCallParser", "init error: " + e.getMessage());
        }
    }

    public boolean isBigRoomMode() {
        if (!ensureLoaded()) {
            return false;
        }
        // Only a mode of exactly 1 turns this on; a missing bigRoomMode object counts as off.
        return navConfig.bigRoomMode != null && navConfig.bigRoomMode.mode == 1;
    }

    /**
     * Synchronized so that concurrent first callers run loadNavigation once. A failed load is
     * retried on each later call.
     */
    public final synchronized boolean ensureLoaded() {
        if (navConfig == null) {
            loadNavigation();
        }
        return navConfig != null;
    }

    public boolean isGzipEnabled() {
        return ensureLoaded() && navConfig.openGzip == 1;
    }

    public boolean isSdesEnabled() {
        return ensureLoaded() && navConfig.openSDES == 1;
    }

    public final void applySwitchMediaServer(String engineParam) {
        try {
            // An empty or non-JSON parameter string throws here, and the engine switch is left
            // unchanged.
            JSONObject switchObj = new JSONObject(engineParam);
            boolean mSwitch = switchObj.optBoolean("switch_mediaserver", false);
            RtcEngineImpl.getInstance().setSwitchMediaServer(mSwitch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseH264Streams(RTCNavigationBean bean, JSONObject h264encoder) {
        try {
            JSONObject streams = h264encoder.optJSONObject("streams");
            // names returns null for an empty object. A missing h264encoder or streams object, or
            // a null map in the bean, throws and is caught, leaving the Gson result as it is.
            JSONArray streamSet = streams.names();
            if (streamSet != null) {
                int length = streamSet.length();
                for (int i = 0; i < length; i++) {
                    String streamResolution = streamSet.optString(i);
                    String streamUrl = streams.optString(streamResolution);
                    // Keys already present from Gson are overwritten with the string form of each
                    // value.
                    bean.h264encoder.streams.put(streamResolution, streamUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
