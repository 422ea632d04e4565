/*
 * Offers a copy action for a message's stored translation and puts that translation on the system
 * clipboard. isAvailable goes through canCopyTranslation, which admits only non-cluster,
 * non-encrypted messages of ten listed content types whose extra marks the translation as shown.
 * execute then reads the extra again and copies its translateContent. The two steps deserialize
 * message.message.extra separately, so the offer and the copy agree only while the extra stays
 * unchanged between them.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.translation

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.hook.SafeInvoker
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import app.util5.AppContext
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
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

open class CopyTranslationWidget : MessageWidget {
    private suspend fun canCopyTranslation(message: UiMessage): Boolean {
        // 秘信消息不支持翻译
        if (VerCodeChecker.isVerCodeMessage(message)) {
            return false
        }
        // Cluster messages and ENCRYPTED conversations fall through to false whatever their
        // content; every other message must still match one of the types below.
        if (!((message is MessageCluster) || (message.message.conversationType == Conversation.ConversationType.ENCRYPTED))) {
            val content = message.message.content
            if ((content is TextMessage) || (content is ReferenceMessage) || (content is HQVoiceMessage) || (content is VoiceMessage) || (content is ImageMessage) || (content is SightMessage) || (content is TemplateMessage) || (content is ReplyButtonMessage) || (content is ReplyListMessage) || (content is ReplyMessage)) {
                // Availability rests only on the isShowTranslateContent flag; an empty
                // translateContent still passes here and is rejected later in execute.
                val model = MessageExtraUtils.deserializeExtraModel(message.message.extra)
                return model.isShowTranslateContent
            }
        }
        return false
    }

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return canCopyTranslation(uiMessage)
    }

    override fun getIconRes(): Int {
        return R.drawable.common_business_ic_title_edit_copy
    }

    override fun getTitleRes(): Int {
        return R.string.rc_dialog_item_message_copy
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Exactly one message must be selected; an empty list or two or more messages give a
        // single ErrorMessage and touch nothing.
        if (selectedMessages.isEmpty() || selectedMessages.size > 1) {
            return flowOf(ErrorMessage(-1))
        }
        val messageItem = selectedMessages.get(0)
        val model: ExtraModel = MessageExtraUtils.deserializeExtraModel(messageItem.getMessage().getExtra())
        // A hidden translation or an empty text yields ErrorMessage, and the clipboard keeps its
        // previous contents.
        if (!model.isShowTranslateContent || TextUtils.isEmpty(model.getTranslateContent())) {
            return flowOf(ErrorMessage(-1))
        }
        // The cast throws if safeGetSystemService returns anything other than a ClipboardManager,
        // null included.
        val cm: ClipboardManager =
            SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setText(model.getTranslateContent())
        return flowOf(SuccessMessage(R.string.copy_string))
    }

    override fun priority(): Int {
        return 4
    }
}
