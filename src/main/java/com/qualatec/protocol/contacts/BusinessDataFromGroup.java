/*
 * A Parcelable payload carrying a group id, an inviter id and a role through navigation.
 * writeToParcel and the Parcel constructor must keep one field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.qualatec.protocol.contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessDataFromGroup implements BusinessDataFrom, Parcelable {

    String groupId; // 被邀请的群组信息ID
    String inviterId;   // 邀请人ID
    int targetRole;     // 用户在群组中的角色

    /**
     * The argument order here is groupId, targetRole, inviterId, which differs from the parcel
     * order, so callers must not swap the two strings.
     */
    public BusinessDataFromGroup(String groupId, int targetRole, String inviterId) {
        this.groupId = groupId;
        this.targetRole = targetRole;
        this.inviterId = inviterId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this same order. Reordering either side swaps
        // groupId and inviterId.
        dest.writeString(groupId);
        dest.writeString(inviterId);
        dest.writeInt(targetRole);
    }

    public BusinessDataFromGroup(Parcel in){
        this.groupId = in.readString();
        this.inviterId = in.readString();
        this.targetRole = in.readInt();
    }

    public static final Creator<BusinessDataFromGroup> CREATOR = new Creator<BusinessDataFromGroup>() {
        @Override
        public BusinessDataFromGroup createFromParcel(Parcel in) {
            return new BusinessDataFromGroup(in);
        }

        @Override
        public BusinessDataFromGroup[] newArray(int size) {
            return new BusinessDataFromGroup[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public int getTargetRole() {
        return targetRole;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setTargetRole(int targetRole) {
        this.targetRole = targetRole;
    }
}
