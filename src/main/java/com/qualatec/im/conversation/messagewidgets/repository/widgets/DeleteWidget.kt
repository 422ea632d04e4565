/*
 * Deletes selected chat messages, first unpinning pinned ones when needed, and separately recalls
 * messages that can still be recalled in time. deleteWithPins is the entry point. With nothing
 * pinned it calls deleteUiMessages directly. Otherwise deleteAndUnpin asks PinnedMessageViewModel
 * to unpin, and its callback picks deleteUiMessages, deleteMessagesWithFailed or
 * deleteRemoteMessageList. Each delete helper gathers message ids and an expansion flag, takes the
 * conversation from the first message and passes them to MessageListRepository.loadHistory, whose
 * Result2 flow is turned into SuccessMessage or ErrorMessage.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import tracking.DeleteTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.conversation.location.MessageListHelper
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.conversation.messagewidgets.repository.EvmeZaRepository
import com.qualatec.im.conversation.messgelist.viewmodel.PinnedMessageViewModel
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MessageRecallUtils
import com.qualatec.im.util.Result2
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pin.PinActionCallback

class DeleteWidget : MessageWidget {
    /**
     * Offered for every message; no condition is checked.
     */
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return true
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_delete

    override fun getTitleRes(): Int  = R.string.rc_dialog_item_message_delete

    /**
     * Emits one SuccessMessage(-1) without touching any message; the delete work is done by
     * deleteWithPins, deleteUiMessages and deleteAndRecall.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flowOf(SuccessMessage(-1))
    }

    override fun priority(): Int = 8


    /**
     * 删除选中的消息，包含取消置顶操作
     *
     * @param totalUiMessages    需要包含置顶消息在内的所有需要删除的消息
     * @param pinnedMessages    totalUiMessages 中所有置顶的消息
     * @param unPinnedMessage    totalUiMessages 中所有没有置顶的消息
     * @param lifecycleOwner     需为 ViewModelStoreOwner，用于获取 PinnedMessageViewModel，并作为执行删除的协程作用域
     */

    fun deleteWithPins(
        totalUiMessages: List<UiMessage>,
        pinnedMessages: List<Message>,
        unPinnedMessage: List<Message>,
        lifecycleOwner: LifecycleOwner
    ): Flow<MessageState> {
        // Unpinning is only attempted when something is pinned; otherwise the Result2 from the
        // delete becomes SuccessMessage(-1) or ErrorMessage(-1), always with -1 rather than a
        // message count.
        return if (pinnedMessages.isNotEmpty()){
            deleteAndUnpin(totalUiMessages, pinnedMessages, unPinnedMessage, lifecycleOwner)
        }else{
            deleteUiMessages(totalUiMessages).map{
                if(it is Result2.Success){
                    SuccessMessage(-1)
                }else{
                    ErrorMessage(-1)
                }
            }
        }
    }


    /**
     * 部分取消置顶成功后，删除未置顶的消息以及取消置顶成功的消息
     */
    private fun deleteMessagesWithFailed(
        pinnedMessages: List<Message>,
        unPinnedMessage: List<Message>,
        failedUids: List<String>
    ): Flow<Result2<Boolean, Int>> {
        // 删除 unPinned 中的消息，以及 pinned 中取消置顶成功（ failedUids 中不包含）的消息
        val messageIds = ArrayList<Int>()
        // Set when any message in the delete has a non-empty expansion map, and passed as the last
        // loadHistory argument.
        var containInGroup = false
        unPinnedMessage.forEach{
            messageIds.add(it.messageId)
            it.expansion?.let{
                if (it.isNotEmpty()) containInGroup = true
            }
        }
        // A pinned message is kept for deletion only when its uId is absent from failedUids, so
        // messages that are still pinned remain. Example: pinned A and B with failedUids [B] adds
        // only A's id next to all unpinned ids.
        pinnedMessages.filter{ it.uId !in failedUids }.forEach{
            messageIds.add(it.messageId)
            it.expansion?.let{
                if (it.isNotEmpty()) containInGroup = true
            }
        }
        // Conversation type, target and channel all come from the first unpinned message, so
        // unPinnedMessage must not be empty or this indexing throws.
        val conversationType = unPinnedMessage[0].conversationType
        val targetId = unPinnedMessage[0].targetId
        val channelId = unPinnedMessage[0].channelId
        return MessageListRepository
            .loadHistory(
                conversationType, targetId, channelId, messageIds.toIntArray(), arrayOfNulls(0), containInGroup
            )
    }

    /**
     * 删除选中的消息，聚合消息会展开为其中的所有消息
     */
    fun deleteUiMessages(selectedMessages: List<UiMessage>): Flow<Result2<Boolean, Int>> {
        val messageIds = ArrayList<Int>()
        var containInGroup = false
        // A MessageCluster contributes every id from getMessageIds, so one selected cluster of
        // three messages adds three ids; any other item adds its own messageId.
        selectedMessages.forEach{
            if (it is MessageCluster) {
                messageIds.addAll(it.getMessageIds())
            } else {
                messageIds.add(it.message.messageId)
            }
            // The expansion check runs only when message is non-null.
            if (it.message != null) {
                it.message.expansion?.let{
                    if (it.isNotEmpty()) containInGroup = true
                }
            }
            // Each item is marked "single" and tracked as a successful delete before the
            // repository call runs, so tracking does not reflect the delete result.
            it.multiSelectType = "single"
            DeleteTracker.track(true, it, "delete", "talk_list", false, false, "")
        }
        // The first selected item decides the conversation for all ids; an empty selection throws
        // here.
        val conversationType = selectedMessages[0].message.conversationType
        val targetId = selectedMessages[0].message.targetId
        val channelId = selectedMessages[0].message.channelId
        return MessageListRepository.loadHistory(
            conversationType,
            targetId,
            channelId,
            messageIds.toIntArray(),
            arrayOfNulls(0),
            containInGroup
        )
    }

    /**
     * 取消置顶失败后，仅删除未置顶的消息
     */
    private fun deleteRemoteMessageList(messages: List<Message>): Flow<Result2<Boolean, Int>> {
        return messages.let {
            val messageIds = ArrayList<Int>()
            var containInGroup = false

            for (message in messages) {
                messageIds.add(message.messageId)
                message.expansion?.let{
                    if (it.isNotEmpty()) containInGroup = true
                }
            }

            // The ids of all messages are sent under the conversation of the first message; an
            // empty list throws here.
            messages[0].run {
                val conversationType = conversationType
                val targetId = targetId
                val channelId = channelId
                MessageListRepository.loadHistory(
                    conversationType,
                    targetId,
                    channelId,
                    messageIds.toIntArray(),
                    arrayOfNulls(0),
                    containInGroup
                )
            }
        }
    }

    /**
     * 先取消置顶，再根据取消置顶的结果删除对应的消息
     */
    fun deleteAndUnpin(
        totalUiMessages: List<UiMessage>,
        pinnedMessages: List<Message>,
        unPinnedMessage: List<Message>,
        lifecycleOwner: LifecycleOwner
    ): Flow<MessageState> {
        // Bridges the unpin callback into a flow, so the delete result arrives as a single
        // MessageState that is sent later from one of the callbacks.
        return callbackFlow {
            if(lifecycleOwner !is ViewModelStoreOwner){
                ConversationLogger
                    .log(
                        "doUnPin",
                        "DeleteWidget doUnPin, but lifecycleOwner is not ViewModelStoreOwner that can not get PinnedMessageViewModel to do unpin operation."
                    )
                // Nothing is unpinned or deleted on this path, so every selected message is
                // reported as failed and the flow ends.
                trySend(ErrorMessage(totalUiMessages.size))
                close()
                return@callbackFlow
            }
            // The ViewModel is scoped to lifecycleOwner's ViewModelStore, so this instance is
            // shared with anything else using that owner.
            val pinnedMessageViewModel: PinnedMessageViewModel =
                ViewModelProvider(lifecycleOwner).get(PinnedMessageViewModel::class.java)
            // The first pinned message's targetId is used to unpin the whole list.
            val targetId = pinnedMessages[0].targetId
                pinnedMessageViewModel.unpinMessages(
                    targetId,
                    pinnedMessages,
                    object : PinActionCallback() {
                        // Some pins failed. Unpinned messages and the ones unpinned successfully
                        // are deleted. The error count is failedUids.size if that delete succeeds,
                        // otherwise the whole selection. Example: 5 selected, 2 pinned, 1 failing
                        // unpin gives 4 ids deleted and ErrorMessage(1).
                        override fun onUnpinFailed(failedUids: List<String>) {
                            // Deletes run in lifecycleScope rather than the flow's scope, so they
                            // stop when the lifecycle is destroyed, not when the collector
                            // cancels.
                            lifecycleOwner.lifecycleScope.launch {
                                deleteMessagesWithFailed(pinnedMessages, unPinnedMessage, failedUids)
                                    .collect {
                                        trySend(ErrorMessage(if (it is Result2.Success)failedUids.size else totalUiMessages.size))
                                    }
                            }
                        }

                        // Unpinning failed as a whole, so only unpinned messages are deleted. A
                        // successful delete reports the pinned count as the error count, e.g.
                        // ErrorMessage(2) when 2 of 5 were pinned.
                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            lifecycleOwner.lifecycleScope.launch {
                                deleteRemoteMessageList(unPinnedMessage).collect {
                                    trySend(ErrorMessage(if (it is Result2.Success)pinnedMessages.size else totalUiMessages.size))
                                }
                            }
                        }

                        // All pins were removed, so the full selection, clusters included, is
                        // deleted through deleteUiMessages.
                        override fun onSuccess() {
                            lifecycleOwner.lifecycleScope.launch {
                                deleteUiMessages(totalUiMessages).collect {
                                    if(it is Result2.Success){
                                        trySend(SuccessMessage(-1))
                                    }else{
                                        trySend(ErrorMessage(-1))
                                    }
                                }
                            }
                        }
                    })
            // Keeps the flow open so a callback can send later. The callbacks do not close the
            // channel, so the flow ends when its collector stops.
            awaitClose { cancel() }
        }

    }

    /**
     * 撤回选中消息中可撤回的消息，返回撤回失败的数量或成功
     */
    suspend fun deleteAndRecall(uiMessages: List<UiMessage>, pushContent: String): Result2<Boolean, Int> {
        val messages = ArrayList<Message>()
        for (uiMessage in uiMessages) {
            // Each cluster is expanded by collecting every emission of getClusterMessagesFlow,
            // which suspends until that flow completes.
            if (uiMessage is MessageCluster) {
                EvmeZaRepository.getClusterMessagesFlow(uiMessage).collect {
                    messages.addAll(it)
                }
            } else {
                messages.add(uiMessage.message)
            }
        }
        "size: ${messages.size}"
        // Messages outside the recall window are dropped here and not counted as failures, so a
        // selection with none recallable returns Success(true).
        val recallableMessages = messages.filter{
            MessageRecallUtils.canRecallInTime(it)
        }

        val flows = ArrayList<Flow<Pair<Result2<RecallNotificationMessage, Int>, Message>>>()
        recallableMessages.forEach{
            // pushContent is written into the message's push config when one exists, and is also
            // passed to recallMessage.
            it.messagePushConfig?.pushContent = pushContent
            // Each result is paired with its message so the tracker can report that message.
            val flow = MessageListRepository.recallMessage(it, pushContent).map{ result ->
                Pair(result, it)
            }
            flows.add(flow)
        }
        var failedRecallNumber = 0
        // The block runs only once every recall flow has emitted. Each Failure adds one to
        // failedRecallNumber and is tracked as failed; every other result is tracked as
        // successful.
        combine(flows){
            it.forEach {pair ->
                val message = pair.second
                val result = pair.first
                if(result is Result2.Failure){
                    failedRecallNumber++
                    DeleteTracker.track(false, MessageListHelper.toUiMessage(message), "delete", "talk_list", false, false, "")
                } else {
                    DeleteTracker.track(true, MessageListHelper.toUiMessage(message), "delete", "talk_list", false, false, "")
                    "recallMessage: ${message.messageId} success"
                }
            }
        }.collect()
        // Example: 3 recallable messages with 1 failure give Failure(1); if all succeed, the
        // result is Success(true).
        return if(failedRecallNumber > 0){
            Result2.Failure(failedRecallNumber)
        }else{
            Result2.Success(true)
        }
    }

}
