/*
 * Callbacks for conversation lifecycle events; each method has an empty default, so implementers
 * override only what they need.
 */
package chat.listener

import android.content.Intent

/**
 * 会话监听器
 */
interface ConversationListener {
    fun onNewConversationStart(intent: Intent?) {}

    fun onLastConversationEnd() {}

    fun onConversationCreated(intent: Intent?) {}

    fun onConversationDestroy() {}
}
