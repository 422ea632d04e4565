package com.qualatec.imkit.manager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.x1_2;

/**
 * Last step of the clear chain. Both outcomes are ignored, so clearConversation reports no result.
 */
public class RemoveConversationResultCallback extends x1_2<Boolean> {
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
