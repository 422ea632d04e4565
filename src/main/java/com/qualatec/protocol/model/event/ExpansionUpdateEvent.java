/*
 * Holds a Message whose expansion changed, with its conversation named by type, target id and
 * channel id. The four-argument constructor leaves newExpansion null, so readers must handle a
 * missing map. The five-argument constructor also keeps the given key-value map.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;

public class ExpansionUpdateEvent {
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mChannelId;
    private Message mMessage;
    /**
     * Only the five-argument constructor sets this field. The map is kept by reference and not
     * copied, so later changes by the caller show through getNewExpansion.
     */
    private Map<String, String> newExpansion;

    public ExpansionUpdateEvent(Conversation.ConversationType conversationType,
                                String targetId, String channelId, Message message) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        this.mChannelId = channelId;
        this.mMessage = message;
    }

    public ExpansionUpdateEvent(Conversation.ConversationType conversationType,
                                String targetId, String channelId, Message message, Map<String, String> newExpansion) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        this.mChannelId = channelId;
        this.mMessage = message;
        this.newExpansion = newExpansion;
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

    public Map<String, String> getNewExpansion() {
        return newExpansion;
    }

    public String getTargetId() {
        return mTargetId;
    }
}
