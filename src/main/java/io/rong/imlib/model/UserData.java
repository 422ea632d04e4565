package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile data of the current user that the IM service stores for it, as one JSON text.
 */
public class UserData implements Parcelable {
    private String extra;

    public UserData() {
    }

    protected UserData(Parcel in) {
        extra = in.readString();
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extra);
    }
}
