/*
 * Builds a call record from a JSON string and exposes it through the CallInfo getters. The
 * constructor does all the work. It reads each key with opt* lookups, so missing keys fall back to
 * defaults instead of failing. It turns integer codes into enum values through the model's lookup
 * methods and copies the callUserIds array into a list. Malformed JSON is caught and logged, which
 * leaves any field not yet reached at its initial value. After construction the object is only
 * read, through the getters and toString.
 */
package app.call4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call3.CallLog;
import call.model.CallDirection;
import call.model.CallInfo;
import call.model.CallSessionStatus;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.SecretChatInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallRecordImpl2 extends CallInfo {
    public final List<String> callUserIds;
    public String callId;
    public CallSessionStatus callSessionStatus;
    public int duration;
    public int delTag;
    public long startTime;
    public long syncTime;
    public String callingUserId;
    public long crtTime;
    public long endTime;
    /**
     * Starts at -1 so that a record whose parsing throws before sysStatus is read keeps -1 rather
     * than 0. Once that read runs, a missing key gives 0, because that lookup has no default.
     */
    public int sysStatus = -1;
    public CallUserStatus callUserSessionStatus;
    public CallDirection callDirection;
    public RCRTCMediaType mediaType;
    public ConversationType callType;
    public SecretChatInfo secretChat;
    public String userId;
    public String targetId;

    public CallRecordImpl2(String json) {
        // Created before the try block so the list exists even when parsing throws; getUserIds and
        // toString use it without a null check.
        this.callUserIds = new ArrayList<>();

        try {
            // Text that is not a JSON object throws JSONException here, which jumps to the catch
            // block before any field below is set.
            JSONObject jsonObject = new JSONObject(json);
            this.callId = jsonObject.optString("callId");
            this.userId = jsonObject.optString("userId");
            this.targetId = jsonObject.optString("targetId");
            int callTypeValue = jsonObject.optInt("callType", -1);
            int mediaTypeValue = jsonObject.optInt("mediaType", -1);
            this.secretChat = new SecretChatInfo(jsonObject);
            this.callType = ConversationType.setValue(callTypeValue);
            this.mediaType = RCRTCMediaType.getMediaType(mediaTypeValue);
            this.callingUserId = jsonObject.optString("callingUserId");
            this.startTime = jsonObject.optLong("startTime");
            this.endTime = jsonObject.optLong("endTime");
            this.sysStatus = jsonObject.optInt("sysStatus");
            // The keys read with an explicit -1 default (callType, mediaType, duration,
            // callStatus, sessionStatus, callDir, delTag) let an absent value be told apart from a
            // real 0. The time fields use optLong without a default and read 0 when absent.
            this.duration = jsonObject.optInt("duration", -1);
            this.callSessionStatus = CallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus", -1));
            this.callUserSessionStatus = CallUserStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus", -1));
            this.crtTime = jsonObject.optLong("crtTime");
            this.syncTime = jsonObject.optLong("syncTime");
            this.callDirection = CallDirection.getCallDirection(jsonObject.optInt("callDir", -1));
            this.delTag = jsonObject.optInt("delTag", -1);
            // optJSONArray gives null when the key is missing or holds something other than an
            // array, and the list then stays empty. Each element goes through optString, so a
            // number such as 42 is stored as "42". Empty strings are kept.
            JSONArray jsonArray = jsonObject.optJSONArray("callUserIds");
            if (jsonArray != null) {
                int length = jsonArray.length();

                for (int i = 0; i < length; ++i) {
                    this.callUserIds.add(jsonArray.optString(i));
                }
            }
        } catch (JSONException e) {
            // The exception is both printed and sent to CallLog along with the raw input, so the
            // text that failed can be found in the local log.
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "desc|exception|json", "RCRecordImpl", e, json);
        }

    }

    @Override
    public String getCallId() {
        return this.callId;
    }

    @Override
    public CallDirection getDirection() {
        return this.callDirection;
    }

    @Override
    public CallSessionStatus getSessionStatus() {
        return this.callSessionStatus;
    }

    @Override
    public ConversationType getCallMode() {
        return this.callType;
    }

    /**
     * Returns the record's own list, not a copy, so a caller that adds or removes ids changes this
     * record.
     */
    @Override
    public List<String> getUserIds() {
        return this.callUserIds;
    }

    @Override
    public CallUserStatus getUserStatus() {
        return this.callUserSessionStatus;
    }

    @Override
    public String getRoomId() {
        return this.callingUserId;
    }

    @Override
    public int getSize() {
        return this.duration;
    }

    @Override
    public long getStartTime() {
        return this.endTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public int getVersion() {
        return this.secretChat.getSecretType();
    }

    @Override
    public long getDuration() {
        return this.crtTime;
    }

    @Override
    public long getEndTime() {
        return this.syncTime;
    }


    /**
     * Enum fields are printed by name or as "null", so a missing enum value does not stop the
     * string from being built. The last entry maps sysStatus through CallState.valueOf.
     */
    @Override
    public String toString() {
        return "RCRecordImpl{" +
                "callId='" + this.callId + '\'' +
                ", userId='" + this.userId + '\'' +
                ", callType=" + (this.callType == null ? "null" : this.callType.name()) +
                ", mediaType=" + (this.mediaType == null ? "null" : this.mediaType.name()) +
                ", secretChat=" + this.secretChat +
                ", callingUserId='" + this.callingUserId + '\'' +
                ", startTime=" + this.startTime +
                ", endTime=" + this.endTime +
                ", duration=" + this.duration +
                ", callSessionStatus=" + (this.callSessionStatus == null ? "null" : this.callSessionStatus.toString()) +
                ", callUserSessionStatus=" + (this.callUserSessionStatus == null ? "null" : this.callUserSessionStatus.toString()) +
                ", crtTime=" + this.crtTime +
                ", syncTime=" + this.syncTime +
                ", callDir=" + (this.callDirection != null ? this.callDirection.toString() : "null") +
                ", callUserIds=" + this.callUserIds.toString() +
                ", delTag=" + this.delTag +
                ", targetId=" + this.targetId +
                ", RCEndCallReason=" + CallState.valueOf(this.sysStatus).name() +
                '}';
    }


}
