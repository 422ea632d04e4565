package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.chat.util2.MessageUtils
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.StickerMessage
import io.rong.imlib.model.Conversation
import io.rong.message.GIFMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class StickerAddWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Checks run top to bottom. Verification-code messages, E2EE and ENCRYPTED conversations,
        // clusters, failed or pending sends and snap messages are all rejected before the content
        // type is read, so a GIF in an encrypted chat gives false.
        return when {
            VerCodeChecker.isVerCodeMessage(uiMessage) -> false
            uiMessage.message.conversationType == Conversation.ConversationType.E2EE -> false
            uiMessage.message.conversationType == Conversation.ConversationType.ENCRYPTED -> false
            uiMessage is MessageCluster -> false
            MessageUtils.isSendFailedOrPending(uiMessage) -> false
            MessageUtils.isSnapMessage(uiMessage.message) -> false
            uiMessage.message.content is StickerMessage -> true
            uiMessage.message.content is GIFMessage -> true
            else -> false
        }
    }

    override fun priority(): Int {
        return 0
    }

    /**
     * Ignores the selection and emits a single SuccessMessage(-1).
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flowOf(SuccessMessage(-1))
    }

    override fun getIconRes(): Int =
        R.drawable.common_business_ic_title_edit_add_reaction
    override fun getTitleRes(): Int =
        R.string.rc_dialog_item_sticker_message_add
}
