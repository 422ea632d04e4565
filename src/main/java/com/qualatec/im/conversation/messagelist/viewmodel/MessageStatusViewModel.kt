/*
 * Keeps the delivery and read marks of the open conversation's messages current. At construction
 * it starts two collectors in viewModelScope, which end when the view model is cleared. One reads
 * receipts from ReadReceiptService. The other takes delivery states from DeliverReceiptService,
 * routed through DeliveredStateCollector to onPrivateMessageDelivered or onGroupMessageDelivered.
 * Each handler ignores events for other conversations and changes the matching Message objects in
 * place. It passes them to listState.updateMessages only when at least one changed, and updates
 * nothing when the registry has no query implementation.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.state.CurrentConversation
import delivery.DeliveredState
import app.message.state.GroupMessageDeliveredState
import app.message.state.PrivateMessageDeliveredState
import chat.state.MessageModuleRegistry
import com.qualatec.im.conversation.messagelist.service.DeliverReceiptService
import com.qualatec.im.conversation.messagelist.service.ReadReceiptService
import app.message.state.PrivateReadReceiptReceivedState
import app.message.state.GroupReadReceiptReceivedState
import io.rong.imlib.model.GroupReadReceiptInfoV2
import io.rong.message.ReadReceiptMessage
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

/**
 * Responsible for handling message delivery status transitions (private & group).
 */
class MessageStatusViewModel(application: Application) : AndroidViewModel(application) {

    init {
        observerMessageDelivered()
        observerReadReceipt()
    }

    private fun observerReadReceipt() {
        viewModelScope.launch {
            // The flags choose the cast; a state with neither flag set is ignored.
            ReadReceiptService.readReceiptState.collect {
                if (it.isPrivateReadReceiptReceived) {
                    onPrivateReadReceipt(it.readReceiptReceivedState as PrivateReadReceiptReceivedState)
                } else if (it.isGroupReadReceiptReceived) {
                    onGroupReadReceipt(it.readReceiptReceivedState as GroupReadReceiptReceivedState)
                }
            }
        }
    }

    /** The other user read the open conversation up to the receipt's time: own messages sent until then show as read. */
    fun onPrivateReadReceipt(state: PrivateReadReceiptReceivedState) {
        val receipt = state.message ?: return
        val readUntil = (receipt.content as? ReadReceiptMessage)?.lastMessageSendTime ?: return
        if (!CurrentConversation.isCurrentConversation(receipt.conversationType, receipt.targetId, receipt.channelId.orEmpty())) {
            return
        }
        val messages2update = MessageModuleRegistry.queryMessageImpl?.getAllMessages().orEmpty().map { it.message }
            .filter {
                // Only outgoing messages still marked SENT and sent no later than the receipt
                // change; e.g. with readUntil 1000, a message sent at 1000 becomes READ, one sent
                // at 1001 stays SENT, and one already READ or FAILED is left out.
                it.messageDirection == Message.MessageDirection.SEND && it.sentTime <= readUntil
                        && it.sentStatus == Message.SentStatus.SENT
            }
        messages2update.forEach { it.sentStatus = Message.SentStatus.READ }
        if (messages2update.isNotEmpty()) {
            MessageModuleRegistry.listState?.updateMessages(messages2update)
        }
    }

    /** Members of the open group read one of its messages: the message's mark shows its read count (of its total). */
    fun onGroupReadReceipt(state: GroupReadReceiptReceivedState) {
        if (!CurrentConversation.isCurrentConversation(state.conversationType, state.targetId, state.channelId)) {
            return
        }
        val messages2update = MessageModuleRegistry.queryMessageImpl?.getAllMessages().orEmpty().map { it.message }
            .filter { it.uId == state.messageUid }
        messages2update.forEach {
            // A message without receipt info gets a new object, and the counts are replaced, not
            // added, so readCount 3 and totalCount 5 show as 3 of 5.
            val info = it.groupReadReceiptInfoV2 ?: GroupReadReceiptInfoV2()
            info.readCount = state.readCount
            info.totalCount = state.totalCount
            it.groupReadReceiptInfoV2 = info
        }
        if (messages2update.isNotEmpty()) {
            MessageModuleRegistry.listState?.updateMessages(messages2update)
        }
    }

    private fun observerMessageDelivered() {
        viewModelScope.launch {
            // The collector only routes each state by its private or group flag; the handlers
            // below do the work.
            DeliverReceiptService.deliverState.collect(
                DeliveredStateCollector(this@MessageStatusViewModel)
            )
        }
    }

    /** PUBLIC – handle group message delivered. */
    fun onGroupMessageDelivered(messageDeliveredState: DeliveredState) {
        val groupState = messageDeliveredState as? GroupMessageDeliveredState ?: return

        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
        val messages2update = mutableListOf<Message>()

        for (message in groupState.messages) {
            if (CurrentConversation.isCurrentConversation(
                    message.conversationType,
                    message.targetId,
                    message.channelId
                )
            ) {
                // Messages not in the list are skipped. toUiMessage gives the listed row, or for a
                // message inside a cluster row a wrapper of that member's own message.
                val uiMessage = queryMessageImpl?.takeIf { it.findItemById(message.messageId) != null }
                    ?.toUiMessage(message)
                uiMessage?.run {
                    // Inside run, the bare message is the loop variable from the event, because a
                    // local wins over the receiver's property; this.message is the listed one.
                    this.message.sentStatus = message.sentStatus

                    val oldExtra = MessageExtraUtils.deserializeExtraModel(this.message.extra)
                    val newExtra = MessageExtraUtils.deserializeExtraModel(message.extra)

                    // The listed message's extra is kept, and only the two group delivery counts
                    // come from the event, so its other fields survive; e.g. an old duration of 12
                    // plus new counts of 4 out of 10 gives all three.
                    oldExtra.groupDeliverCount = newExtra.groupDeliverCount
                    oldExtra.groupMemberCount = newExtra.groupMemberCount
                    this.message.extra = MessageExtraUtils.serializeExtraModel(oldExtra)

                    messages2update.add(this.message)
                }
            }
        }

        if (messages2update.isNotEmpty()) {
            MessageModuleRegistry.listState?.updateMessages(messages2update)
        }
    }

    /** PUBLIC – handle private message delivered. */
    fun onPrivateMessageDelivered(messageDeliveredState: DeliveredState) {
        val privateState = messageDeliveredState as? PrivateMessageDeliveredState ?: return
        val messages = privateState.messages
        // Checked up front so that an empty batch does no registry lookup.
        if (messages.isEmpty()) return

        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
        val messages2update = mutableListOf<Message>()

        for (message in messages) {
            if (CurrentConversation.isCurrentConversation(
                    message.conversationType,
                    message.targetId,
                    message.channelId
                )
            ) {
                val messageData = queryMessageImpl?.findItemById(message.messageId)
                if (messageData != null) {
                    // Only sentStatus is copied; the listed message object is the one changed and
                    // handed on.
                    messageData.uiMessage.message.sentStatus = message.sentStatus
                    messages2update.add(messageData.uiMessage.message)
                }
            }
        }

        if (messages2update.isNotEmpty()) {
            MessageModuleRegistry.listState?.updateMessages(messages2update)
        }
    }
}
