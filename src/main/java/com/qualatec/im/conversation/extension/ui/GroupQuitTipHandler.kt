/*
 * Shows the quit-group tip with the member state value, but only in group conversations.
 */
package com.qualatec.im.conversation.extension.ui

import app.conversation.state.CurrentConversation
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberState
import intent.GroupTipEvent
import io.rong.imlib.model.Conversation

class GroupQuitTipHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(memberState: MemberState) {
        Logger.get().d("ExtensionViewWrapper", "isInGroup:"+memberState+" ,ConversationType:"+ CurrentConversation.type)
        // Logging comes before this check, so version-zero states are still logged but send no
        // tip.
        if (memberState.version == 0L) return
        if (CurrentConversation.type == Conversation.ConversationType.GROUP) {
            wrapper.sendIntent(GroupTipEvent(memberState.value, R.string.quit_group_text_tip))
        }
    }
}
