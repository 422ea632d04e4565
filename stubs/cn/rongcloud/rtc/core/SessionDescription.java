// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class SessionDescription {

    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    /** {"type": "offer" | "pranswer" | "answer", "sdp": description}. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.canonicalForm());
            json.put("sdp", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
