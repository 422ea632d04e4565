/*
 * Keeps the latest known CallState for each call id in a static concurrent map, filled from JSON
 * strings. Ids that are empty or never seen read back as CallState.NONE.
 */
package app.call3;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import call.model.CallState;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallStatusCache {
    private static final Map<String, CallState> callStatuses = new ConcurrentHashMap<>();
    private static String currentCallId;

    public static boolean isStatus(String contentId, CallState state) {
        CallState currentState = getStatus(contentId);
        return currentState == state;
    }

    public static void updateStatus(String callStateContent) {
        try {
            JSONObject json = new JSONObject(callStateContent);
            // optInt yields 0 and optString yields an empty string when a key is missing. An entry
            // stored under "" is never read back, because getStatus returns NONE for empty ids.
            int status = json.optInt("callStatus");
            String callId = json.optString("callId");
            callStatuses.put(callId, CallState.valueOf(status));

            // 以最新的一条作为currentCallId
            if (!TextUtils.equals(callId, currentCallId)) {
                currentCallId = callId;
            }
        } catch (JSONException e) {
            // Malformed JSON leaves the map untouched.
            e.printStackTrace();
        }
    }

    public static CallState getStatus(String callId) {
        if (TextUtils.isEmpty(callId)) return CallState.NONE;
        // Any id not in the map falls back to NONE, so isStatus(id, NONE) is also true for unknown
        // ids.
        return callStatuses.containsKey(callId) ? callStatuses.get(callId) : CallState.NONE;
    }
}
