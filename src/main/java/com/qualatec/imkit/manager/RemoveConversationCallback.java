package com.qualatec.imkit.manager;

import io.rong.imlib.x5_2;

/**
 * Second step of clearConversation. After the history is cleaned, the conversation is removed
 * using the ids kept by the first step. An error ends the chain.
 */
public class RemoveConversationCallback extends x5_2.q_2 {
    public final ConversationCleanCallback conversationCleanCallback;
    public RemoveConversationCallback(ConversationCleanCallback conversationCleanCallback) {
        this.conversationCleanCallback = conversationCleanCallback;
    }

    @Override
    public void onError(x5_2.k_2 errorCode) {

    }

    @Override
    public void onSuccess() {
        IMCenter.getInstance().removeConversation(conversationCleanCallback.conversationType, conversationCleanCallback.targetId, conversationCleanCallback.channelId, new RemoveConversationResultCallback(this));
    }
}
