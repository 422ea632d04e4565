/*
 * Represents one call participant: its user id, its session status, its end-call reason and the
 * target it belongs to. It is built either from explicit values or from a JSON object. Status and
 * end reason can change through setters, while the id and target are fixed. Stream lookups are not
 * stored; they go to the RCCallClientImpl singleton, keyed by this user's id.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

import org.json.JSONObject;

public class RCCallUserImpl extends RCCallUser {


    private final String userId;
    private RCCallUserSessionStatus userSessionStatus;
    /**
     * Stays -1 unless the JSON constructor finds a changed key; the value-based constructor never
     * sets it.
     */
    private int changed = -1;
    private RCCallReason mEndCallReason;
    private final RCTargetInfo mTargetInfo;

    public RCCallUserImpl(String userId, RCCallUserSessionStatus callUserSessionStatus, RCCallReason
            mEndCallReason, RCTargetInfo targetInfo) {
        this.userId = userId;
        this.userSessionStatus = callUserSessionStatus;
        // Passed through CallUtils.convertCallReason, as in the JSON constructor, whereas
        // setEndCallReason stores its argument without conversion.
        this.mEndCallReason = CallUtils.convertCallReason(mEndCallReason);
        this.mTargetInfo = targetInfo;
    }

    public RCCallUserImpl(JSONObject jsonObject) {
        // The opt* getters fall back to defaults instead of throwing when a key is missing, so an
        // incomplete object still builds a user.
        this.userId = jsonObject.optString("userId");
        this.userSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus"));
        // has() is checked so that an absent key keeps -1 instead of taking optInt's default of 0.
        if (jsonObject.has("changed")) {
            this.changed = jsonObject.optInt("changed");
        }
        // sysStatus defaults to -1 when absent, before it is mapped through RCCallReason.valueOf
        // and then converted.
        this.mEndCallReason = CallUtils.convertCallReason(RCCallReason.valueOf(jsonObject.optInt("sysStatus", -1)));
        String targetId = jsonObject.optString( "targetId");
        int targetType = jsonObject.optInt( "targetType");
        this.mTargetInfo = new RCTargetInfo(targetId, RCTargetType.setValue(targetType));
    }

    public int getChanged() {
        return changed;
    }

    @Override
    public RCCallReason getEndCallReason() {
        return mEndCallReason;
    }

    @Override
    public RCRTCInputStream getStream(String userId, RCRTCMediaType type) {
        // this.userId is passed first and the parameter userId second; the two are distinct values
        // despite sharing a name.
        return RCCallClientImpl.getInstance().getStream(this.userId, userId, type);
    }

    @Override
    public List<RCRTCInputStream> getStreams() {
        return RCCallClientImpl.getInstance().getStreams(getUserId());
    }


    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public RCCallUserSessionStatus getUserSessionStatus() {
        return userSessionStatus;
    }

    public void setEndCallReason(RCCallReason endCallReason) {
        this.mEndCallReason = endCallReason;
    }

    public void setUserSessionStatus(RCCallUserSessionStatus userSessionStatus) {
        this.userSessionStatus = userSessionStatus;
    }

    @Override
    public String toString() {
        // A null status, reason or target prints as null instead of throwing.
        return "{" +
                "userId='" + userId + '\'' +
                ", userSessionStatus=" + (userSessionStatus == null ? "null" : userSessionStatus.name()) +
                ", changed=" + changed +
                ", RCEndCallReason='" + (mEndCallReason == null ? "null" : mEndCallReason.name()) +
                ", RCTargetInfo='" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) + '\'' +
                '}';
    }
}
