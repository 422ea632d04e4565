/*
 * Carries a Context, a target id, a conversation type and user info for a conversation.
 */
package app.message.event

import android.content.Context
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

class TargetConversationEvent(
    val context: Context,
    val targetId: String,
    val conversationType: Conversation.ConversationType,
    val userInfo: UserInfo
) : MessageEvent
