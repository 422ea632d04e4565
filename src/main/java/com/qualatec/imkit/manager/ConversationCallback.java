/*
 * Declares one listener method per conversation event, each keyed by conversation type, target id
 * and channel id, carrying the sent content or draft text where given, plus a method receiving a
 * Rong IM client error code.
 */
package com.qualatec.imkit.manager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

public interface ConversationCallback {
    void onConversationTop(Conversation.ConversationType type, String targetId, String channelId);

    void onConversationRemoved(Conversation.ConversationType type, String targetId, String channelId);

    public void onMessageSent(Conversation.ConversationType type, String targetId, String channelId, MessageContent content);

    public void onConversationRead(Conversation.ConversationType type, String targetId, String channelId);
    public void onConversationDraft(Conversation.ConversationType type, String targetId, String channelId,String content);

    public void onError(RongIMClient.ErrorCode errorCode);

}
