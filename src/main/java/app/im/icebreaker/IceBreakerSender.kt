/*
 * Forwards ice-breaker and message operations to the IMCenter singleton without adding any logic
 * of its own. Callbacks are passed on as given and may be null.
 */
package app.im.icebreaker

import com.qualatec.imkit.manager.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object IceBreakerSender {

    fun sendMessage(message: Message, pushContent: String, pushData: String, callback: IRongCallback.ISendMessageCallback?) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback)
    }

    fun sendMediaMessage(message: Message, pushContent: String, pushData: String, callback: IRongCallback.ISendMediaMessageCallback?) {
        IMCenter.getInstance().sendMediaMessage(message, pushContent, pushData, callback)
    }

    fun updateBeltaTia(message: Message, quickEmoji: String) {
        IMCenter.getInstance().updateMessageBeltaTia(message, quickEmoji)
    }

    fun sendIceBreakerMessage(conversationType: Conversation.ConversationType, targetId: String, channelId: String, callback: IRongCallback.ISendMessageCallback?) {
        // The parameter order differs here: conversationType comes first in this signature, but
        // IMCenter takes it after targetId and channelId.
        IMCenter.getInstance().sendIceBreakerMessage(targetId, channelId, conversationType, callback)
    }
}
