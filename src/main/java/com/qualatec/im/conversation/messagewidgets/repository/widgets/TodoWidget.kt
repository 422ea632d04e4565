/*
 * Offers a to-do action for plain text messages. isAvailable returns false for verification-code
 * messages, clusters, ENCRYPTED conversations, failed or pending sends, and whenever user chat
 * mode is on; otherwise only TextMessage content qualifies. priority() returns 12, the highest of
 * the three widgets in these files.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.chat.util2.MessageUtils
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TodoWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return when {
            VerCodeChecker.isVerCodeMessage(uiMessage) -> false
            uiMessage is MessageCluster -> false
            // Unlike StickerAddWidget, this check does not exclude E2EE conversations.
            uiMessage.message.conversationType == Conversation.ConversationType.ENCRYPTED -> false
            // This is a global setting, not a property of the message, so while it is on the
            // widget is hidden for every message.
            UserChatModeManager.getInstance().isUserChatMode() -> false
            MessageUtils.isSendFailedOrPending(uiMessage) -> false
            else -> uiMessage.message.content is TextMessage
        }
    }

    override fun priority(): Int {
        return 12
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flow {
            // The state is created but not emitted
            val s = SuccessMessage(-1)
        }
    }

    override fun getIconRes(): Int =
        R.drawable.common_business_ic_title_edit_todo

    override fun getTitleRes(): Int =
        R.string.main_more_tab_todo
}
