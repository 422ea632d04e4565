/*
 * Turns a pre-call check response, given as a JSONObject, into fixed answers about the current
 * user and the invited user before a one-to-one call. The constructor reads each key once. The
 * three yes/no fields are true only when their integer is exactly 1, so a missing key (read as -1)
 * or any other value gives false.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;

import org.json.JSONObject;

public final class RCSingleCallPreParamsImpl extends RCSingleCallPreParams {
    private final RCHasCallStatus mCurrentUserHasCallStatus;
    private final boolean mCurrentUserIsUsingOldCall;
    private final boolean mInvitedUserSupportsNewCall;
    private final boolean mInvitedUserOnTheBlacklist;
    private final String mRoomIdOfOldCall;
    private final String mOnCallDeviceId;

    /**
     * The object must be non-null, since every field is read from it here and never changes
     * afterwards.
     */
    public RCSingleCallPreParamsImpl(JSONObject object) {
        // -1 stands for a missing "userCallStage"; the resulting status, possibly null, comes from
        // RCHasCallStatus.getHasCallStatus, which is why toString guards against null.
        int userCallStage = object.optInt("userCallStage", -1);
        mCurrentUserHasCallStatus = RCHasCallStatus.getHasCallStatus(userCallStage);

        int oldVersionCall = object.optInt("oldVersionCall", -1); // 0:否; 1:是
        mCurrentUserIsUsingOldCall = oldVersionCall == 1;

        int toUserSupport = object.optInt("toUserSupport", -1);
        // Example: "toUserSupport": 1 gives true, while 0, 2 or an absent key all give false.
        mInvitedUserSupportsNewCall = toUserSupport == 1;

        int toUserInBlock = object.optInt("toUserInBlock", -1); //0:不在, 1:在
        mInvitedUserOnTheBlacklist = toUserInBlock == 1;

        // optString gives an empty string when the key is missing, so neither id is ever null.
        String oldRoomId = object.optString("oldRoomId"); // 老版通话房间 Id
        mRoomIdOfOldCall = oldRoomId;

        String onCallDeviceId = object.optString("onCallDeviceId"); // 通话设备 Id
        mOnCallDeviceId = onCallDeviceId;
    }

    @Override
    public boolean currentUserIsUsingOldCall() {
        return mCurrentUserIsUsingOldCall;
    }

    @Override
    public RCHasCallStatus getCurrentUserHasCallStatus() {
        return mCurrentUserHasCallStatus;
    }

    @Override
    public String getOnCallDeviceId() {
        return mOnCallDeviceId;
    }

    @Override
    public String getRoomIdOfOldCall() {
        return mRoomIdOfOldCall;
    }

    @Override
    public boolean invitedUserOnTheBlacklist() {
        return mInvitedUserOnTheBlacklist;
    }

    @Override
    public boolean invitedUserSupportsNewCall() {
        return mInvitedUserSupportsNewCall;
    }

    @Override
    public String toString() {
        return "RCSingleCallPreParamsImpl{" +
                "currentUserHasCallStatus=" + (mCurrentUserHasCallStatus == null ? "null" : mCurrentUserHasCallStatus.name()) +
                ", currentUserIsUsingOldCall=" + mCurrentUserIsUsingOldCall +
                ", invitedUserSupportsNewCall=" + mInvitedUserSupportsNewCall +
                ", invitedUserOnTheBlacklist=" + mInvitedUserOnTheBlacklist +
                ", roomIdOfOldCall=" + mRoomIdOfOldCall +
                ", onCallDeviceId=" + mOnCallDeviceId +
                '}';
    }
}
