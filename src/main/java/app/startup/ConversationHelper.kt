/*
 * Read-only shortcuts into MessageModuleRegistry for the current chat page. Each one falls back to
 * -1 or an empty list when its registry entry is null.
 */
package app.startup

import chat.state.MessageModuleRegistry
import com.qualatec.imkit.model.UiMessage

/**
 * 获取当前聊天页数据的快速入口。
 */
object ConversationHelper {
    /**
     * 获取当前聊天页第一个可见位置，无数据时返回 -1。
     */
    fun getFirstVisiblePosition(): Int {
        return MessageModuleRegistry.scrollNotifier?.firstVisiblePosition ?: -1
    }

    /**
     * 获取当前聊天页最后一个可见位置，无数据时返回 -1。
     */
    fun getTotalCount(): Int {
        // Returns the scroll notifier's lastVisiblePosition, or -1 when no notifier is registered.
        return MessageModuleRegistry.scrollNotifier?.lastVisiblePosition ?: -1
    }

    /**
     * 获取当前聊天页消息列表，无数据时返回空列表。
     */
    fun getCurrentMessages(): List<UiMessage> {
        // Returns an empty list when no query implementation is registered.
        return MessageModuleRegistry.queryMessageImpl?.getAllMessages() ?: emptyList()
    }
}
