/*
 * Read-only snapshot of a call that has not ended, built once from one JSON object. The
 * constructor turns int codes into call type, session status, user status and media type through
 * their lookups. It copies ids, times and target as read, and keeps only non-empty participant
 * ids. The getters return these fields, and toString prints enums by name, or "null".
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 未结束的音视频记录
 */
public final class NotEndedCallRecordImpl extends RCNotEndedCallRecord {

    private final String callId;
    /**
     * Filled only by the constructor; getCallUserIds returns this same list, so a caller's changes
     * show up here.
     */
    private final List<String> callUserIds = new ArrayList<>();
    private final RCCallType mCallType;
    /**
     * Stored exactly as read; a missing key gives 0.
     */
    private final long syncTime;
    private final long crtTime;
    private final String callingUserId;
    private final RCCallUserSessionStatus mCurrentUserStatus;
    private final RCCallSessionStatus callSessionStatus;
    private final RCRTCMediaType mMediaType;
    private final String targetId;
    private final int targetType;

    /**
     * Numeric keys missing from the object read as 0 through optInt/optLong, and missing strings
     * read as empty. A sparse object therefore still builds a record with codes of 0.
     */
    public NotEndedCallRecordImpl(JSONObject object) {
        this.callId = object.optString("callId");
        this.mCallType = RCCallType.setValue(object.optInt("callType"));
        this.callSessionStatus = RCCallSessionStatus.getCallSessionStatus(object.optInt("callStatus"));
        this.mMediaType = RCRTCMediaType.getMediaType(object.optInt("mediaType"));
        this.syncTime = object.optLong("syncTime");
        this.crtTime = object.optLong("crtTime");
        this.callingUserId = object.optString("callingUserId");
        // The current user's status is read from userSessionStatus, a different key from the
        // session's callStatus.
        this.mCurrentUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(object.optInt("userSessionStatus"));
        this.targetType = object.optInt("targetType");
        this.targetId = object.optString("targetId");
        JSONArray callUserIdsArray = object.optJSONArray("callUserIds");
        // Empty ids are dropped, so ["u1","","u2"] gives [u1, u2]. A missing or empty array leaves
        // the list empty.
        if (callUserIdsArray != null && callUserIdsArray.length() > 0) {
            for (int i = 0; i < callUserIdsArray.length(); i++) {
                String userId = callUserIdsArray.optString(i);
                if (!TextUtils.isEmpty(userId)) {
                    callUserIds.add(userId);
                }
            }
        }
    }

    @Override
    public String toString() {
        // The enum fields are null-checked before name() so that printing never throws on them.
        return "NotEndedCallRecordImpl{" +
                "callId='" + callId + '\'' +
                ", mCallType=" + (mCallType != null ? mCallType.name() : "null") +
                ", mMediaType=" + (mMediaType != null ? mMediaType.name() : "null") +
                ", callSessionStatus=" + (callSessionStatus != null ? callSessionStatus.name() : "null") +
                ", syncTime=" + syncTime +
                ", callUserIds=" + callUserIds.toString() +
                ", crtTime=" + crtTime +
                ", callingUserId=" + callingUserId +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                '}';
    }

    /**
     * 获取通话 ID
     *
     * @return 通话 ID
     */
    @Override
    public String getCallId() {
        return callId;
    }

    /**
     * 获取当前通话的状态
     *
     * @return 音视频通话会话状态
     */
    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return callSessionStatus;
    }

    /**
     * 获取通话类型
     *
     * @return 音视频通话类型
     */
    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    /**
     * 获取用户 ID 列表
     *
     * @return 用户 ID 列表
     */
    @Override
    public List<String> getCallUserIds() {
        // Returns the internal list itself, not a copy.
        return callUserIds;
    }

    /**
     * 获取呼叫者 ID
     *
     * @return 呼叫者 ID
     */
    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    /**
     * 获取当前用户的状态
     *
     * @return 用户的状态
     */
    @Override
    public RCCallUserSessionStatus getCurrentUserSessionStatus() {
        return mCurrentUserStatus;
    }

    /**
     * 获取通话的媒体类型
     *
     * @return 音视频通话的媒体类型
     */
    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    /**
     * 获取通话会话的创建时间
     *
     * @return 通话会话的创建时间
     */
    @Override
    public long getSessionCreationTime() {
        return crtTime;
    }

    /**
     * 获取同步服务端通话状态时间
     *
     * @return 数据同步时间
     */
    @Override
    public long getSyncTime() {
        return syncTime;
    }

    /**
     * 获取目标 ID
     *
     * @return 目标 ID
     */
    @Override
    public String getTargetId() {
        return targetId;
    }

    /**
     * 目标类型
     *
     * @return 目标类型
     */
    @Override
    public int getTargetType() {
        return targetType;
    }
}
