/*
 * The first of three chained callbacks started by ImManager.clearConversation. After the
 * conversation lookup succeeds, it cleans the conversation's history, and
 * RemoveConversationCallback then removes the conversation itself.
 */
package com.qualatec.imkit.manager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.IRongCoreCallback;

public class ConversationCleanCallback extends IRongCoreCallback.ResultCallback<Conversation> {
    public final ImManager imManager;
    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final String channelId;


    public ConversationCleanCallback(ImManager imManager, Conversation.ConversationType type, String targetId, String channelId) {
        this.imManager = imManager;
        this.conversationType = type;
        this.targetId = targetId;
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // The looked-up Conversation is not read. The stored type, target and channel drive the
        // cleanup, and passing this callback on lets the next step reach them. An error stops the
        // chain with no further call.
        IMCenter.getInstance().cleanHistoryMessages(conversationType, targetId, channelId, 0L, false, new RemoveConversationCallback(this));
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

    }
}
