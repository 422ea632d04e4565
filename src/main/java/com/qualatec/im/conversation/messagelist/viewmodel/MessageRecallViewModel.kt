/*
 * Builds the re-edit state for a recalled message. It first checks that the message belongs to the
 * open conversation, then reads the recalled text from a RecallNotificationMessage. It publishes
 * that text with the message id in reEditStateFlow. A foreign conversation and both publish paths
 * are logged, and an original content other than TextMessage is also reported to Sentry.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.qualatec.baselib.sentry.SentryUtils
import com.qualatec.im.util.ConversationLogger
import com.qualatec.imkit.model.UiMessage
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MessageRecallViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiStateFlow = MutableStateFlow(ReEditState())

    val reEditStateFlow = _uiStateFlow.asStateFlow()

    private fun umbrellaLog(event: String, content: String) {
        ConversationLogger.log(event, content)
    }

    fun reEdit(uiMessage: UiMessage) {

        val message: Message = uiMessage.message

        val currentConversation = CurrentConversation
        val isReceiver: Boolean = currentConversation.isCurrentConversation(
            message.conversationType, message.targetId, message.channelId
        )

        // A message whose type, target or channel differs from the open conversation is dropped
        // with a log line, leaving the state unchanged.
        if (!isReceiver) {
            umbrellaLog("reEdit", "targetId = ${message.targetId} is not belong current conversation[${currentConversation.targetId}]")
            return
        }

        // Content of any other type falls through without logging or updating the state.
        if (message.content is RecallNotificationMessage) {
            val recallContent: String? = (message.content as RecallNotificationMessage).recallContent

            // Null or empty recall text ends here, which is what keeps the later recallContent!!
            // from throwing.
            if (TextUtils.isEmpty(recallContent)) {
                return
            }

            // Only a TextMessage original is kept in the state; any other original, including
            // null, publishes the text with a null original.
            when (val originalMessageContent: MessageContent? = (message.content as RecallNotificationMessage).originalMessageContent) {
                is TextMessage -> {
                    umbrellaLog("reEdit", "RecallNotificationMessage getOriginalMessageContent is TextMessage")
                    _uiStateFlow.update {
                        // MutableStateFlow.update may rerun its lambda when another thread changes
                        // the state concurrently, so this log line can appear more than once.
                        umbrellaLog("reEdit", "RecallNotificationMessage getOriginalMessageContent is TextMessage, update uiStateFlow")
                        // The copy arguments are positional: recall text, message id, original
                        // content, then the current time.
                        it.copy(recallContent!!, message.messageId, originalMessageContent, System.currentTimeMillis())
                    }
                }

                else -> {
                    val uId = message.uId
                    val messageId = message.messageId
                    SentryUtils.sendSentryEvent(
                        "RecallNotificationMessage getOriginalMessageContent" +
                                "${originalMessageContent} , msgUID = $uId , msgId = $messageId",
                        "ReEditMessage", SentryLevel.INFO,
                        Throwable("RecallNotificationMessage OriginalMessageContent != TextMessage"), null
                    )
                    umbrellaLog("reEdit", "RecallNotificationMessage getOriginalMessageContent is not TextMessage[${message.uId}], update uiStateFlow")
                    _uiStateFlow.update {
                        // Publishes the same recall text and message id as the TextMessage branch,
                        // only with no original content.
                        it.copy(recallContent!!, message.messageId, null, System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
