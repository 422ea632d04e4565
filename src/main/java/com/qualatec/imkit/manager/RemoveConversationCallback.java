/*
 * Second step of clearConversation's chain. After history cleanup succeeds, it removes the
 * conversation using the key fields stored on ConversationCleanCallback and hands itself to
 * RemoveConversationResultCallback. A cleanup error stops the chain here.
 */
package com.qualatec.imkit.manager;

import io.rong.imlib.RongIMClient;

public class RemoveConversationCallback extends RongIMClient.OperationCallback {
    public final ConversationCleanCallback conversationCleanCallback;
    public RemoveConversationCallback(ConversationCleanCallback conversationCleanCallback) {
        this.conversationCleanCallback = conversationCleanCallback;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void onSuccess() {
        IMCenter.getInstance().removeConversation(conversationCleanCallback.conversationType, conversationCleanCallback.targetId, conversationCleanCallback.channelId, new RemoveConversationResultCallback(this));
    }
}
