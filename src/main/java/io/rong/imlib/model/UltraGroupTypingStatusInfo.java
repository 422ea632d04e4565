package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who is typing in a channel of an ultra group, and since when.
 */
public class UltraGroupTypingStatusInfo implements Parcelable {
    private String targetId;
    private String channelId;
    private String userId;
    private int userNumbers;
    private int status;
    private long timestamp;

    public UltraGroupTypingStatusInfo() {
    }

    protected UltraGroupTypingStatusInfo(Parcel in) {
        targetId = in.readString();
        channelId = in.readString();
        userId = in.readString();
        userNumbers = in.readInt();
        status = in.readInt();
        timestamp = in.readLong();
    }

    public static final Creator<UltraGroupTypingStatusInfo> CREATOR = new Creator<UltraGroupTypingStatusInfo>() {
        @Override
        public UltraGroupTypingStatusInfo createFromParcel(Parcel in) {
            return new UltraGroupTypingStatusInfo(in);
        }

        @Override
        public UltraGroupTypingStatusInfo[] newArray(int size) {
            return new UltraGroupTypingStatusInfo[size];
        }
    };

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserNumbers() {
        return userNumbers;
    }

    public void setUserNumbers(int userNumbers) {
        this.userNumbers = userNumbers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(channelId);
        dest.writeString(userId);
        dest.writeInt(userNumbers);
        dest.writeInt(status);
        dest.writeLong(timestamp);
    }
}
