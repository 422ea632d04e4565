/*
 * Offers a message-info action that opens the read-receipt detail screen for one of the user's own
 * sent messages. isAvailable narrows the action to a single message in a settled send state, and
 * execute routes with that message as a parcelable using the application context.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.state3.SuccessMessage
import app.state3.MessageState
import app.chat.util2.MessageUtils
import app.util5.AppContext
import cluster.MessageCluster
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.E2EEDecryptingMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import router.RouteNavigator

class MessageInfoWidget : MessageWidget {

    /**
     * Shown only for a single, non-cluster message whose sender equals RongIMClient.getInstance().getCurrentUserId(). Disappearing
     * messages and content still being E2EE-decrypted are excluded.
     */
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Verification-code and disappearing messages are rejected before the remaining checks.
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) return false
        if (MessageUtils.isDisappearingMessage2(uiMessage.message)) return false
        // The sent-status test compares numeric values, so any status whose value lies between
        // SENT and READ inclusive qualifies.
        return (uiMessage !is MessageCluster)
                && (uiMessage.message.content !is E2EEDecryptingMessage)
                && uiMessage.message.sentStatus.value >= Message.SentStatus.SENT.value
                && uiMessage.message.sentStatus.value <= Message.SentStatus.READ.value
                && uiMessage.message.senderUserId == RongIMClient.getInstance().getCurrentUserId()
    }

    override fun getIconRes(): Int = R.drawable.ic_info

    override fun getTitleRes(): Int = R.string.rc_item_message_info

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // An empty selection emits success without navigating anywhere.
        if (selectedMessages.isEmpty()) {
            return flowOf(SuccessMessage(-1))
        }
        // Only the first selected message is used; any others are ignored.
        val message = selectedMessages[0]
        // SYSTEM, CHATROOM and RTC_ROOM conversations skip navigation and only log a warning; both
        // branches emit the same SuccessMessage(-1), so callers cannot tell them apart from the
        // flow.
        return if (message.message.conversationType != Conversation.ConversationType.SYSTEM && message.message.conversationType != Conversation.ConversationType.CHATROOM && message.message.conversationType != Conversation.ConversationType.RTC_ROOM) {
            RouteNavigator.getInstance().build("/restructure/conversation/group_read_receipt_detail").withParcelable("message", message.message).navigation(AppContext.getInstance().application)
            flowOf(SuccessMessage(-1))
        } else {
            Logger.get().w("MessageInfoWidget", "not support conversation type")
            flowOf(SuccessMessage(-1))
        }
    }

    /**
     * Sort weight 15, higher than the forward (3), private reply (10) and more (14) widgets.
     */
    override fun priority(): Int = 15
}
