package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import java.util.HashMap;

/**
 * One message of a conversation: where it belongs (type, target, channel), who sent it, its content
 * and the ids and times the IM service gives it (messageId is the local id, UId the service's
 * unique id), with its send and receive state. It is Parcelable so that screens can hand it over in
 * an Intent (getParcelableExtra); the content travels as its own Parcelable.
 */
public class Message implements Parcelable {

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MessageDirection setValue(int code) {
            return code == 2 ? RECEIVE : SEND;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SentStatus setValue(int code) {
            for (SentStatus status : values()) {
                if (status.value == code) {
                    return status;
                }
            }
            return SENDING;
        }
    }

    /**
     * The receiver's flags for a message, one bit each: read, listened (voice), downloaded, and
     * listened-reply (the sender was told that the voice was played).
     */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private static final int DOWNLOADED = 4;
        private static final int LISTENED_REPLY = 8;

        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }

        public void setRead() {
            flag |= READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) == LISTENED;
        }

        public void setListened() {
            flag |= LISTENED;
        }

        public boolean isDownload() {
            return (flag & DOWNLOADED) == DOWNLOADED;
        }

        public void setDownload() {
            flag |= DOWNLOADED;
        }

        public boolean isListenedReply() {
            return (flag & LISTENED_REPLY) == LISTENED_REPLY;
        }

        public void setListenedReply() {
            flag |= LISTENED_REPLY;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String channelId = "";
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String UId;
    private boolean canIncludeExpansion;
    private HashMap<String, String> expansion;
    private boolean offLine;
    private MessageConfig messageConfig;
    private GroupReadReceiptInfoV2 groupReadReceiptInfoV2;
    private ReadReceiptInfo readReceiptInfo;
    private long readTime;
    private MessagePushConfig messagePushConfig;

    public Message() {
    }

    protected Message(Parcel in) {
        String type = ParcelUtils.readFromParcel(in);
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = ParcelUtils.readFromParcel(in);
        channelId = ParcelUtils.readFromParcel(in);
        Integer id = ParcelUtils.readIntFromParcel(in);
        messageId = id == null ? 0 : id;
        Integer direction = ParcelUtils.readIntFromParcel(in);
        messageDirection = direction == null ? null : MessageDirection.setValue(direction);
        senderUserId = ParcelUtils.readFromParcel(in);
        Integer received = ParcelUtils.readIntFromParcel(in);
        receivedStatus = new ReceivedStatus(received == null ? 0 : received);
        Integer sent = ParcelUtils.readIntFromParcel(in);
        sentStatus = sent == null ? null : SentStatus.setValue(sent);
        Long receivedAt = ParcelUtils.readLongFromParcel(in);
        receivedTime = receivedAt == null ? 0 : receivedAt;
        Long sentAt = ParcelUtils.readLongFromParcel(in);
        sentTime = sentAt == null ? 0 : sentAt;
        objectName = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in, MessageContent.class);
        extra = ParcelUtils.readFromParcel(in);
        UId = ParcelUtils.readFromParcel(in);
        canIncludeExpansion = in.readInt() == 1;
        java.util.Map<String, String> map = ParcelUtils.readMapFromParcel(in);
        expansion = map == null ? null : new HashMap<>(map);
        offLine = in.readInt() == 1;
        if (in.readInt() == 1) {
            messageConfig = new MessageConfig();
            messageConfig.setDisableNotification(in.readInt() == 1);
        }
        groupReadReceiptInfoV2 = ParcelUtils.readFromParcel(in, GroupReadReceiptInfoV2.class);
        Long readAt = ParcelUtils.readLongFromParcel(in);
        readTime = readAt == null ? 0 : readAt;
        readReceiptInfo = in.readInt() == 1 ? new ReadReceiptInfo() : null;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, conversationType == null ? null : conversationType.name());
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, channelId);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, messageDirection == null ? null : messageDirection.getValue());
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, receivedStatus == null ? 0 : receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, sentStatus == null ? null : sentStatus.getValue());
        ParcelUtils.writeToParcel(dest, receivedTime);
        ParcelUtils.writeToParcel(dest, sentTime);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, UId);
        dest.writeInt(canIncludeExpansion ? 1 : 0);
        ParcelUtils.writeToParcel(dest, (java.util.Map<String, String>) expansion);
        dest.writeInt(offLine ? 1 : 0);
        dest.writeInt(messageConfig == null ? 0 : 1);
        if (messageConfig != null) {
            dest.writeInt(messageConfig.isDisableNotification() ? 1 : 0);
        }
        ParcelUtils.writeToParcel(dest, groupReadReceiptInfoV2);
        ParcelUtils.writeToParcel(dest, readTime);
        dest.writeInt(readReceiptInfo == null ? 0 : 1);
    }

    public static Message obtain() {
        return new Message();
    }

    public static Message obtain(String targetId) {
        Message message = new Message();
        message.targetId = targetId;
        return message;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return obtain(targetId, type, "", content);
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, String channelId,
                                 MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.channelId = channelId == null ? "" : channelId;
        message.content = content;
        return message;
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

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    public HashMap<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public MessageConfig getMessageConfig() {
        return messageConfig;
    }

    public void setMessageConfig(MessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }

    /** The read receipts of a group message; null until some arrive. */
    public GroupReadReceiptInfoV2 getGroupReadReceiptInfoV2() {
        return groupReadReceiptInfoV2;
    }

    public void setGroupReadReceiptInfoV2(GroupReadReceiptInfoV2 groupReadReceiptInfoV2) {
        this.groupReadReceiptInfoV2 = groupReadReceiptInfoV2;
    }

    /** The read-receipt state outside group receipts; null until set. */
    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }

    /** When the peer read this message, in ms; 0 until read. */
    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /** What the receiver's push shows for this message; null for the service's default. */
    public MessagePushConfig getMessagePushConfig() {
        return messagePushConfig;
    }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) {
        this.messagePushConfig = messagePushConfig;
    }
}
