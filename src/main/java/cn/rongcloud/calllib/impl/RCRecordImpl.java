/*
 * Builds a call record from a JSON string and exposes it through RCRecord getters. The constructor
 * does all the work: it parses the text once with org.json and reads each field with opt*
 * defaults. It maps the integer codes for call type, media type, session status, user session
 * status and direction into enums through their own lookup methods. The end reason is not stored
 * as an enum: the raw sysStatus is kept and converted each time toString or getEndCallReason runs.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallDirection;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话记录
 */
public class RCRecordImpl extends RCRecord {


    /**
     * Created before parsing, so even an unparseable record yields an empty, non-null list.
     */
    private final List<String> callUserIds;
    private String userId;
    private String callId;
    private RCCallType callType;
    private RCRTCMediaType mediaType;
    private String callingUserId;
    private long startTime;
    private long endTime;
    /**
     * The -1 survives only when parsing fails; after a successful parse optInt replaces it with
     * the JSON value, or 0 when the key is absent.
     */
    private int sysStatus = -1;
    private int duration;
    private RCCallSessionStatus callSessionStatus;
    private RCCallUserSessionStatus callUserSessionStatus;
    private long crtTime;
    private long syncTime;
    private RCCallDirection callDir;
    private int delTag;
    private String targetId; // 消息接收方(同步消息）
    private RCSecretChat secretChat;

    public RCRecordImpl(String json) {
        callUserIds = new ArrayList<>();
        try {
            // Throws JSONException for text that is not a JSON object. Because this is the first
            // step, the catch then leaves every field at its default: null references, 0 for
            // numbers, -1 for sysStatus and an empty user list.
            JSONObject object = new JSONObject(json);
            // optString yields an empty string, not null, for a missing key, so these three ids
            // are non-null after a successful parse.
            callId = object.optString("callId");
            userId = object.optString("userId");
            targetId = object.optString("targetId");

            // Missing codes default to -1 before being handed to the enum lookups; what -1 maps to
            // is decided by those lookups.
            int callTypeValue = object.optInt("callType", -1);
            int mediaTypeValue = object.optInt("mediaType", -1);
            secretChat = new RCSecretChat(object);
            callType = RCCallType.setValue(callTypeValue);
            mediaType = RCRTCMediaType.getMediaType(mediaTypeValue);

            callingUserId = object.optString("callingUserId");
            // Missing times fall back to 0 but a missing duration falls back to -1, so a JSON
            // duration of 0 stays distinguishable from no duration.
            startTime = object.optLong("startTime");
            endTime = object.optLong("endTime");
            sysStatus = object.optInt("sysStatus");
            duration = object.optInt("duration", -1);
            int calStatus = object.optInt("callStatus", -1);
            callSessionStatus = RCCallSessionStatus.getCallSessionStatus(calStatus);
            int userSessionStatus = object.optInt("sessionStatus", -1);
            callUserSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(userSessionStatus);
            crtTime = object.optLong("crtTime");
            syncTime = object.optLong("syncTime");
            int calDir = object.optInt("callDir", -1);
            callDir = RCCallDirection.getCallDirection(calDir);
            delTag = object.optInt("delTag", -1);
            JSONArray callUserArray = object.optJSONArray("callUserIds");
            // An absent or non-array "callUserIds" leaves the list empty; otherwise elements are
            // added in array order through optString, duplicates kept.
            if (callUserArray != null) {
                int ids = callUserArray.length();
                for (int i = 0; i < ids; i++) {
                    String value = callUserArray.optString(i);
                    callUserIds.add(value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The failure is logged with the raw json text and construction still completes, so
            // callers never see the exception.
            CallReportUtil.libError("GroupCallSignal", "desc|exception|json", "RCRecordImpl", e, json);
        }
    }


    @Override
    public String toString() {
        // The end reason shown here is derived from sysStatus at call time, the same way
        // getEndCallReason derives it.
        return "RCRecordImpl{" +
                "callId='" + callId + '\'' +
                ", userId='" + userId + '\'' +
                ", callType=" + (callType == null ? "null" : callType.name()) +
                ", mediaType=" + (mediaType == null ? "null" : mediaType.name()) +
                ", secretChat=" + secretChat +
                ", callingUserId='" + callingUserId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", duration=" + duration +
                ", callSessionStatus=" + (callSessionStatus == null ? "null" : callSessionStatus.toString()) +
                ", callUserSessionStatus=" + (callUserSessionStatus == null ? "null" : callUserSessionStatus.toString()) +
                ", crtTime=" + crtTime +
                ", syncTime=" + syncTime +
                ", callDir=" + (callDir == null ? "null" : callDir.toString()) +
                ", callUserIds=" + callUserIds.toString() +
                ", delTag=" + delTag +
                ", targetId=" + targetId +
                ", RCEndCallReason=" + RCCallReason.valueOf(sysStatus).name() +
                '}';
    }

    @Override
    public RCCallDirection getCallDir() {
        return callDir;
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return callSessionStatus;
    }

    @Override
    public RCCallType getCallType() {
        return callType;
    }

    @Override
    public List<String> getCallUserIds() {
        // Returns the internal list itself, so changes made by the caller alter this record.
        return callUserIds;
    }

    @Override
    public RCCallUserSessionStatus getCallUserSessionStatus() {
        return callUserSessionStatus;
    }

    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    /**
     * Not one of the RCRecord overrides; -1 when the JSON had no "delTag".
     */
    public int getDelTag() {
        return delTag;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public RCCallReason getEndCallReason() {
        // Recomputed from sysStatus on every call through RCCallReason.valueOf and
        // CallUtils.convertCallReason; nothing is cached.
        return CallUtils.convertCallReason(RCCallReason.valueOf(this.sysStatus));
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public RCSecretChat getSecretChat() {
        return secretChat;
    }

    @Override
    public long getSessionCreationTime() {
        // Holds the "crtTime" value from the JSON, 0 if it was absent.
        return crtTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }

}
