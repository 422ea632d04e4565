package com.qualatec.im.conversation.extension.uistate

import blocklist.BlockGetItemReq
import app.conversation.state.CurrentConversation
import imservice.ImManagerProvider

object UserBlockChecker {
    /**
     * Returns [oldShowState], except that it is false when the target of the current conversation is blocked.
     */
    suspend fun shouldShowWhenNotBlocked(oldShowState: Boolean): Boolean {
        // A state that is already hidden stays hidden without a block lookup.
        if (!oldShowState) {
            return false
        }
        // A null result or a null isBlock leaves userBlock false, so the target counts as not
        // blocked. The lookup is awaited, so the result is known before returning.
        val result = ImManagerProvider.getChatManager().getBlock(
            BlockGetItemReq(CurrentConversation.targetId)
        ).await()
        val userBlock = result.getValue()?.isBlock == true
        return !userBlock
    }
}
