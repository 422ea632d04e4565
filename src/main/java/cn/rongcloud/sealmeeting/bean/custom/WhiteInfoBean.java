/*
 * Carries a type code plus uuid, room token and URL strings, and implements Parcelable so the
 * values can be put into an Intent or Bundle. Fields are set only by the two constructors and read
 * through getters.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteInfoBean implements Parcelable {


    private int type;
    private String hwUuid;
    private String hwRoomToken;
    private String rcUrl;

    public WhiteInfoBean(int type, String hwUuid, String hwRoomToken, String rcUrl) {
        this.type = type;
        this.hwUuid = hwUuid;
        this.hwRoomToken = hwRoomToken;
        this.rcUrl = rcUrl;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int first, then hwUuid, hwRoomToken and rcUrl. Parcel stores values by
        // position with no field names, so the Parcel constructor must read in exactly this order,
        // or strings land in the wrong fields.
        dest.writeInt(this.type);
        dest.writeString(this.hwUuid);
        dest.writeString(this.hwRoomToken);
        dest.writeString(this.rcUrl);
    }

    public WhiteInfoBean(Parcel in) {
        this.type = in.readInt();
        this.hwUuid = in.readString();
        this.hwRoomToken = in.readString();
        this.rcUrl = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<WhiteInfoBean> CREATOR = new Parcelable.Creator<WhiteInfoBean>() {
        @Override
        public WhiteInfoBean createFromParcel(Parcel source) {
            return new WhiteInfoBean(source);
        }

        @Override
        public WhiteInfoBean[] newArray(int size) {
            return new WhiteInfoBean[size];
        }
    };

    public String getHwRoomToken() {
        return hwRoomToken;
    }

    public String getHwUuid() {
        return hwUuid;
    }

    public String getRcUrl() {
        return rcUrl;
    }

    public int getType() {
        return type;
    }

}
