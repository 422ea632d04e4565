/*
 * Mutable store for five nullable manager references, used by ImManagerProvider. Every field
 * starts as null until set.
 */
package imservice

import app.broadcast2.BroadcastApi
import app.organization.OrganizationStatusSource
import app.privatechat.PrivateChatManager
import broadcast2.BroadcastRepository
import chat.ChatManager

class ImManagerHolder {

    var chatManager: ChatManager? = null

    var conversationManager: BroadcastRepository? = null

    var topicManager: BroadcastApi? = null

    var groupManager: OrganizationStatusSource? = null

    var mediaManager: PrivateChatManager? = null
}
