/*
 * Turns a member block state into a tip event, using the secret-chat text for encrypted
 * conversations and the unblock text for all others.
 */
package com.qualatec.im.conversation.extension.ui

import app.conversation.state.CurrentConversation
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberState
import intent.ShowTipEvent
import io.rong.imlib.model.Conversation

class BlockStatusHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(memberState: MemberState) {
        // A state with version zero sends no tip and is not logged.
        if (memberState.version == 0L) return
        Logger.get().d("ExtensionViewWrapper", "isBlock:"+memberState)
        val tip = if (CurrentConversation.type == Conversation.ConversationType.ENCRYPTED) {
            R.string.secret_chat_block
        } else {
            R.string.kit_unblock
        }
        wrapper.sendIntent(ShowTipEvent(memberState.value, tip))
    }
}
