// Stands in for the RongCloud RTC SDK's CDN resource data (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The room's CDN settings as the server sends them under "cdn_uris" (one JSON object, with keys
 * such as "enableInnerCDN"), kept as received so that it can be stored and handed on whole.
 */
public class CDNResourceInfo {
    private JSONObject json;

    public CDNResourceInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** data: the JSON object text; text that is not a JSON object gives empty settings. */
    public CDNResourceInfo(String data) {
        this(parse(data));
    }

    /** The settings as JSON; its text is what update and the String constructor take. */
    public JSONObject toJson() {
        return json;
    }

    /** Replaces the settings with those in data (JSON object text). */
    public void update(String data) {
        json = parse(data);
    }

    private static JSONObject parse(String data) {
        if (data == null || data.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
