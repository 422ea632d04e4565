/*
 * Extends a UserInfo model with a channel id, a stranger flag, a role, a local name and a
 * nickname, and carries these across Android Parcels. writeToParcel appends channelId, stranger,
 * role and nickname after the superclass data. The Parcel constructor reads them back in that same
 * order after super(parcel), so the two methods must change together. localName is kept only in
 * memory and is not part of the parcel, so it is null after a round trip.
 */
package com.qualatec.protocol.userinfo.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

public class KitUserInfo extends UserInfo {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<KitUserInfo> CREATOR = new Parcelable.Creator<KitUserInfo>() {
        public KitUserInfo createFromParcel(Parcel parcel) {
            return new KitUserInfo(parcel);
        }

        public KitUserInfo[] newArray(int size) {
            return new KitUserInfo[size];
        }
    };
    private String channelId;
    private boolean stranger;
    private int role;
    private String localName;
    private String nickname;

    /**
     * Every new instance starts as a stranger until setStranger(false) is called.
     */
    public KitUserInfo(String userId, String channelId, String name, Uri portraitUri) {
        super(userId, name, portraitUri);
        this.stranger = true;
        this.channelId = channelId;
    }

    public String toString() {
        // Name comes from the superclass getter; localName and nickname are left out.
        return "KitUserInfo{channelId='" + this.channelId + '\'' + ", stranger=" + this.stranger + ", role=" + this.role + ", name=" + this.getName() + '}';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.channelId);
        // Stored as 1 or 0 because the Parcel constructor treats only 1 as true.
        parcel.writeInt(this.stranger ? 1 : 0);
        parcel.writeInt(this.role);
        parcel.writeString(this.nickname);
    }

    /**
     * Copies only id, name and portrait from the given user; the other fields start at their
     * defaults.
     */
    public KitUserInfo(UserInfo user, String channelId) {
        super(user.getUserId(), user.getName(), user.getPortraitUri());
        this.stranger = true;
        this.channelId = channelId;
    }

    public KitUserInfo(Parcel parcel) {
        super(parcel);
        // This default is overwritten at once by the value read from the parcel below.
        this.stranger = true;

        this.channelId = parcel.readString();
        this.stranger = parcel.readInt() == 1;
        this.role = parcel.readInt();
        this.nickname = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public boolean isStranger() {
        return this.stranger;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getLocalName() {
        return this.localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
