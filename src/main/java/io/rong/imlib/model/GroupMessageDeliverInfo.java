package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery receipt of a group message: the message's UId and how many members it reached so far.
 */
public class GroupMessageDeliverInfo implements Parcelable {
    private String messageUId;
    private int deliverCount;

    public GroupMessageDeliverInfo(String messageUId, int deliverCount) {
        this.messageUId = messageUId;
        this.deliverCount = deliverCount;
    }

    public GroupMessageDeliverInfo(Parcel in) {
        this.messageUId = in.readString();
        this.deliverCount = in.readInt();
    }

    public String getMessageUId() {
        return messageUId;
    }

    public int getDeliverCount() {
        return deliverCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeInt(deliverCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupMessageDeliverInfo> CREATOR = new Creator<GroupMessageDeliverInfo>() {
        @Override
        public GroupMessageDeliverInfo createFromParcel(Parcel source) {
            return new GroupMessageDeliverInfo(source);
        }

        @Override
        public GroupMessageDeliverInfo[] newArray(int size) {
            return new GroupMessageDeliverInfo[size];
        }
    };
}
