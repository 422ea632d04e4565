/*
 * Reads per-engine settings from the VoIP info JSON held by the IM client, and pushes one engine
 * flag into the RTC engine singleton. optString walks the "callEngine" array for the entry whose
 * engineType is 4 and returns the requested key as a string. It falls back to an empty string when
 * the info is missing, nothing matches or parsing fails. parseEngineParameter parses a separate
 * JSON string and copies its switch_mediaserver flag into RTCEngineImpl.
 */
package cn.rongcloud.rtc.utils;

import android.text.TextUtils;

import cn.rongcloud.rtc.engine.RTCEngineImpl;

import io.rong.imlib.IMLibRTCClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NavVoIPCallParser {
    private static final String TAG = "RTCEngineParam";
    /**
     * Constant : RTC 引擎对应的参数
     */
    public static final String KEY_RTC_ENGINE_PARAM = "rtcEngineParam";

    /**
     * 从 VoIP 信息中读取引擎类型为 4 的配置项的值
     *
     * @return 对应的值, 未找到时返回空字符串
     */
    public static String optString(String key) {
        String value = "";
        try {
            String voipInfo = IMLibRTCClient.getInstance().getVoIPInfo();
            FinLog.d(TAG, voipInfo);
            // Empty or null info returns before any JSON parsing, so no exception is logged for
            // that case.
            if (TextUtils.isEmpty(voipInfo)) {
                FinLog.e(TAG, "Can't get VoIP info: please check whether is VoIP service available!!");
                return "";
            }
            JSONObject object = new JSONObject(voipInfo);
            JSONArray engine = object.getJSONArray("callEngine");
            for (int i = 0; i < engine.length(); i++) {
                // A non-object element throws here; the catch below turns that into an empty
                // result.
                JSONObject json = (JSONObject) engine.get(i);
                int engineType = json.getInt("engineType");
                // The first entry with type 4 wins, and any later duplicates are ignored.
                if (engineType == 4) {
                    // A key absent from the matched entry yields an empty string, not null.
                    value = json.optString(key);
                    FinLog.e(TAG, String.format("key = %s, value = %s", key, value));
                    return value;
                }
            }
        } catch (Exception e) {
            FinLog.e(TAG, "parseVoIPInfo error: " + e.getMessage());
        }
        FinLog.e(TAG, String.format("key = %s, value = %s", key, value));
        return value;
    }

    /**
     * 解析引擎相关的配置参数并附加到引擎上
     * 信息示例
     * <p>
     * Parameter = {"switch_mediaserver":true}
     */
    public static void parseEngineParameter(String rtcEngineParamString) {
        try {
            JSONObject object = new JSONObject(rtcEngineParamString);
            // A missing or non-boolean value gives false; malformed JSON throws before the setter,
            // leaving the engine unchanged.
            boolean switchMediaServer = object.optBoolean("switch_mediaserver", false);
            RTCEngineImpl.getInstance().setSwitchMediaServer(switchMediaServer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NavVoIPCallParser() {

    }
}
