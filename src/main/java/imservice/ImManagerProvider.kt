/*
 * Process-wide registry that keeps one instance of each manager type in a single private
 * ImManagerHolder. Each setter replaces the earlier reference. Each getter asserts non-null, so a
 * getter called before its setter throws.
 */
package imservice

import app.broadcast2.BroadcastApi
import app.organization.OrganizationStatusSource
import app.privatechat.PrivateChatManager
import broadcast2.BroadcastRepository
import chat.ChatManager

object ImManagerProvider {
    private val holder = ImManagerHolder()

    fun setChatManager(manager: ChatManager) {
        holder.chatManager = manager
    }

    fun getChatManager(): ChatManager {
        // Throws NullPointerException if setChatManager has not run yet; the other getters behave
        // the same way.
        return holder.chatManager!!
    }

    fun setConversationManager(manager: BroadcastRepository) {
        holder.conversationManager = manager
    }

    fun getConversationManager(): BroadcastRepository {
        return holder.conversationManager!!
    }

    fun setTopicManager(manager: BroadcastApi) {
        holder.topicManager = manager
    }

    fun getTopicManager(): BroadcastApi {
        return holder.topicManager!!
    }

    fun setGroupManager(manager: OrganizationStatusSource) {
        holder.groupManager = manager
    }

    fun getGroupManager(): OrganizationStatusSource {
        return holder.groupManager!!
    }

    fun setMediaManager(manager: PrivateChatManager) {
        holder.mediaManager = manager
    }
}
