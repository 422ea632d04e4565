package com.qualatec.im.conversation.extension.uistate

import blocklist.BlockGetItemReq
import app.conversation.state.CurrentConversation
import imservice.ImManagerProvider

object UserBlockChecker {
    /**
     * Returns [oldShowState], except that it is false when the target of the current conversation is blocked.
     */
    fun shouldShowWhenNotBlocked(oldShowState: Boolean): Boolean {
        // A state that is already hidden stays hidden without a block lookup.
        if (!oldShowState) {
            return false
        }
        var userBlock = false
        // A null result or a null isBlock leaves userBlock false, so the target counts as not
        // blocked.
        ImManagerProvider.getChatManager().getBlock(
            BlockGetItemReq(CurrentConversation.targetId)
        ).addCallback { result ->
            userBlock = result.getValue()?.isBlock == true
        }
        return !userBlock
    }
}
