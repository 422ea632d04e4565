/*
 * Carries a Context, a conversation type and user info, with no message attached.
 */
package app.message.event

import android.content.Context
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

class ConversationUserEvent(
    val context: Context,
    val conversationType: Conversation.ConversationType,
    val userInfo: UserInfo
) : MessageEvent
