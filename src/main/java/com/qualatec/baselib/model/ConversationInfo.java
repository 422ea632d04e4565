/*
 * Holds the three values that identify a conversation: channel id, the IM library's conversation
 * type, and target id. They are plain mutable fields that start null and are set independently,
 * with no validation.
 */
package com.qualatec.baselib.model;

import io.rong.imlib.model.Conversation;

public class ConversationInfo {
    private String mChannelId;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    public String getChannelId() {
        return mChannelId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.mConversationType = conversationType;
    }

    public void setTargetId(String targetId) {
        this.mTargetId = targetId;
    }
}
