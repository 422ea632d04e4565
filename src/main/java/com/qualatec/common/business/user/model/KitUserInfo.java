/*
 * Extends the IM library's UserInfo with an organization id, a stranger flag and a role, and
 * carries them through a Parcel. writeToParcel appends the three fields after the superclass data,
 * and the Parcel constructor reads them back in the same order. CREATOR rebuilds KitUserInfo
 * instances rather than plain UserInfo.
 */
package com.qualatec.common.business.user.model;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.UserInfo;

//继承自UserInfo扩展的类
public class KitUserInfo extends UserInfo {
    //定义组织机构id字段
    private String channelId; // !< 组织机构id
    //定义是否为陌生人字段
    private boolean stranger = true; // !< 是否为陌生人字段,初始为陌生人
    //定义在组织机构中的角色字段
    private int role; // !< 在组织机构中的角色

    /**
     * Copies only the id, name and portrait URI from userInfo, so stranger stays at its default of
     * true and role at 0. A null userInfo throws NullPointerException.
     */
    public KitUserInfo(UserInfo userInfo, String channelId) {
        super(userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
        this.channelId = channelId;
    }

    public KitUserInfo(String id, String channelId, String name, Uri portraitUri) {
        super(id, name, portraitUri);
        this.channelId = channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelId);
        // The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // value other than 1 as false.
        dest.writeInt(stranger ? 1 : 0);
        dest.writeInt(role);
    }

    /**
     * Must read in exactly the order writeToParcel wrote, superclass data first; reordering either
     * side would put channelId, stranger and role into the wrong fields.
     */
    public KitUserInfo(Parcel in) {
        super(in);
        channelId = in.readString();
        stranger = in.readInt() == 1;
        role = in.readInt();
    }

    public static final Creator<KitUserInfo> CREATOR = new Creator<KitUserInfo>() {
        @Override
        public KitUserInfo createFromParcel(Parcel in) {
            return new KitUserInfo(in);
        }

        @Override
        public KitUserInfo[] newArray(int size) {
            return new KitUserInfo[size];
        }
    };

    @Override
    public String toString() {
        return "KitUserInfo{" +
                "channelId='" + channelId + '\'' +
                ", stranger=" + stranger +
                ", role=" + role +
                ", name=" + getName() +
                '}';
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isStranger() {
        return stranger;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
