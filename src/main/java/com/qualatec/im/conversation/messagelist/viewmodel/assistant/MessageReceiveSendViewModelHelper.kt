package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import app.conversation.state.CurrentConversation
import chat.position.LoadCompleteType
import chat.state.MessageModuleRegistry
import cluster.MessageCluster
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptCancelMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.interf.OnReceiveMessageListener
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage
import com.qualatec.protocol.im.message.lastseen.BeemLastSeenMessage
import com.qualatec.protocol.im.message.robot.BeemRobotExpNotifyMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.VoiceMessage
import message.callback.MessageHost
import message.callback.MessageReceiveCallback

/**
 * Turns the IM events of the open conversation into list updates of the message list: received
 * messages (onReceived) and the send / media-send progress of own messages (onSendMessage,
 * onSendMediaMessage). Messages of other conversations are ignored.
 */
class MessageReceiveSendViewModelHelper(
    private val host: MessageHost,
    private val callback: MessageReceiveCallback
) : MessageEventListener, OnReceiveMessageListener {

    private val TAG = "ML_ReceiveSend"

    /** Ids of own messages whose first send event has been handed on in this conversation. */
    private val reportedSendIds = HashSet<Int>()

    fun registerListeners() {
        BaseIM.getInstance().addMessageEventListener(this)
        IMCenter.getInstance().addOnReceiveMessageListener(this)
    }

    fun unregisterListeners() {
        BaseIM.getInstance().removeMessageEventListener(this)
        IMCenter.getInstance().removeOnReceiveMessageListener(this)
    }

    /** Forgets the send state of the previous conversation. */
    fun reset() {
        reportedSendIds.clear()
    }

    override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean) {
        if (!CurrentConversation.isCurrentMessage(message) || isHiddenContent(message)) {
            return
        }
        val uiMessage = UiMessageUtil.wrapForTalkList(message)
        if (0 == left && !hasPackage && message.content is HQVoiceMessage) {
            // A voice message that arrives on its own is ready to play
            uiMessage.setState(State.PROGRESS)
        }
        val atBottom = MessageModuleRegistry.scrollNotifier?.atBottom == true
        callback.onReceiveMessage(
            CurrentConversation.getMessageKey(message),
            atBottom,
            uiMessage,
            LoadCompleteType.RECEIVED_MESSAGE
        )
    }

    override fun onSendMessage(event: SendEvent) {
        val message = event.message ?: return
        if (!isOwnConversationMessage(message)) return
        val (uiMessage, position, isNew) = findOrWrap(message)
        when (event.event) {
            0 -> {
                message.sentTime = message.sentTime - RongIMClient.getInstance().deltaTime
                uiMessage.setState(State.PROGRESS)
            }
            1 -> uiMessage.setState(State.NORMAL)
            2 -> {
                message.sentTime = message.sentTime - RongIMClient.getInstance().deltaTime
                uiMessage.setState(State.ERROR)
            }
        }
        uiMessage.setMessage(message)
        Logger.get().d(TAG, "onSendMessage event=${event.event} new=$isNew id=${message.messageId}")
        dispatchSend(message, uiMessage, event, null, isNew, position)
    }

    override fun onSendMediaMessage(event: SendMediaEvent) {
        val message = event.message ?: return
        if (!isOwnConversationMessage(message)) return
        val store = MessageModuleRegistry.queryMessageImpl
        val index = store?.indexOfMessage(message.messageId) ?: -1
        val originalSentTime = (if (index >= 0) store?.getMessageAt(index) else null)?.message?.sentTime ?: 0L
        val (uiMessage, position, isNew) = findOrWrap(message)
        if (uiMessage is MessageCluster) {
            // A cluster row only redraws; its members carry their own state
            dispatchSend(message, uiMessage, null, event, false, position)
            return
        }

        when (event.event) {
            0 -> {
                message.sentTime = message.sentTime - RongIMClient.getInstance().deltaTime
                uiMessage.setState(State.PROGRESS)
            }
            1 -> {
                uiMessage.setState(State.SUCCESS)
                val content = message.content
                uiMessage.setProgress(if (content is HQVoiceMessage || content is VoiceMessage) 0 else 100)
            }
            2 -> {
                if (0L != originalSentTime) {
                    message.sentTime = originalSentTime
                }
                uiMessage.setState(State.PROGRESS)
                uiMessage.setProgress(event.progress)
            }
            3 -> {
                message.sentTime = message.sentTime - RongIMClient.getInstance().deltaTime
                uiMessage.setState(State.ERROR)
            }
            4 -> {
                message.sentTime = message.sentTime - RongIMClient.getInstance().deltaTime
                uiMessage.setState(State.CANCEL)
            }
        }
        uiMessage.setMessage(message)
        dispatchSend(message, uiMessage, null, event, isNew, position)
    }

    /**
     * A message not yet in the list is a new row (SEND_MESSAGE, appended at the end); one already
     * there redraws its row (REFRESH_LIMIT_ITEM at its position).
     */
    private fun dispatchSend(
        message: Message,
        uiMessage: UiMessage,
        sendEvent: SendEvent?,
        sendMediaEvent: SendMediaEvent?,
        isNew: Boolean,
        position: Int
    ) {
        val firstReport = reportedSendIds.add(message.messageId)
        callback.onSendMessage(
            CurrentConversation.getMessageKey(message),
            uiMessage,
            sendEvent,
            sendMediaEvent,
            isNew && firstReport,
            if (isNew) LoadCompleteType.SEND_MESSAGE else LoadCompleteType.REFRESH_LIMIT_ITEM,
            position
        )
    }

    private fun findOrWrap(message: Message): Triple<UiMessage, Int, Boolean> {
        val store = MessageModuleRegistry.queryMessageImpl
        val index = store?.indexOfMessage(message.messageId) ?: -1
        val existing = if (index >= 0) store?.getMessageAt(index) else null
        if (existing != null) {
            if (existing !is MessageCluster) {
                existing.setMessage(message)
            }
            return Triple(existing, index, false)
        }
        return Triple(UiMessageUtil.wrapForTalkList(message), store?.getCount() ?: 0, true)
    }

    private fun isOwnConversationMessage(message: Message): Boolean =
        message.messageId > 0 && CurrentConversation.isCurrentMessage(message)

    /** Status and key-exchange messages that never show as rows. */
    private fun isHiddenContent(message: Message): Boolean {
        val content = message.content
        return content is BeemLastSeenMessage || content is BeemRobotExpNotifyMessage ||
            content is QuickActionEmojiPushMessage || content is RCEncryptTerminateMessage ||
            content is RCEncryptCancelMessage || content is RCEncryptResponseMessage ||
            content is RCEncryptRequestMessage
    }
}
