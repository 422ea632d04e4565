/*
 * Relays read-receipt callbacks from the IM SDK's V2 read receipt manager as
 * ReadReceiptReceivedState events on readReceiptState. The singleton registers itself when it is
 * first accessed. The group callback resolves the message by uid on an IO coroutine before it
 * emits. The private callback emits the message it was given.
 */
package com.qualatec.im.conversation.messagelist.service

import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.manager.IMCenter
import io.rong.imlib.ReadReceiptV2Manager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.message.MessageApiDelegate
import app.message.state.GroupReadReceiptReceivedState
import app.message.state.PrivateReadReceiptReceivedState
import app.message.state.ReadReceiptReceivedState

object ReadReceiptService : ReadReceiptV2Manager.ReadReceiptListener(), CoroutineScope {
    /**
     * Replay is 0 and there is no buffer, so emit suspends for active collectors and a receipt
     * that arrives with no collector is dropped.
     */
    private val readReceiptEvents = MutableSharedFlow<ReadReceiptReceivedState>(0)
    val readReceiptState: Flow<ReadReceiptReceivedState> = readReceiptEvents.asSharedFlow()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    init {
        IMCenter.getInstance().addGroupReadReceiptV2Listener(this)
    }

    /**
     * 群组中指定的 message 回执更新，带着已读人数和总人数
     */
    override fun onReadReceiptUpdated(
        type: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        messageUId: String,
        messageId: Int,
        readCount: Int,
        totalCount: Int,
    ) {
        Logger.get().d("MessageReadReceiptService", "MessageReadReceipt onMessageReceiptResponse: $messageUId")
        // A receipt whose uid has no local message emits nothing. Flags false, true mark the group
        // form, which carries the read and total counts.
        launch(coroutineContext) {
            val message = MessageApiDelegate.getMessageByUidAsync(messageUId).await()
            if (message != null) {
                readReceiptEvents.emit(
                    ReadReceiptReceivedState(
                        false,
                        true,
                        GroupReadReceiptReceivedState(
                            type,
                            targetId,
                            channelId,
                            messageUId,
                            readCount,
                            totalCount,
                            message
                        )
                    )
                )
            }
        }
    }

    /**
     * 单聊 指定的 message 有回执
     */
    override fun onReadReceiptMessage(message: Message?) {
        Logger.get().d("MessageReadReceiptService", "MessageReadReceipt onReadReceiptReceived: ${message?.uId}")
        // A null message is only logged and never emitted.
        if(message == null){
            return
        }
        // Flags true, false mark the private form, and the launch runs in this object's
        // coroutineContext.
        launch {
            readReceiptEvents.emit(
                ReadReceiptReceivedState(
                    true,
                    false,
                    PrivateReadReceiptReceivedState(message)
                )
            )
        }
    }
}
