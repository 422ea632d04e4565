/*
 * Offers a forward action for messages. When executed, it collects the selected messages, clears
 * their disappearing flag, caches them under a fresh key and opens the forward screen. isAvailable
 * gates the action by message type, send state and conversation type. execute hands
 * forwardMessages to RunnableDispatch and returns at once. forwardMessages takes the source
 * conversation from CurrentConversation and the launching activity from ActivityStack. It passes
 * only the cache key through the route bundle, so the forward screen must read the messages back
 * from ForwardManager with that key.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.os.Bundle
import app.conversation.state.CurrentConversation
import app.chat.util2.MessageUtils
import app.forward.ForwardManager
import app.state3.MessageState
import app.state3.SuccessMessage
import util.ResourceUtils
import stack.ActivityStack
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.forward.model.ForwardParams
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.router.RouterUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.UUID

class ForwardMessageWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Verification-code messages are never forwardable, and this is checked before any other
        // rule.
        if (VerCodeChecker.isVerCodeMessage(uiMessage))return false
        val message = uiMessage.message
        // Only outgoing messages are filtered on send state; an incoming message passes this check
        // whatever its sentStatus is.
        if (message.messageDirection == Message.MessageDirection.SEND && (message.sentStatus == Message.SentStatus.SENDING || message.sentStatus == Message.SentStatus.CANCELED || message.sentStatus == Message.SentStatus.FAILED)) return false
        // All remaining conditions must hold: the object name must be in the isUnlistedType list,
        // the message must not be a snap message, and the conversation must be neither ENCRYPTED
        // nor E2EE, compared by their numeric values.
        return !isUnlistedType(
            message.objectName
        ) && !MessageUtils.isSnapMessage(uiMessage.message) && message.conversationType.value != Conversation.ConversationType.ENCRYPTED.value
                && message.conversationType.value != Conversation.ConversationType.E2EE.value
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_forward

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_forward

    /**
     * Forwarding runs through RunnableDispatch and is not awaited, so the flow emits
     * SuccessMessage(-1) whether or not forwardMessages later succeeds.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        RunnableDispatch.dispatchRunnable { forwardMessages(selectedMessages) }
        return flowOf(SuccessMessage(-1))
    }

    /**
     * Mutates the message content in place; the extra is re-serialized only when the disappearing
     * flag was set, and otherwise it is left untouched.
     */
    fun clearDisappearingFlag(message: Message) {
        val extraModel = MessageExtraUtils.deserializeExtraModel(message.content.extra)
        if (extraModel.isDisappearingMessage) {
            extraModel.isDisappearingMessage = false
            message.content.extra = MessageExtraUtils.serializeExtraModel(extraModel)
        }
    }

    /**
     * Returns false for each object name in the list and true for anything else, including an
     * empty name; isAvailable negates it, so only the listed types can be forwarded.
     */
    fun isUnlistedType(objName: String): Boolean {
        when (objName) {
            "UMB:WhatsAppGIFMsg",
            "UMB:WhatsAppImgMsg",
            "RC:CombineMsg",
            "BW:MtInvit",
            "UMB:WhatsAppSightMsg",
            "UMB:StickerMsg",
            "UMB:WhatsAppTxtMsg",
            "BW:Template",
            "RC:FileMsg",
            "RC:ImgTextMsg",
            "RC:ReferenceMsg",
            "UMB:WhatsAppFileMsg",
            "BW:ReplyBtn",
            "BW:ReplyClk",
            "BW:DocMsg",
            "RC:HQVCMsg",
            "BW:WPSFileMsg",
            "RC:CardMsg",
            "RC:GIFMsg",
            "RC:ImgMsg",
            "RC:LBSMsg",
            "RC:StkMsg",
            "RC:TxtMsg",
            "BW:ReplyList",
            "RC:SightMsg",
            "BW:OfficialCardMsg",
            "BW:CardMsg" -> return false
        }
        return true
    }

    fun forwardMessages(selectedMessages: List<UiMessage>) {
        val messages = ArrayList<Message>()
        for (uiMessage in selectedMessages) {
            // A cluster contributes every message it holds, in its own order; clearing the flag
            // after adding still affects the list because it holds the same Message objects.
            if (uiMessage is MessageCluster) {
                messages.addAll(uiMessage.allMessages)
                for (message in uiMessage.allMessages) {
                    clearDisappearingFlag(message)
                }
            } else {
                clearDisappearingFlag(uiMessage.message)
                messages.add(uiMessage.message)
            }
        }
        val bundle = Bundle()
        val conversation = CurrentConversation
        // Builds a fresh Conversation from the current one, passing only type, targetId and an
        // empty string, and then copies channelId onto it separately.
        val oneConversation = Conversation.obtain(conversation.type, conversation.targetId, "")
        oneConversation.channelId = conversation.channelId
        // A random UUID keys each forward, so separate forwards do not share cached messages.
        val forwardKey = UUID.randomUUID().toString()
        ForwardManager.getInstance().cachePendingMessages(forwardKey, messages)
        val forwardParams = ForwardParams.Builder()
            .setForwardType(0)
            .setForwardKey(forwardKey)
            .setFromConversation(oneConversation)
            .setCanSwitchChoiceType(true)
            .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
            .build()
        // The forward screen receives the parameters under the "params" key, while the messages
        // themselves stay in the ForwardManager cache.
        bundle.putParcelable("params", forwardParams)
        // Launches from whichever activity ActivityStack reports as current at the moment
        // forwardMessages runs.
        val currentActivity = ActivityStack.getInstance().currentActivity
        RouterUtils.routerActivityNoAnim(currentActivity, "/beem_conversation/forward/forward_new", bundle)
    }

    /**
     * Sort weight 3, the lowest value among the forward, private reply (10), more (14) and info
     * (15) widgets.
     */
    override fun priority(): Int = 3
}
