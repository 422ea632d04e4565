/*
 * Wraps one inserted message and reads its channel, conversation type, message id and target
 * straight from it on each call, so nothing is cached. With a null message, every getter except
 * getMessage throws NullPointerException.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class InsertEvent {

    private Message message;

    public InsertEvent(Message message) {
        this.message = message;
    }

    public String getChannelId() {
        return message.getChannelId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public Message getMessage() {
        return message;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }
}
