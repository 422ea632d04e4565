/*
 * Wraps a Message and reads its channel, conversation type, id and target afresh on each call. The
 * getters therefore follow any later changes to that Message, and they throw NullPointerException
 * if it was null.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class InsertEvent {
    private Message message;

    public InsertEvent(Message insertMessage) {
        this.message = insertMessage;
    }

    public String getChannelId() {
        return message.getChannelId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Message getMessage() {
        return message;
    }
}
