/*
 * Immutable record of a user id, an optional TargetInfo and an optional org id, with JSON and
 * string forms. toJson uses putOpt, so null values leave their keys out; targetId, targetType and
 * orgId appear only when targetInfo is set, and orgId must also be non-empty. A JSONException is
 * logged and the partly filled object is still returned.
 */
package call.model;

import android.text.TextUtils;

import app.call3.CallLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData2 {

    public final String userId;
    public final TargetInfo targetInfo;
    public final String orgId;

    public UserData2(String userId, TargetInfo targetInfo, String orgId) {
        this.userId = userId;
        this.targetInfo = targetInfo;
        this.orgId = orgId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            if (targetInfo != null) {
                jsonObject.putOpt("targetId", targetInfo.getTargetId());
                if (targetInfo.getTargetType() != null) {
                    // The type is written as its integer code from getValue, not as its name.
                    jsonObject.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
                // Nested under the targetInfo check, so an org id without a target is dropped from
                // the JSON.
                if (!TextUtils.isEmpty(orgId)) {
                    jsonObject.putOpt("orgId", orgId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc|exception",
                    "RCUserData", e);
        }
        return jsonObject;
    }

    public String getOrgId() {
        return orgId;
    }

    public TargetInfo getTargetInfo() {
        return targetInfo;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // toString leaves out orgId.
        return "RCUserData{" +
                "UserId='" + userId + '\'' +
                ", TargetInfo=" + (targetInfo == null ? "null" : targetInfo.toString()) +
                '}';
    }
}
