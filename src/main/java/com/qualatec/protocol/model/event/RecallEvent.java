/*
 * Holds one recall: the conversation as type, target id and channel id, the recalled message's
 * local int id and uid, and a RecallNotificationMessage. Every field is set in the constructor and
 * only read afterwards.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

public class RecallEvent {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String mChannelId;
    private int messageId;
    private String messageUid;
    private RecallNotificationMessage message;

    public RecallEvent(Conversation.ConversationType conversationType,
                       String targetId, String channelId, int messageId,
                       String messageUid, RecallNotificationMessage message) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.mChannelId = channelId;
        this.messageId = messageId;
        this.messageUid = messageUid;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints every field, with the notification shown through its own toString.
        return "RecallEvent{" +
                "conversationType=" + conversationType +
                ", targetId='" + targetId + '\'' +
                ", mChannelId='" + mChannelId + '\'' +
                ", messageId=" + messageId +
                ", messageUid='" + messageUid + '\'' +
                ", message=" + message +
                '}';
    }

    public String getChannelId() {
        return mChannelId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessageUid() {
        return messageUid;
    }

    /**
     * Returns message content, not a Message as the other events' getMessage does, so conversation
     * details must come from the getters here.
     */
    public RecallNotificationMessage getRecallNotificationMessage() {
        return message;
    }

    public String getTargetId() {
        return targetId;
    }
}
