/*
 * Holds one call that has not ended, read from an already parsed JSON object and exposed through
 * the CallRoomInfo getters. All fields are final and set once in the constructor, and the getters
 * only return them.
 */
package app.call4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import call.model.CallRoomInfo;
import call.model.CallSessionStatus;
import call.model.CallUserStatus;
import call.model.ConversationType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public final class NotEndedCallRecord extends CallRoomInfo {
    public final String callId;
    public final ConversationType callType;
    public final RCRTCMediaType mediaType;
    public final CallSessionStatus callSessionStatus;
    public final long syncTime;
    public final List<String> callUserIds;
    public final long crtTime;
    public final String callingUserId;
    public final int targetType;
    public final String targetId;
    public final CallUserStatus userSessionStatus;

    /**
     * Uses opt* lookups without defaults, so a missing numeric key reads as 0 and a missing string
     * as "". The numeric codes then go through the model's enum lookups. No parse exception can
     * arise here, but a null jsonObject throws on the first lookup.
     */
    public NotEndedCallRecord(JSONObject jsonObject) {
        this.callUserIds = new ArrayList<>();
        callId =  jsonObject.optString("callId");
        callType =   ConversationType.setValue(jsonObject.optInt("callType"));
        callSessionStatus =  CallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus"));
        mediaType =   RCRTCMediaType.getMediaType(jsonObject.optInt("mediaType"));
        syncTime =  jsonObject.optLong("syncTime");
        crtTime =  jsonObject.optLong("crtTime");
        callingUserId = jsonObject.optString("callingUserId");
        userSessionStatus = CallUserStatus.getCallUserSessionStatus(jsonObject.optInt("userSessionStatus"));
        targetType =  jsonObject.optInt("targetType");
        targetId = jsonObject.optString("targetId");

        // Null or empty entries are skipped, so ["a", "", "b"] yields a list of a and b.
        // Non-string entries are converted by optString, so 7 becomes "7".
        JSONArray jsonarray = jsonObject.optJSONArray("callUserIds");
        if (jsonarray != null && jsonarray.length() > 0) {
            for (int i = 0; i < jsonarray.length(); ++i) {
                String userId = jsonarray.optString(i);
                if (!TextUtils.isEmpty(userId)) {
                    this.callUserIds.add(userId);
                }
            }
        }
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public ConversationType getType() {
        return callType;
    }

    /**
     * Returns the internal list itself. The field is final, but callers can still modify the list.
     */
    @Override
    public List<String> getUserIds() {
        return callUserIds;
    }

    @Override
    public String getOwnerId() {
        return callingUserId;
    }

    @Override
    public CallUserStatus getStatus() {
        return userSessionStatus;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public String getRoomId() {
        return targetId;
    }

    @Override
    public int getMemberCount() {
        return targetType;
    }

    /**
     * Enum fields print by name or as "null", so a failed lookup does not break the string.
     */
    @Override
    public String toString() {
        return "NotEndedCallRecordImpl{" +
                "callId='" + callId + '\'' +
                ", mCallType=" + (callType != null ? callType.name() : "null") +
                ", mMediaType=" + (mediaType != null ? mediaType.name() : "null") +
                ", callSessionStatus=" + (callSessionStatus != null ? callSessionStatus.name() : "null") +
                ", syncTime=" + syncTime +
                ", callUserIds=" + callUserIds.toString() +
                ", crtTime=" + crtTime +
                ", callingUserId=" + callingUserId +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                '}';
    }
}
