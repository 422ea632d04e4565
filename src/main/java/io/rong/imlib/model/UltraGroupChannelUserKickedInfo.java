package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user removed from a private channel of an ultra group.
 */
public class UltraGroupChannelUserKickedInfo implements Parcelable {
    private ConversationIdentifier conversationIdentifier;
    private String userId;

    public UltraGroupChannelUserKickedInfo() {
    }

    protected UltraGroupChannelUserKickedInfo(Parcel in) {
        conversationIdentifier = in.readInt() == 1 ? ConversationIdentifier.CREATOR.createFromParcel(in) : null;
        userId = in.readString();
    }

    public static final Creator<UltraGroupChannelUserKickedInfo> CREATOR = new Creator<UltraGroupChannelUserKickedInfo>() {
        @Override
        public UltraGroupChannelUserKickedInfo createFromParcel(Parcel in) {
            return new UltraGroupChannelUserKickedInfo(in);
        }

        @Override
        public UltraGroupChannelUserKickedInfo[] newArray(int size) {
            return new UltraGroupChannelUserKickedInfo[size];
        }
    };

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        dest.writeString(userId);
    }
}
