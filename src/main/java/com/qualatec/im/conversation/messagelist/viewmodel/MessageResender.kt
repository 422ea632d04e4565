package com.qualatec.im.conversation.messagelist.viewmodel

import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import cluster.MediaMessageOperator
import cluster.MessageCluster
import app.encryption.EncryptionManager
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.SendMessageOption
import io.rong.message.MediaMessageContent
import io.rong.message.ReferenceMessage

class MessageResender {
    fun resend(uiMessage: UiMessage) {
        // Clusters resend through MediaMessageOperator. Any other UiMessage must carry a message,
        // or !! throws.
        if (uiMessage is MessageCluster) {
            MediaMessageOperator.resend(uiMessage)
        } else {
            val message = uiMessage.getMessage()
            resendMessage(message!!)
        }
    }
    
    private fun resendMessage(message: Message) {
        // In encrypted conversations, a missing session or encStatus 5 drops the resend without
        // notice.
        if (message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            val session =
                EncryptionManager.getInstance().getEncryptedSession(message.targetId)
            if (session == null || session.encStatus == 5) {
                return
            }
        }
        
        val sendMessageOption = SendMessageOption()
        sendMessageOption.setResend(true)
        
        val content = message.content
        // Location and reference content are checked before MediaMessageContent, so they keep
        // their own paths even if they extend it.
        when (content) {
            is LocationMessage -> {
                IMCenter.getInstance().sendLocationMessage(
                    message,
                    null,
                    null,
                    sendMessageOption,
                    null
                )
            }
            is ReferenceMessage -> {
                IMCenter.getInstance().sendMessage(
                    message,
                    null,
                    null,
                    sendMessageOption,
                    null,
                    true
                )
            }
            is MediaMessageContent -> {
                IMCenter.getInstance().sendMediaMessage(
                    message,
                    null,
                    null,
                    sendMessageOption,
                    null,
                    true
                )
            }
            else -> {
                IMCenter.getInstance().sendMessage(
                    message,
                    null,
                    null,
                    sendMessageOption,
                    null,
                    true
                )
            }
        }
    }
}
