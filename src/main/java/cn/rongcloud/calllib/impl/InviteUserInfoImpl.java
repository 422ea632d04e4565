/*
 * Immutable inviter record with an id and a nickname, built either from two strings or from a JSON
 * object, and exposed through the RCInviteUser getters and toString.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCInviteUser;

import org.json.JSONObject;

public final class InviteUserInfoImpl extends RCInviteUser {
    private final String mInviteUserId;
    private final String mInviteUserNickName;

    public InviteUserInfoImpl(String inviteUserId, String inviteUserNickName) {
        mInviteUserId = inviteUserId;
        mInviteUserNickName = inviteUserNickName;
    }

    /**
     * Reads inviteUserId and inviteUserNickName; a missing key gives an empty string rather than
     * null.
     */
    public InviteUserInfoImpl(JSONObject jsonObject) {
        mInviteUserId = jsonObject.optString("inviteUserId");
        mInviteUserNickName = jsonObject.optString("inviteUserNickName");
    }

    @Override
    public String getInviteUserId() {
        return mInviteUserId;
    }

    @Override
    public String getInviteUserNickName() {
        return mInviteUserNickName;
    }

    @Override
    public String toString() {
        return "InviteUserInfoImpl{" +
                "InviteUserId='" + mInviteUserId + '\'' +
                ", InviteUserNickName='" + mInviteUserNickName + '\'' +
                '}';
    }
}
