package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a group to whom a group message was delivered, with when it was delivered.
 */
public class GroupMessageDeliverUser implements Parcelable {
    private String userId;
    private long deliverTime;

    public GroupMessageDeliverUser() {
    }

    public GroupMessageDeliverUser(String userId, long deliverTime) {
        this.userId = userId;
        this.deliverTime = deliverTime;
    }

    public GroupMessageDeliverUser(Parcel in) {
        this.userId = in.readString();
        this.deliverTime = in.readLong();
    }

    public String getUserId() {
        return userId;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeLong(deliverTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupMessageDeliverUser> CREATOR = new Creator<GroupMessageDeliverUser>() {
        @Override
        public GroupMessageDeliverUser createFromParcel(Parcel source) {
            return new GroupMessageDeliverUser(source);
        }

        @Override
        public GroupMessageDeliverUser[] newArray(int size) {
            return new GroupMessageDeliverUser[size];
        }
    };
}
