package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conversation named by its type, target id and channel id, as tag and top calls take it.
 */
public class ConversationIdentifier implements Parcelable {
    private Conversation.ConversationType type;
    private String targetId;
    private String channelId;

    public ConversationIdentifier() {
    }

    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        ConversationIdentifier identifier = new ConversationIdentifier();
        identifier.type = type;
        identifier.targetId = targetId;
        identifier.channelId = channelId == null ? "" : channelId;
        return identifier;
    }

    protected ConversationIdentifier(Parcel in) {
        String typeName = in.readString();
        type = typeName == null ? null : Conversation.ConversationType.valueOf(typeName);
        targetId = in.readString();
        channelId = in.readString();
    }

    public static final Creator<ConversationIdentifier> CREATOR = new Creator<ConversationIdentifier>() {
        @Override
        public ConversationIdentifier createFromParcel(Parcel in) {
            return new ConversationIdentifier(in);
        }

        @Override
        public ConversationIdentifier[] newArray(int size) {
            return new ConversationIdentifier[size];
        }
    };

    public Conversation.ConversationType getType() {
        return type;
    }

    public void setType(Conversation.ConversationType type) {
        this.type = type;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeString(targetId);
        dest.writeString(channelId);
    }
}
