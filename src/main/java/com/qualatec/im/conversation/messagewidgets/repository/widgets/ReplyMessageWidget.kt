/*
 * Decides whether the reply action is offered for a chat message, and supplies its icon, title and
 * priority to the message-action list. isAvailable first runs the checks that apply to any
 * message: verification-code messages, the reply feature switch, clustered messages, unsent
 * messages and the official-account state. It then runs the per-message checks on conversation
 * type and on content type through isReplyable. execute does no work of its own and only emits one
 * SuccessMessage.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.chat.util2.MessageUtils
import app.conversation.state.CurrentConversation
import app.im.IMInfoManager
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.BeemShareGifMessage
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.im.message.StickerMessage
import com.qualatec.protocol.im.message.contact.ContactMessage
import com.qualatec.protocol.im.message.contact.NewContactMessage
import com.qualatec.protocol.im.message.contact.OfficialCardMessage
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import com.qualatec.protocol.im.message.poll.BeemPollMessage
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyListMessage
import io.rong.message.ReplyMessage
import io.rong.message.RichContentMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ReplyMessageWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // The conditions are evaluated left to right and stop at the first false, so isReplyable
        // runs only when every earlier check has passed.
        return !VerCodeChecker.isVerCodeMessage(uiMessage)
                && IMInfoManager.getInstance().isReplyEnabled()
                && uiMessage !is MessageCluster
                && !MessageUtils.isSendFailedOrPending(uiMessage)
                && CurrentConversation.instance.isOfficialAccountActive()
                && uiMessage.message.run {
            // Messages in encrypted conversations are never replyable, whatever their content
            // type.
            conversationType != Conversation.ConversationType.ENCRYPTED && isReplyable(this)
        }
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_replay

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_reply

    /**
     * Returns 1, whereas SaveMessageWidget returns 5.
     */
    override fun priority(): Int = 1

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Emits a single SuccessMessage carrying -1 and then completes; SaveMessageWidget also
        // passes -1 for its catch-all error.
        return flowOf(SuccessMessage(-1))
    }

    /**
     * Snap messages are rejected before the content check. Any content class not listed, for
     * example an unlisted custom message type, falls to else and returns false.
     */
    fun isReplyable(message: Message): Boolean {
        return !MessageUtils.isSnapMessage(message) && when (message.content) {
            is TextMessage,
            is ImageMessage,
            is FileMessage,
            is BeemShareFileMessage,
            is RichContentMessage,
            is ReferenceMessage,
            is SightMessage,
            is HQVoiceMessage,
            is BeemPollMessage,
            is ContactMessage,
            is NewContactMessage,
            is LocationMessage,
            is MeetingInviteMessage,
            is GIFMessage,
            is BeemShareGifMessage,
            is StickerMessage,
            is BeemDocsFileMessage,
            is ReplyButtonMessage,
            is TextMessage,
            is ReplyListMessage,
            is TemplateMessage,
            is ReplyMessage,
            is OfficialCardMessage,
            -> true
            else -> false
        }
    }
}
