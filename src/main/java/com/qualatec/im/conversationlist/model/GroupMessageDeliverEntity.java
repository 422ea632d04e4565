/*
 * Parcelable record of one group message's delivery progress: its UID, the group's member total
 * and how many members it has reached. writeToParcel, readFromParcel and the Parcel constructor
 * all use the same order: string, int, int.
 */
package com.qualatec.im.conversationlist.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMessageDeliverEntity implements Parcelable {
    private String messageUid;
    private int totalMemberCount;
    private int deliverCount;

    public GroupMessageDeliverEntity() {

    }

    /**
     * Builds an entity from the three values in one call.
     */
    public static GroupMessageDeliverEntity getGroupMsgDeliverEntity(String uid, int total, int count) {
        GroupMessageDeliverEntity msgDeliverEntity = new GroupMessageDeliverEntity();
        msgDeliverEntity.setMessageUid(uid);
        msgDeliverEntity.setTotalMemberCount(total);
        msgDeliverEntity.setDeliverCount(count);

        return msgDeliverEntity;
    }

    /**
     * Refills an existing instance in place. Its read order must match writeToParcel, or the
     * fields are read shifted.
     */
    public void readFromParcel(Parcel in) {
        messageUid = in.readString();
        totalMemberCount = in.readInt();
        deliverCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUid);
        dest.writeInt(totalMemberCount);
        dest.writeInt(deliverCount);
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GroupMessageDeliverEntity> CREATOR = new Creator<GroupMessageDeliverEntity>() {
        @Override
        public GroupMessageDeliverEntity createFromParcel(Parcel source) {
            return new GroupMessageDeliverEntity(source);
        }

        @Override
        public GroupMessageDeliverEntity[] newArray(int size) {
            return new GroupMessageDeliverEntity[size];
        }
    };

    /**
     * Reads the same three fields in the same order as readFromParcel.
     */
    public GroupMessageDeliverEntity(Parcel in) {
        messageUid = in.readString();
        totalMemberCount = in.readInt();
        deliverCount = in.readInt();
    }

    public int getDeliverCount() {
        return deliverCount;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setDeliverCount(int deliverCount) {
        this.deliverCount = deliverCount;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setTotalMemberCount(int totalMemberCount) {
        this.totalMemberCount = totalMemberCount;
    }
}
