/*
 * Implements the copy action for a single chat message. isAvailable decides whether copy is
 * offered, and execute takes text from the message content and puts it on the system clipboard.
 * Both recognise the same textual content types; isAvailable also accepts images and sight
 * messages that carry a comment. execute returns a one-element flow holding either
 * ErrorMessage(-1) or a SuccessMessage with the copy string resource, after reporting the outcome
 * to DeleteTracker.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.chat.util2.MessageUtils
import app.hook.SafeInvoker
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import app.util5.AppContext
import cluster.MessageCluster
import tracking.DeleteTracker
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageContentConvert
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.ReferenceMessage
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyListMessage
import io.rong.message.ReplyMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CopyWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Clusters and messages that failed or are still pending never offer copy.
        if (uiMessage is MessageCluster || MessageUtils.isSendFailedOrPending(uiMessage)) {
            return false
        }
        // Images and sight messages are checked before the textual test, which they would fail;
        // they qualify only when MessageUtils.hasComment finds a comment.
        if (uiMessage.message.content is ImageMessage || 
            uiMessage.message.content is SightMessage) {
            return MessageUtils.hasComment(uiMessage.message)
        }
        // Destruct messages are excluded even when their content type is textual.
        return !uiMessage.message.content.isDestruct && isTextualContent(uiMessage.message.content)
    }

    override fun priority(): Int {
        return 4
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Only exactly one selected message is copied; zero, two or more give ErrorMessage(-1)
        // without touching the clipboard.
        if (selectedMessages.isEmpty() || selectedMessages.size > 1) {
            return flowOf(ErrorMessage(-1))
        }

        val uiMessage = selectedMessages[0]
        val message = uiMessage.message
        // The clipboard is fetched before the content check, so it is obtained even when nothing
        // gets copied.
        val cm = SafeInvoker.safeGetSystemService(AppContext.getInstance().application, Context.CLIPBOARD_SERVICE) as ClipboardManager
        var copyText: String? = ""
        // The first matching type wins, and content of any other type leaves copyText empty.
        // Template and interactive contents join their parts with newlines.
        when (message.content) {
            is TextMessage -> {
                copyText = (message.content as TextMessage).content
            }
            is ReferenceMessage -> {
                copyText = (message.content as ReferenceMessage).editSendText
            }
            is TemplateMessage -> {
                copyText = (message.content as TemplateMessage).template?.getSpliceContent("\n")
            }
            is ReplyListMessage -> {
                copyText = (message.content as ReplyListMessage).interactive?.getSpliceContent("\n")
            }
            is ReplyButtonMessage -> {
                copyText = (message.content as ReplyButtonMessage).interactive?.getSpliceContent("\n")
            }
            is MediaMessageContent -> {
                copyText = MessageUtils.getMediaCommentText(message.content, null, true)
            }
            is ReplyMessage -> {
                copyText = (message.content as ReplyMessage).summary
            }
        }
        
        // Tracking runs before the empty check; its first argument is true when nothing was found,
        // so failed copies are reported too.
        DeleteTracker.track(TextUtils.isEmpty(copyText), uiMessage, "copy", "talk_list", false, false, "")
        
        if (TextUtils.isEmpty(copyText)) {
            return flowOf(ErrorMessage(-1))
        } else {
            // The clipboard receives the text after convertMessageContent has processed it with
            // the message, not the raw field value.
            copyText = MessageContentConvert.convertMessageContent(message, copyText)
            cm.setText(copyText)
            return flowOf(SuccessMessage(R.string.copy_string))
        }
    }

    /**
     * Lists the six content types that isAvailable treats as copyable text; they match the
     * non-media branches of execute.
     */
    fun isTextualContent(messageContent: MessageContent): Boolean {
        return messageContent is TextMessage || 
               messageContent is ReferenceMessage || 
               messageContent is TemplateMessage || 
               messageContent is ReplyButtonMessage || 
               messageContent is ReplyListMessage || 
               messageContent is ReplyMessage
    }

    override fun getIconRes(): Int =
        R.drawable.common_business_ic_title_edit_copy
    override fun getTitleRes(): Int =
        R.string.rc_dialog_item_message_copy
}
