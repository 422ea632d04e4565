/*
 * Parses a deleted call-record entry from JSON text into a call id and a user id. On invalid JSON
 * both fields stay null, and the error is logged instead of thrown.
 */
package app.call4;

import org.json.JSONException;
import org.json.JSONObject;

import app.call3.CallLog;
import call.model.UserIdentity;

public final class DeletedRecordsImpl extends UserIdentity {

    public DeletedRecordsImpl(String value) {
        try {
            JSONObject object = new JSONObject(value);
            // optString gives an empty string for a missing key, so only a parse failure leaves
            // these fields null.
            callId = object.optString("callId");
            userId = object.optString("userId");
        } catch (JSONException e) {
            e.printStackTrace();

            CallLog.logLocalError("GroupCallSignal",
                    "desc|desc|json",
                    "DeletedRecordsImpl", e, value);
        }
    }

    public String userId;
    public String callId;

    /**
     * getUserId returns the parsed callId value and getName returns the parsed userId value.
     */
    @Override
    public String getUserId() {
        return callId;
    }

    @Override
    public String getName() {
        return userId;
    }
}
