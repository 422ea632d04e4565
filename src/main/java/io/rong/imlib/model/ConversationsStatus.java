/*
 * Mutable holder for one status change on a conversation: target, conversation type, channel, the
 * kind of status and its value. It is filled through setters after the no-argument constructor or
 * rebuilt from a Parcel. Its five fields travel through a parcel in one fixed order, so
 * writeToParcel and the Parcel constructor have to change together.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM  会话消息状态变化
 */
public class ConversationsStatus implements Parcelable {
    // 会话目标 ID
    private String targetId;
    // 会话类型
    private int conversationType;
    // 渠道ID
    private String channelId;
    // 消息状态变更类型
    private int statusType;
    // 状态内容
    private int statusValue;

    /**
     * Strings start as null and ints as 0 until the setters fill them.
     */
    public ConversationsStatus() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written string, int, string, int, int. The Parcel constructor must read them
        // in this same order, or statusType and statusValue would swap with other ints.
        dest.writeString(this.targetId);
        dest.writeInt(this.conversationType);
        dest.writeString(this.channelId);
        dest.writeInt(this.statusType);
        dest.writeInt(this.statusValue);
    }

    /**
     * Reads back in writeToParcel's order. A null targetId or channelId survives the trip as null,
     * since Parcel's string read and write keep null.
     */
    public ConversationsStatus(Parcel in) {
        this.targetId = in.readString();
        this.conversationType = in.readInt();
        this.channelId = in.readString();
        this.statusType = in.readInt();
        this.statusValue = in.readInt();
    }

    public static final Creator<ConversationsStatus> CREATOR = new Creator<ConversationsStatus>() {
        @Override
        public ConversationsStatus createFromParcel(Parcel source) {
            return new ConversationsStatus(source);
        }

        @Override
        public ConversationsStatus[] newArray(int size) {
            return new ConversationsStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
