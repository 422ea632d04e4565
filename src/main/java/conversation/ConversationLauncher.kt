/*
 * Gives a single entry point for showing a conversation by type and target id.
 */
package conversation

import androidx.fragment.app.FragmentManager
import io.rong.imlib.model.Conversation

object ConversationLauncher {

    fun showConversation(manager: FragmentManager, conversationType: Conversation.ConversationType, targetId: String) {
        // Forwards with a fixed showType of 3.
        showConversationOfType(manager, conversationType, targetId, 3)
    }

    fun showConversationOfType(
        manager: FragmentManager, conversationType: Conversation.ConversationType, targetId: String, showType: Int
    ) {
        // 目前不做任何处理
    }
}
