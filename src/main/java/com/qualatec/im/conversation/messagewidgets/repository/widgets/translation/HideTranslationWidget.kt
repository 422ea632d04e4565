/*
 * Hides a message's shown translation by clearing it both from the in-memory UiMessage and from
 * the extra stored through RongCoreClient. canHideTranslation, reached through isAvailable, offers
 * the action only for non-encrypted, non-cluster messages whose content type passes
 * hasTranslatableContent and whose extra has isShowTranslateContent set. execute caches the
 * selection in EvmeZaRepository, rewrites the extra with the flag cleared and the text emptied,
 * and persists it. It returns its one state as a single-element flow.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.translation

import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.EvmeZaRepository
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyListMessage
import io.rong.message.ReplyMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

open class HideTranslationWidget : MessageWidget {
    private suspend fun canHideTranslation(message: UiMessage): Boolean {
        // 秘信消息不支持翻译
        val isEncrypted = (message.message.conversationType == Conversation.ConversationType.ENCRYPTED)
        // Encrypted conversations and clusters are rejected before the extra is deserialized.
        if (isEncrypted || (message is MessageCluster)) {
            return false
        }
        val model = MessageExtraUtils.deserializeExtraModel(message.message.extra)
        return hasTranslatableContent(message) && model.isShowTranslateContent
    }

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return canHideTranslation(uiMessage)
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_message_long_click_action_hide_translate
    }

    override fun getTitleRes(): Int {
        return R.string.rc_dialog_item_message_translate_hide
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        if (selectedMessages.isEmpty() || selectedMessages.size > 1) {
            // As in the other translation widgets, only a single selected message is accepted;
            // otherwise nothing is cached or changed.
            return flowOf(ErrorMessage(-1))
        }
        // The selection is cached in EvmeZaRepository before its extra is rewritten below.
        EvmeZaRepository.setCachedMessages(selectedMessages)

        // The order matters: the extra is deserialized, edited and reserialized onto the message
        // before setMessageExtra runs, so the stored extra matches the in-memory one.
        val model: ExtraModel = MessageExtraUtils.deserializeExtraModel(
            selectedMessages[0].message.extra
        )
        model.isShowTranslateContent = false
        model.translateContent = ""
        selectedMessages[0].message.extra = (MessageExtraUtils.serializeExtraModel(model))
        // translateString is cleared too, because TranslateWidget.getTranslatedText returns it
        // before it ever looks at the extra.
        selectedMessages[0].translateString = (null)
        // No callback is passed, so the success state returned below does not depend on the
        // outcome of this store.
        RongCoreClient.getInstance().setMessageExtra(
            selectedMessages[0].message.messageId, selectedMessages[0].message.extra, null
        )
        return flowOf(SuccessMessage(true, -1))
    }

    /**
     * Accepts the same ten content types that CopyTranslationWidget lists, voice and media
     * messages included.
     */
    fun hasTranslatableContent(uiMessage: UiMessage): Boolean {
        val content = uiMessage.message.content
        return ((content is TextMessage) || (content is ReferenceMessage) || (content is HQVoiceMessage) || (content is VoiceMessage) || (content is ImageMessage) || (content is SightMessage) || (content is TemplateMessage) || (content is ReplyButtonMessage) || (content is ReplyListMessage) || (content is ReplyMessage))
    }

    override fun priority(): Int {
        return 16
    }
}
