/*
 * Last step of clearConversation's chain. Both outcomes of removing the conversation are accepted
 * with no further action, so clearConversation's caller learns nothing of the result.
 */
package com.qualatec.imkit.manager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;

public class RemoveConversationResultCallback extends IRongCoreCallback.ResultCallback<Boolean> {
    public final RemoveConversationCallback removeConversationCallback;
    public RemoveConversationResultCallback(RemoveConversationCallback removeConversationCallback) {
        this.removeConversationCallback = removeConversationCallback;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
    }
}
