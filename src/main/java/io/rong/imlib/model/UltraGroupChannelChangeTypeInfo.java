package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel of an ultra group that changed its type (public/private).
 */
public class UltraGroupChannelChangeTypeInfo implements Parcelable {
    private ConversationIdentifier conversationIdentifier;
    private int changeType;

    public UltraGroupChannelChangeTypeInfo() {
    }

    protected UltraGroupChannelChangeTypeInfo(Parcel in) {
        conversationIdentifier = in.readInt() == 1 ? ConversationIdentifier.CREATOR.createFromParcel(in) : null;
        changeType = in.readInt();
    }

    public static final Creator<UltraGroupChannelChangeTypeInfo> CREATOR = new Creator<UltraGroupChannelChangeTypeInfo>() {
        @Override
        public UltraGroupChannelChangeTypeInfo createFromParcel(Parcel in) {
            return new UltraGroupChannelChangeTypeInfo(in);
        }

        @Override
        public UltraGroupChannelChangeTypeInfo[] newArray(int size) {
            return new UltraGroupChannelChangeTypeInfo[size];
        }
    };

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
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
        dest.writeInt(changeType);
    }
}
