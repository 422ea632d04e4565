/*
 * Turns delivery callbacks from the IM SDK into a stream of delivered-state updates. The singleton
 * registers itself as the deliver listener when it is first accessed. Each callback launches an IO
 * coroutine that looks up the local messages by unique id, updates them and emits one
 * MessageDeliveredState on deliverState. Private and group batches differ in how messages are
 * updated and in the two flags they pass.
 */
package com.qualatec.im.conversation.messagelist.service

import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.MessageDeliverListener
import io.rong.imlib.model.GroupMessageDeliverInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.PrivateMessageDeliverInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.message.MessageApiDelegate
import app.message.state.GroupMessageDeliveredState
import app.message.state.MessageDeliveredState
import app.message.state.PrivateMessageDeliveredState

object DeliverReceiptService : MessageDeliverListener, CoroutineScope {
    /**
     * There is no replay or buffer, so emit suspends until the current collectors take the value,
     * and an event emitted while nothing collects is lost.
     */
    private val deliverEvents = MutableSharedFlow<MessageDeliveredState>()
    val deliverState: Flow<MessageDeliveredState> = deliverEvents.asSharedFlow()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    init {
        IMCenter.getInstance().addMessageDeliverListener(this)
    }
    override fun onPrivateMessageDelivered(privateMessageDeliverInfoList: List<PrivateMessageDeliverInfo>) {
        if (privateMessageDeliverInfoList.isEmpty()) {
            return
        }
        launch(coroutineContext) {
            // 延迟后再查询本地消息
            delay(200)
            val updateList = mutableListOf<Message>()
            // Lookups run one after another, and mapNotNull drops receipts whose uid has no local
            // message.
            val originMessages = privateMessageDeliverInfoList.mapNotNull {
                MessageApiDelegate.getMessageByUidAsync(it.originalMsgUId).await()
            }
            originMessages.forEach {
                // The status only moves up: a message whose status value is already RECEIVED or
                // higher keeps it.
                if (it.sentStatus.value < Message.SentStatus.RECEIVED.value) {
                    it.sentStatus = Message.SentStatus.RECEIVED
                }
                updateList.add(it)
            }
            // Flags true, false mark a private batch, and the state is emitted even when no
            // message was found.
            deliverEvents.emit(MessageDeliveredState(true, false, PrivateMessageDeliveredState(updateList)))
        }
    }

    override fun onGroupMessageDelivered(
        targetId: String,
        channelId: String,
        totalCount: Int,
        groupMessageDeliverInfoList: List<GroupMessageDeliverInfo>,
    ) {
        // The private path has an empty check and a delay, and this path has neither, so an empty
        // batch still emits a state with an empty list.
        launch(coroutineContext) {
            val updateList = mutableListOf<Message>()
            groupMessageDeliverInfoList.forEach { messageDeliverInfo ->
                val message = MessageApiDelegate.getMessageByUidAsync(messageDeliverInfo.messageUId).await()
                if (message != null) {
                    // The counts live in the extra string: it is deserialized, given the member
                    // total and this message's deliver count, serialized back and saved through
                    // IMCenter.
                    val extraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
                    extraModel.groupMemberCount = totalCount
                    extraModel.groupDeliverCount = messageDeliverInfo.deliverCount
                    message.extra = MessageExtraUtils.serializeExtraModel(extraModel)
                    IMCenter.getInstance().setMessageExtra(message, message.extra)
                    updateList.add(message)
                }
            }
            // Flags false, true mark a group batch, which carries the conversation ids and
            // totalCount.
            deliverEvents.emit(
                MessageDeliveredState(
                    false,
                    true,
                    GroupMessageDeliveredState(targetId, channelId,
                        totalCount,
                        updateList
                    )
                )
            )
        }
    }
}
