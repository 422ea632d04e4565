/*
 * Keeps the open conversation's message list in step with delete, disappear and recall events from
 * the IM layer, for the current conversation only. Plain messages are changed at once through the
 * MessageDeleteCallback, while messages inside a MessageCluster are grouped per cluster and the
 * cluster is rebuilt, on a private single-thread dispatcher for deletes and on the main thread for
 * recalls. Recalls into clusters are batched: each one restarts a 100 ms timer and the shared
 * pending maps collect the ids until it fires. registerListeners must run before events arrive,
 * and unregisterListeners detaches the handler and closes its dispatcher.
 */
package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import android.text.TextUtils

import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.resend.ResendManager
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.interf.OnReceiveMessageListener
import com.qualatec.protocol.model.event.DeleteEvent
import com.qualatec.protocol.model.event.RecallEvent

import app.chat.event.SelectItemEvent
import app.chat.event.UnreadCountEvent
import app.conversation.location.MessageListHelper
import app.conversation.state.CurrentConversation
import app.util5.TaskExecutor
import batch.MessageBatchSelector
import chat.state.MessageModuleRegistry
import cluster.MessageCluster
import bus.LiveDataBus
import im.linkmessage.LinkMessageStore

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.MediaMessageContent
import io.rong.message.RecallNotificationMessage

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import message.callback.MessageDeleteCallback
import message.callback.MessageHost

class MessageEventHandler(
    private val viewModel: MessageHost,
    private var listener: MessageDeleteCallback
) : MessageEventListener, RongIMClient.OnRecallMessageListener, CoroutineScope, OnReceiveMessageListener {

    /**
     * One background thread backs every launch that names no dispatcher, so cluster rebuilds from
     * deletes run one after another; unregisterListeners closes it, so that call should be the
     * last use of the handler.
     */
    override val coroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()


    /**
     * Called before a message leaves the list or has its content replaced by a recall notice.
     * Playback stops only when the playing URI equals this voice message's local path, then any
     * media download and pending resend for the message are dropped.
     */
    private fun releaseMessageResources(message: Message) {
        // 如果语音消息正在播放，则停止播放
        if (message.content is HQVoiceMessage && AudioPlayerManager.getInstance().isPlaying() &&
            AudioPlayerManager.getInstance().getPlayingUri() == (message.content as HQVoiceMessage).localPath) {
            AudioPlayerManager.getInstance().stopPlay()
        }
        if (message.content is MediaMessageContent) {
            IMCenter.getInstance().cancelDownloadMediaMessage(message, null)
        }
        ResendManager.getInstance().removeMessage(message.messageId)
    }

    /**
     * The single pending debounced recall job; a newer recall cancels it and starts another.
     */
    private var recallJob: Job? = null
    /**
     * Keyed by cluster id, holding the ids recalled in that cluster since the last flush;
     * pendingRecallClusters uses the same key for the cluster itself, and the recall job empties
     * both after flushing.
     */
    private val pendingRecallIds = mutableMapOf<Int, MutableList<Int>>()
    private val pendingRecallClusters = mutableMapOf<Int, MessageCluster>()

    //<editor-fold desc="删除消息">

    private fun deleteByUids(event: DeleteEvent) {
        // Blank uids are skipped so only real uids reach LinkMessageStore.
        val messageUids = mutableListOf<String>()
        for (str in event.messageUids) {
            if (!TextUtils.isEmpty(str)) {
                messageUids.add(str)
            }
        }
        LinkMessageStore.deleteMessages(
            event.conversationType.value,
            event.targetId,
            event.channelId,
            messageUids
        )
    }

    /**
     * Works in two passes, by id and then by uid. A target that is not a cluster is removed at
     * once; one inside a cluster is only recorded against that cluster, and clusters are handled
     * after both passes.
     */
    private fun handleDeleteEvent(event: DeleteEvent) {
        // Insertion order keeps clusters in first-seen order; the set means an id reached by both
        // passes is counted once, so the size check below stays exact.
        val hashSet = LinkedHashMap<MessageCluster, HashSet<Int>>()
        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
        //通过消息id删除
        var removed = false
        var handledClusterMessage = false
        if (null != event.messageIds) {
            for (messageId in event.messageIds) {
                var clusterMessage: MessageCluster? = null
                val target = queryMessageImpl?.findItemById(messageId)
                if (null != target) {
                    if (target.uiMessage is MessageCluster) {
                        clusterMessage = target.uiMessage
                    }
                    if (null == clusterMessage) {
                        val result = listener.deleteMessage(messageId)
                        //有消息删除
                        if (null != result) {
                            releaseMessageResources(result.uiMessage.message)
                            removed = true
                        }
                    } else {
                        //处理有多张图或视频的消息
                        if (hashSet.containsKey(clusterMessage!!)) {
                            hashSet[clusterMessage]?.add(messageId)
                        } else {
                            hashSet[clusterMessage] = hashSetOf(messageId)
                        }
                    }
                }
            }
        }
        //通过唯一id进行删除
        if (null != event.messageUids) {
            for (messageUid in event.messageUids) {
                var clusterMessage: MessageCluster? = null
                val target = queryMessageImpl?.findItemByUid(messageUid)
                if (null != target) {
                    val messageId = target.uiMessage.message.messageId
                    if (target.uiMessage is MessageCluster) {
                        clusterMessage = target.uiMessage
                    }
                    if (null == clusterMessage) {
                        val result = listener.deleteMessage(messageId)
                        //有消息删除
                        if (null != result) {
                            releaseMessageResources(result.uiMessage.message)
                            removed = true
                        }
                    } else {
                        //处理有多张图或视频的消息
                        if (hashSet.containsKey(clusterMessage!!)) {
                            hashSet[clusterMessage]?.add(messageId)
                        } else {
                            hashSet[clusterMessage] = hashSetOf(messageId)
                        }
                    }
                }
            }
        }
        if (hashSet.isNotEmpty()) {
            val iterator = hashSet.iterator()
            var entry: Map.Entry<MessageCluster, HashSet<Int>>
            var clusterMessage: MessageCluster
            var deleteIds: HashSet<Int>
            while (iterator.hasNext()) {
                entry = iterator.next()
                clusterMessage = entry.key
                deleteIds = entry.value
                // Example: a cluster of 6 with all 6 ids deleted is dropped as one item by its id;
                // with 2 of 6 deleted it is rebuilt from the 4 survivors.
                if (clusterMessage.messageIds.size == deleteIds.size) { //簇内消息全部删除时直接删除整条消息
                    listener.deleteMessage(clusterMessage.id)
                    removed = true
                    continue
                } else {
                    deleteFromClusterMessage(clusterMessage, deleteIds, event)
                    handledClusterMessage = true
                }
            }
        }
        // A rebuilt cluster reports completion from its own coroutine with removed set to true,
        // one report per rebuilt cluster; otherwise one report is sent here.
        if (!handledClusterMessage) {//簇消息由协程处理完后再通知
            notifyDeleteCompleted(removed, event)
        }
    }

    private fun deleteFromClusterMessage(
        evmeZaUiMessage: MessageCluster,
        deleteIds: HashSet<Int>,
        event: DeleteEvent
    ) {
        // Runs on the handler's background thread, so the list changes come through the callback
        // from that thread.
        launch {
            val resultMessages = mutableListOf<Message>()
            for (message in evmeZaUiMessage.allMessages) {
                // Keeps every message of the cluster whose id is not in deleteIds.
                if (!deleteIds.contains(message.messageId)) {//要保留的消息
                    resultMessages.add(message)
                }
            }
            //剩余少于4条时不再作为簇消息展示
            if (resultMessages.size < 4) {
                val result = mutableListOf<UiMessage>()
                for (message in resultMessages.reversed()) {
                    result.add(MessageListHelper.toUiMessage(message))
                }
                listener.deleteAndInterNewMessages(evmeZaUiMessage.id, result)
            } else {
                val result =
                    MessageBatchSelector.buildClusterMessages(mutableListOf<UiMessage>(), null, resultMessages)
                listener.deleteAndInterNewMessages(evmeZaUiMessage.id, result)
            }
            notifyDeleteCompleted(true, event)
        }
    }

    /**
     * 处理消息中的uid
     */
    private fun handleUidDeletion(event: DeleteEvent) {
        // Null or empty uid arrays and conversation types outside isSupportedConversationType
        // cause no store deletion; otherwise the store delete runs on TaskExecutor, off the
        // caller's thread.
        if (null != event.messageUids) {
            if (0 == event.messageUids.size) {
                return
            }
            val conversationType =  event.conversationType
            if (!isSupportedConversationType(conversationType)) {
                return
            }
            TaskExecutor.getInstance().execute {
                deleteByUids(event)
            }
        }
    }

    /**
     * Events for other conversations are dropped, since the list only holds the current one.
     */
    override fun onDeleteMessage(event: DeleteEvent) {
        //删除的是否是当前会话的消息
        if (!CurrentConversation.isCurrentConversation(event.conversationType, event.targetId, event.channelId)) {
            return
        }
        handleDeleteEvent(event)
    }

    override fun onDisappearedMessage(disappearedMessages: List<Message>?) {
        if (null == disappearedMessages) {
            return
        }
        val ids = mutableListOf<Int>()
        val uids = mutableListOf<String>()
        var hasExpansion = false
        // Only messages of the current conversation go into the delete event, but any message
        // still found in the list by uid also gets its selection cleared.
        for (message in disappearedMessages) {
            //消息是不是当前需要处理的消息
            if (CurrentConversation.isCurrentMessage(message)) {
                ids.add(message.messageId)
                uids.add(message.uId)
                // The flag is true if at least one current message carries a non-empty expansion.
                if (!message.expansion.isNullOrEmpty()) {
                    hasExpansion = true
                }
            }
            // 更新多选状态框
            val queryMessageImpl = MessageModuleRegistry.queryMessageImpl ?: continue
            val itemAttached = queryMessageImpl.findItemByUid(message.uId) ?: continue
            val uiMessage = itemAttached.uiMessage
            LiveDataBus.get()
                .with("key_edit_select_item")
                .post(SelectItemEvent(itemAttached.positionInList, false, uiMessage))

        }
        // The event is built with the current conversation's type, target and channel, so both
        // handlers below treat it as belonging to the open list.
        val deleteEvent = DeleteEvent(
            CurrentConversation.type,
            CurrentConversation.targetId,
            CurrentConversation.channelId,
            ids.toIntArray(),
            uids.toTypedArray(),
            hasExpansion
        )
        // The list is updated first, then the stored copies are deleted by uid in the background,
        // and finally files are removed for the whole input list, including messages of other
        // conversations.
        handleDeleteEvent(deleteEvent)
        handleUidDeletion(deleteEvent)
        //删除消息中的文件
        listener.deleteFileOfMessage(disappearedMessages)
    }


    //</editor-fold>

    //<editor-fold desc="撤回消息">
    override fun onMessageRecalled(
        message: Message,
        recallNotificationMessage: RecallNotificationMessage
    ): Boolean {
        //是否是当前会话的消息
        if (!CurrentConversation.isCurrentConversation(message.conversationType, message.targetId, message.channelId)) {
            // Both paths return false; a recall here only updates this list.
            return false
        }
        handleRecalledMessage(message, recallNotificationMessage)
        return false
    }

    override fun onRecallEvent(event: RecallEvent) {
        if (!CurrentConversation.isCurrentConversation(event.conversationType, event.targetId, event.channelId)) {
            return
        }
        handleRecallEvent(event)
    }

    /**
     * A recall raised through the IM event path counts as the user's own, so selection is left
     * alone, and the event is forwarded on the delete_or_recall_event bus.
     */
    private fun handleRecallEvent(event: RecallEvent) {
        val messageId = event.messageId
        val recallNotificationMessage = event.recallNotificationMessage
        dealRecallMessage(messageId, recallNotificationMessage, true)
        LiveDataBus.get().with("delete_or_recall_event").post(event)
    }

    private fun handleRecalledMessage(
        message: Message,
        recallNotificationMessage: RecallNotificationMessage
    ) {
        dealRecallMessage(message.messageId, recallNotificationMessage, false)
    }

    /**
     * For a cluster the recall is only queued and applied after 100 ms of quiet: three recalls 30
     * ms apart in one cluster each cancel the previous job, and a single rebuild applies all three
     * ids. A plain message is changed in place at once.
     */
    private fun dealRecallMessage(messageId:Int, recallNotificationMessage :RecallNotificationMessage, isSelfOperation :Boolean) {
        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl ?: return
        val itemAttached = queryMessageImpl.findItemById(messageId) ?: return
        val message = itemAttached.uiMessage
        var positionInList  = 0
        if (message is  MessageCluster) {
            // positionInList here holds the cluster id and serves as the key of both pending maps.
            positionInList = message.id

            pendingRecallClusters[positionInList] = message
            val recalledIds = pendingRecallIds[positionInList]
            if (recalledIds.isNullOrEmpty()) {
                pendingRecallIds[positionInList] = mutableListOf(messageId)
            } else {
                pendingRecallIds[positionInList]?.add(messageId)
            }
            //如果当前已经有一个撤回任务,取消它
            recallJob?.cancel()
            //启动一个新的撤回任务
            recallJob = launch(Dispatchers.Main) {
                //延迟100ms后执行撤回操作
                delay(100)
                //执行撤回操作
                for (entry in pendingRecallIds) {
                    // Every cluster in the batch receives the notification message of the latest
                    // recall; a cluster missing from the map falls back to the one handled by this
                    // call.
                    recallFromClusterMessage(pendingRecallClusters[entry.key] ?: message, entry.value, recallNotificationMessage)
                }
                pendingRecallIds.clear()
                pendingRecallClusters.clear()


            }
        } else {
            // The content is swapped for the recall notice in place, so the item keeps its list
            // position for the refresh.
            releaseMessageResources(message.message)
            message.message.content = recallNotificationMessage
            listener.refreshRecallMessage(itemAttached.positionInList, false)
        }
        //更新未读消息数
        if (MessageModuleRegistry.scrollNotifier?.atBottom != true) {
            LiveDataBus.get()
                .with("key_update_unread_count")
                .postValue(UnreadCountEvent(CurrentConversation.getMessageKey(message.message)))
        }

        //非自己撤回时，取消该消息的选中状态
        if (!isSelfOperation) {
            // A recall by someone else may hit an item the user had selected, so its checkbox is
            // cleared.
            LiveDataBus.get()
                .with("key_edit_select_item")
                .postValue(SelectItemEvent(itemAttached.positionInList, false, message))
        }
    }

    /**
     * Every recalled message gets the notice as content, then the whole cluster is regrouped from
     * all its messages, reversed, and replaces the old item, which is then refreshed by the
     * cluster id.
     */
    private fun recallFromClusterMessage(
        evmeZaUiMessage: MessageCluster,
        recalledMessageIds: List<Int>,
        recallNotificationMessage: RecallNotificationMessage
    ) {
        //获取被撤回消息的列表
        val recalledMessages = evmeZaUiMessage.allMessages.filter { recalledMessageIds.contains(it.messageId) }

        recalledMessages.forEach { it.content = recallNotificationMessage }
        evmeZaUiMessage.allMessages
        //获取簇消息中所有的message更新后的消息
        val resultMessageList = mutableListOf<UiMessage>()
        val ln = MessageBatchSelector.buildClusterMessages(resultMessageList, null, evmeZaUiMessage.allMessages).reversed()
        listener.deleteAndInterNewMessages(evmeZaUiMessage.id, ln)
        //刷新撤回后的簇消息
        listener.refreshRecallMessage(evmeZaUiMessage.id, true)
    }
    //</editor-fold>

    private fun notifyDeleteCompleted(haveMessageDeleted: Boolean, event: DeleteEvent) {
        //这里使用主线程，以保证可以更新view
        launch(Dispatchers.Main) {
            // fewMessagesLeft is set only when something was deleted and the list is unknown or
            // holds fewer than 20 items; for example, 12 remaining gives true, 20 gives false.
            var fewMessagesLeft = false
            if (haveMessageDeleted) {
                val srvFetcher = MessageModuleRegistry.queryMessageImpl
                if (srvFetcher == null  || srvFetcher.getCount() < 20) {
                    fewMessagesLeft = true
                }
            }
            // Bus subscribers are notified before the callback's deleteCompleted runs.
            LiveDataBus.get().with("delete_or_recall_event").post(event)
            listener.deleteCompleted(haveMessageDeleted, fewMessagesLeft)
        }
    }

    fun registerListeners(){
        // The three listener registrations are undone one by one in unregisterListeners.
        BaseIM.getInstance().addMessageEventListener(this)
        IMCenter.getInstance().addOnRecallMessageListener(this)
        IMCenter.getInstance().addOnReceiveMessageListener(this)
    }

    fun unregisterListeners(){
        BaseIM.getInstance().removeMessageEventListener(this)
        IMCenter.getInstance().removeOnRecallMessageListener(this)
        IMCenter.getInstance().removeOnReceiveMessageListener(this)
        coroutineContext.close()
    }

    private fun isSupportedConversationType(conversationType: Conversation.ConversationType): Boolean {
        // Only group, private, official-account and E2EE conversations have their stored messages
        // deleted by uid.
        return Conversation.ConversationType.GROUP == conversationType ||
                Conversation.ConversationType.PRIVATE == conversationType ||
                Conversation.ConversationType.OFFICIAL_ACCOUNT == conversationType ||
                Conversation.ConversationType.E2EE == conversationType
    }

    override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean) {
    }

}
