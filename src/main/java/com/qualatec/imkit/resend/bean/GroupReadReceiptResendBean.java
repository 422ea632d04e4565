/*
 * Holds one group read-receipt entry that is waiting to be resent: the message UID, its
 * GroupReadReceiptInfoV2 and the send time. It is Parcelable so it can be stored inside
 * RRAndSRSResendBean's list. It is Comparable by send time so that list can be sorted oldest first
 * before the entries are turned back into Message objects.
 */
package com.qualatec.imkit.resend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.GroupReadReceiptInfoV2;

/**
 * 如果需要增加参数,需要在{@link #writeToParcel(Parcel, int)}中进行修改序列化。
 */
public class GroupReadReceiptResendBean implements Parcelable, Comparable<GroupReadReceiptResendBean> {
    private String msgUID;
    private GroupReadReceiptInfoV2 groupReadReceiptInfoV2;
    private long sendTime;

    /**
     * Rebuilds beans through the Parcel constructor, which has to read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Creator<GroupReadReceiptResendBean> CREATOR = new Creator<GroupReadReceiptResendBean>() {
        @Override
        public GroupReadReceiptResendBean createFromParcel(Parcel source) {
            return new GroupReadReceiptResendBean(source);
        }

        @Override
        public GroupReadReceiptResendBean[] newArray(int i) {
            return new GroupReadReceiptResendBean[i];
        }
    };

    public GroupReadReceiptResendBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // UID, receipt info, then send time is the Parcel layout, and the Parcel constructor reads
        // it in this order. A new field must be added at the same position in both places.
        dest.writeString(msgUID);
        dest.writeParcelable(groupReadReceiptInfoV2, i);
        dest.writeLong(sendTime);
    }

    public GroupReadReceiptResendBean(Parcel source) {
        this.msgUID = source.readString();
        this.groupReadReceiptInfoV2 = source.readParcelable(GroupReadReceiptInfoV2.class.getClassLoader());
        this.sendTime = source.readLong();
    }

    @Override
    public int compareTo(GroupReadReceiptResendBean another) {
        long sendTime = this.getSendTime();
        long anotherSendTime = another.getSendTime();
        if (sendTime == anotherSendTime) {
            return 0;
        } else if (sendTime > anotherSendTime) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GroupReadReceiptInfoV2 getGroupReadReceiptInfoV2() {
        return groupReadReceiptInfoV2;
    }

    public String getMsgUID() {
        return msgUID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setGroupReadReceiptInfoV2(GroupReadReceiptInfoV2 groupReadReceiptInfoV2) {
        this.groupReadReceiptInfoV2 = groupReadReceiptInfoV2;
    }

    public void setMsgUID(String msgUID) {
        this.msgUID = msgUID;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
