package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A member of a group who read a message, and when. */
public class GroupMessageReader implements Parcelable {
    private String userId;
    private long readTime;

    public GroupMessageReader() {
    }

    public GroupMessageReader(String userId, long readTime) {
        this.userId = userId;
        this.readTime = readTime;
    }

    protected GroupMessageReader(Parcel in) {
        userId = in.readString();
        readTime = in.readLong();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeLong(readTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupMessageReader> CREATOR = new Creator<GroupMessageReader>() {
        @Override
        public GroupMessageReader createFromParcel(Parcel in) {
            return new GroupMessageReader(in);
        }

        @Override
        public GroupMessageReader[] newArray(int size) {
            return new GroupMessageReader[size];
        }
    };
}
