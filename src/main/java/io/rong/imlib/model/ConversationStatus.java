package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A conversation's changed settings, as the status listener hands them over. The status map holds
 * the changed settings by key: "1" is the notification setting, "2" the pin; the value "1" turns
 * the setting on (do not disturb, pinned), any other value turns it off.
 */
public class ConversationStatus implements Parcelable {
    private static final String NOTIFICATION_KEY = "1";
    private static final String TOP_KEY = "2";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String channelId = "";
    private HashMap<String, String> status = new HashMap<>();

    public ConversationStatus() {
    }

    public ConversationStatus(Parcel in) {
        this.conversationType = Conversation.ConversationType.setValue(in.readInt());
        this.targetId = in.readString();
        this.channelId = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            status.put(in.readString(), in.readString());
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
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

    public HashMap<String, String> getStatus() {
        return status;
    }

    public void setStatus(HashMap<String, String> status) {
        this.status = status;
    }

    /** Pinned when the pin entry says "1". */
    public boolean isTop() {
        return status != null && "1".equals(status.get(TOP_KEY));
    }

    /** Do not disturb when the notification entry says "1"; otherwise notify. */
    public Conversation.ConversationNotificationStatus getNotifyStatus() {
        if (status != null && "1".equals(status.get(NOTIFICATION_KEY))) {
            return Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }
        return Conversation.ConversationNotificationStatus.NOTIFY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? 0 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(channelId);
        dest.writeInt(status == null ? 0 : status.size());
        if (status != null) {
            for (java.util.Map.Entry<String, String> entry : status.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationStatus> CREATOR = new Creator<ConversationStatus>() {
        @Override
        public ConversationStatus createFromParcel(Parcel source) {
            return new ConversationStatus(source);
        }

        @Override
        public ConversationStatus[] newArray(int size) {
            return new ConversationStatus[size];
        }
    };
}
