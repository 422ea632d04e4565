/*
 * Carries one recall of a message. It holds where the recall happened (conversation type, target,
 * channel), which message was recalled (local id and uid), and the notification message that
 * replaces it. Values are fixed at construction and read back through getters, and toString lists
 * all six.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

/**
 * description: 撤回消息事件.
 */
public class RecallEvent {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String mChannelId;
    private int messageId;
    private String messageUid;
    private RecallNotificationMessage message;

    /**
     * All six values are stored as given, with no checks.
     */
    public RecallEvent(Conversation.ConversationType conversationType, String targetId,
                       String channelId, int messageId, String messageUid,
                       RecallNotificationMessage message) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.mChannelId = channelId;
        this.messageId = messageId;
        this.messageUid = messageUid;
        this.message = message;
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
     * This getter is named after the type it returns; the field it reads is simply called message.
     */
    public RecallNotificationMessage getRecallNotificationMessage() {
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The message part is printed through the notification's own toString, so that part of the
     * output depends on that class.
     */
    @Override
    public String toString() {
        return "RecallEvent{" +
                "conversationType=" + conversationType +
                ", targetId='" + targetId + '\'' +
                ", mChannelId='" + mChannelId + '\'' +
                ", messageId=" + messageId +
                ", messageUid='" + messageUid + '\'' +
                ", message=" + message +
                '}';
    }
}
