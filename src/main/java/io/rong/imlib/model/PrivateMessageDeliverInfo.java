package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery receipt of a one-to-one message: the UId of the message that was delivered and when.
 */
public class PrivateMessageDeliverInfo implements Parcelable {
    private String originalMsgUId;
    private long deliverTime;

    public PrivateMessageDeliverInfo(String originalMsgUId, long deliverTime) {
        this.originalMsgUId = originalMsgUId;
        this.deliverTime = deliverTime;
    }

    public PrivateMessageDeliverInfo(Parcel in) {
        this.originalMsgUId = in.readString();
        this.deliverTime = in.readLong();
    }

    public String getOriginalMsgUId() {
        return originalMsgUId;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalMsgUId);
        dest.writeLong(deliverTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivateMessageDeliverInfo> CREATOR = new Creator<PrivateMessageDeliverInfo>() {
        @Override
        public PrivateMessageDeliverInfo createFromParcel(Parcel source) {
            return new PrivateMessageDeliverInfo(source);
        }

        @Override
        public PrivateMessageDeliverInfo[] newArray(int size) {
            return new PrivateMessageDeliverInfo[size];
        }
    };
}
