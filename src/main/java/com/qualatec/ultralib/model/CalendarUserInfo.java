/*
 * Immutable, Parcelable participant record holding a KitUserInfo, org id and name, invite status
 * and an int host flag. writeToParcel and the Parcel constructor must handle fields in the same
 * order because Parcel values are read positionally. Android rebuilds instances through CREATOR.
 */
package com.qualatec.ultralib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.protocol.userinfo.model.KitUserInfo;

public class CalendarUserInfo implements Parcelable {
    private final KitUserInfo kitUserInfo;
    private final String orgId;
    private final String orgName;

    /**
     * 1:参加，2:拒绝，3:未定
     */
    private final int inviteStatus;

    /**
     * 是否是主持人
     */
    private final int isHost;


    /**
     * Parcelable unmarshalling locates this field by reflection, so it must remain public, static
     * and named CREATOR.
     */
    public static final Creator<CalendarUserInfo> CREATOR = new Creator<CalendarUserInfo>() {
        @Override
        public CalendarUserInfo createFromParcel(Parcel source) {
            return new CalendarUserInfo(source);
        }

        @Override
        public CalendarUserInfo[] newArray(int size) {
            return new CalendarUserInfo[size];
        }
    };

    public CalendarUserInfo(KitUserInfo kitUserInfo, String orgId, String orgName, int inviteStatus, int isHost) {
        this.kitUserInfo = kitUserInfo;
        this.orgId = orgId;
        this.orgName = orgName;
        this.inviteStatus = inviteStatus;
        this.isHost = isHost;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is kitUserInfo, orgId, orgName, inviteStatus, isHost. Changing the order on
        // one side only shifts values into the wrong fields.
        dest.writeParcelable(kitUserInfo, flags);
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeInt(inviteStatus);
        dest.writeInt(isHost);
    }

    public CalendarUserInfo(Parcel in) {
        // KitUserInfo's class loader lets the Parcel resolve the nested Parcelable class when it
        // is unmarshalled.
        kitUserInfo = in.readParcelable(KitUserInfo.class.getClassLoader());
        orgId = in.readString();
        orgName = in.readString();
        inviteStatus = in.readInt();
        isHost = in.readInt();
    }


    public int getInviteStatus() {
        return inviteStatus;
    }

    public KitUserInfo getKitUserInfo() {
        return kitUserInfo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Returns the stored int flag as it is, not a boolean.
     */
    public int isHost() {
        return isHost;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
