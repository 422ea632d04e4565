package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel of an ultra group that was disbanded, and when.
 */
public class UltraGroupChannelDisbandedInfo implements Parcelable {
    private ConversationIdentifier conversationIdentifier;
    private long deleteTime;

    public UltraGroupChannelDisbandedInfo() {
    }

    protected UltraGroupChannelDisbandedInfo(Parcel in) {
        conversationIdentifier = in.readInt() == 1 ? ConversationIdentifier.CREATOR.createFromParcel(in) : null;
        deleteTime = in.readLong();
    }

    public static final Creator<UltraGroupChannelDisbandedInfo> CREATOR = new Creator<UltraGroupChannelDisbandedInfo>() {
        @Override
        public UltraGroupChannelDisbandedInfo createFromParcel(Parcel in) {
            return new UltraGroupChannelDisbandedInfo(in);
        }

        @Override
        public UltraGroupChannelDisbandedInfo[] newArray(int size) {
            return new UltraGroupChannelDisbandedInfo[size];
        }
    };

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (conversationIdentifier == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            conversationIdentifier.writeToParcel(dest, flags);
        }
        dest.writeLong(deleteTime);
    }
}
