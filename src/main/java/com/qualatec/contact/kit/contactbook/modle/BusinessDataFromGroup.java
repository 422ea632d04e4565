/*
 * Carries a group id, a target role and an inviter id as a parcelable BusinessDataFrom, so it can
 * travel through Intents or Bundles. writeToParcel writes the fields as groupId, inviterId, then
 * targetRole. The protected Parcel constructor reads them back in that same order. CREATOR
 * rebuilds an instance through that constructor. The setters make the object mutable after
 * construction.
 */
package com.qualatec.contact.kit.contactbook.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessDataFromGroup implements BusinessDataFrom, Parcelable {

    private String groupId;
    private int targetRole;
    private String inviterId;

    public BusinessDataFromGroup(String groupId, int targetRole, String inviterId) {
        this.groupId = groupId;
        this.targetRole = targetRole;
        this.inviterId = inviterId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getTargetRole() {
        return targetRole;
    }

    public void setTargetRole(int targetRole) {
        this.targetRole = targetRole;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order differs from the public constructor's parameter order; the Parcel
        // constructor must read in exactly this order, or the strings and the int end up in the
        // wrong fields.
        out.writeString(this.groupId);
        out.writeString(this.inviterId);
        out.writeInt(this.targetRole);
    }

    /**
     * Reached only through CREATOR when unparcelling; it mirrors the write order in writeToParcel.
     */
    protected BusinessDataFromGroup(Parcel in) {
        this.groupId = in.readString();
        this.inviterId = in.readString();
        this.targetRole = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Parcelable.Creator<BusinessDataFromGroup> CREATOR = new Parcelable.Creator<BusinessDataFromGroup>() {
        @Override
        public BusinessDataFromGroup createFromParcel(Parcel source) {
            return new BusinessDataFromGroup(source);
        }

        @Override
        public BusinessDataFromGroup[] newArray(int size) {
            return new BusinessDataFromGroup[size];
        }
    };
}
