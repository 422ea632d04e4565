/*
 * Holds an inviter's id and nickname, set either directly or from the inviteUserId and
 * inviteUserNickName keys of a JSON object. CallSessionImpl builds it both ways, including a
 * placeholder with empty strings when no inviter is stored.
 */
package app.call4;

import call.model.InviteUserInfo;

import org.json.JSONObject;

import call.model.InviteUserInfo;

public final class InviteUserInfoImpl extends InviteUserInfo {
    public final String inviteUserId;
    public final String inviteUserNickName;

    public InviteUserInfoImpl(String inviteUserId, String inviteUserNickName) {
        this.inviteUserId = inviteUserId;
        this.inviteUserNickName = inviteUserNickName;
    }

    /**
     * optString returns an empty string for a missing key, so both fields are non-null after this
     * constructor.
     */
    public InviteUserInfoImpl(JSONObject object) {
        this.inviteUserId = object.optString("inviteUserId");
        this.inviteUserNickName = object.optString("inviteUserNickName");
    }

    @Override
    public String getInviteUserId() {
        return inviteUserId;
    }

    @Override
    public String toString() {
        return "InviteUserInfoImpl{" +
                "InviteUserId='" + inviteUserId + '\'' +
                ", InviteUserNickName='" + inviteUserNickName + '\'' +
                '}';
    }
}
