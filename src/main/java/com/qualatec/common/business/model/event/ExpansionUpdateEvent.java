/*
 * Signals that a message's expansion data changed, bundling the message with the conversation
 * type, target id and channel id it belongs to.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ExpansionUpdateEvent {
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mChannelId;
    private Message mMessage;

    /**
     * The location fields are passed separately rather than read from the message, so nothing
     * checks them against it.
     */
    public ExpansionUpdateEvent(Conversation.ConversationType conversationType, String targetId,
                                String channelId, Message message) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mChannelId = channelId;
        mMessage = message;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public Message getMessage() {
        return mMessage;
    }

    public String getTargetId() {
        return mTargetId;
    }
}
