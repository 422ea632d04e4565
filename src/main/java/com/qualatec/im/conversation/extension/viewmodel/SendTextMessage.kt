/*
 * Builds one message from typed text, sends it, then resets the input bar through partial changes.
 * The content comes from buildShimoDocsMessage when that returns non-null, or else from a
 * TextMessage whose extras are picked by the kind of text. The message is addressed from
 * CurrentConversation and shown to plugin listeners. It is wrapped with any pending reference and
 * sent through IceBreakerSender. Afterwards the pending reference is cleared, group flag bits 0x2
 * and 0x4 are dropped, and three changes are emitted in order.
 */
package com.qualatec.im.conversation.extension.viewmodel

import android.text.TextUtils
import app.util5.AppContext
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.imkit.manager.ReferMessageHelper
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import app.conversation.state.CurrentConversation
import app.im.icebreaker.IceBreakerSender
import app.conversation.input.ClearTextInputAction
import app.conversation.input.ContainerStyleChange
import app.conversation.input.PartialChange
import app.conversation.input.ReferenceMessageAction
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.channels.ProducerScope
import app.markdown.MarkdownRenderer
import plugin.PluginRegistry
import app.chat.util2.StickerUtils

internal class SendTextMessage(
    private val text: String,
    private val model: ExtensionViewModel,
    private val url: String,
    private val title: String,
    private val description: String,
    private val logo: String
) {
    suspend fun sendTo(channel: ProducerScope<PartialChange>) {
        // Empty text returns before anything is built or emitted, so the input is left untouched.
        if (TextUtils.isEmpty(text)) return

        val application = AppContext.getInstance().getApplication()
        val existingContent = model.buildShimoDocsMessage(application, text)

        val messageContent = if (existingContent != null) existingContent else {
            // The body is trimmed, but the checks below still test the untrimmed text.
            val textContent = TextMessage.obtain(text.trim())
            val extraModel = ExtraModel()

            // extraModel is handed in here, and this same object is serialized by whichever branch
            // below runs. The returned flag only decides the last branch.
            val isLinkMessage = model.applyLinkInfo(
                text, url, title, description, logo, extraModel
            )

            // Only one rule applies. Emoji-only text takes priority over markdown escaping, which
            // takes priority over a plain link. If none of them match, no extra is attached.
            if (StickerUtils.isEmojiOnly(text)) {
                extraModel.setFullEmoji(true)
                textContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel))
            } else if (MarkdownRenderer.needsEscaping(text)) {
                extraModel.setMdVer(1)
                textContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel))
            } else if (isLinkMessage) {
                textContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel))
            }

            textContent
        }

        val currentConversation = CurrentConversation
        val conversationType = currentConversation.type
        val targetId = currentConversation.targetId
        val channelId = currentConversation.channelId
        val conversationTitle = currentConversation.title

        val message = Message.obtain(targetId, conversationType, channelId, messageContent)

        val listeners = PluginRegistry.getInstance().getPluginListeners()
        if (listeners.size > 0) {
            for (listener in PluginRegistry.getInstance().getPluginListeners()) {
                listener.onMessageCreated(message)
            }
        }

        if (ReferenceMessageManager.getInstance().getReferenceMessage() != null) {
            model.wrapReferenceMessage(message)
        }

        if (conversationType.value == Conversation.ConversationType.GROUP.value) {
            MessageExtraUtils.attachConversationTitle(message.content, conversationTitle)
        }

        if (existingContent != null) {
            ReferMessageHelper.sendReferMessage(message)
        }

        IceBreakerSender.sendMessage(message, "", "", null)

        ReferenceMessageManager.getInstance().clearReferenceMessage(
            CurrentConversation.channelId,
            CurrentConversation.targetId,
            CurrentConversation.type
        )

        // Example: groupFlags 0x7 becomes 0x1. Both clears must come before inputBarBackground
        // reads the flags for the close marker.
        model.groupFlags = model.groupFlags and 0x2.inv()

        model.groupFlags = model.groupFlags and 0x4.inv()

        channel.trySend(ContainerStyleChange.ResetContainerStyle)

        val marker = model.inputBarBackground(model.groupFlags)
        channel.trySend(ReferenceMessageAction.CloseReferenceMessageView(marker))

        channel.trySend(ClearTextInputAction.ClearInputText)
    }
}
