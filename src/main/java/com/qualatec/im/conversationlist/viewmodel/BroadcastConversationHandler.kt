/*
 * Keeps an in-memory index of broadcast-list conversations and keeps their title, member count and
 * receipt counts in step with broadcast data and read receipts, publishing changes through two
 * LiveData streams. addConversation stores a conversation and asks the broadcast service to
 * refresh it. It then starts a coroutine that combines the broadcast flow with the stored receipt
 * info and writes the results into the conversation object in place. Subscriptions set up at init
 * remove entries from the index, the Rong conversation store and the broadcast service. Map writes
 * and every setValue call happen on the main thread, while the observing job and the service
 * removal calls run on a private single-thread dispatcher.
 */
package com.qualatec.im.conversationlist.viewmodel

import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.lifecycle.MediatorLiveData
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BroadcastConversation
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.manager.broadcast.BroadcastMessageManager
import com.qualatec.imkit.manager.broadcast.BroadcastMessageManager2
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ResultListener
import com.qualatec.multiplatform.support.future.asValueFlow
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.model.ReceiptInfo
import app.broadcast.BroadcastItemReq
import broadcast2.Broadcast
import broadcast2.BroadcastListener
import broadcast2.BroadcastService
import broadcast2.BroadcastUsersListener
import imservice.ImManagerProvider
import app.util5.AppContext
import util.ResourceUtils
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Message
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

object BroadcastConversationHandler : CoroutineScope, BroadcastMessageManager2.ReceiptInfoListener {

    private const val TAG = "BroadcastConversationHandler"

    /**
     * Every launch without an explicit dispatcher runs on this one background thread, so those
     * coroutines never run in parallel with each other.
     */
    override val coroutineContext: CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val repository: BroadcastService =
        ImManagerProvider.getConversationManager().getBroadcastService()

    /**
     * Keyed by targetId followed by channelId with no separator, e.g. targetId "b7" and channelId
     * "org1" give "b7org1". broadcastKey builds the same string from a broadcast's id and orgId,
     * which is how broadcast events find their conversation.
     */
    private val conversationMap = mutableMapOf<String, BroadcastConversation>()

    /**
     * Holds only the last job started by addConversation. A later call for a different
     * conversation replaces this reference without cancelling the earlier job, which keeps
     * collecting.
     */
    private var currentJob: TaggedJob? = null

    /**
     * Notified by dispatchConversation each time storeConversation puts a conversation in the map.
     * Adding again with an existing key replaces the earlier listener.
     */
    private val listeners = mutableMapOf<String, ConversationListener>()

    @MainThread
    fun addListener(key: String, listener: ConversationListener) {
        listeners[key] = listener
    }

    @MainThread
    fun removeListener(key: String) {
        listeners.remove(key)
    }

    /**
     * Emits the same conversation instances that are mutated in place, so observers read title,
     * member count and receipt fields straight from the object.
     */
    val updatedConversations = MediatorLiveData<BroadcastConversation>()
    /**
     * Receives a conversation only after its map entry and Rong conversation have been removed.
     */
    val deletedConversations = MediatorLiveData<BroadcastConversation>()

    init {
        // Registration happens once, when the object is first accessed. onUsersAdded does nothing,
        // while a removed list drops each broadcast's local state through removeBroadcastsLocal.
        ImManagerProvider.getConversationManager()
            .subscribeUsers("BroadcastConversationHandler", object : BroadcastUsersListener {

                override fun onUsersAdded(broadcast: List<Broadcast>) {
                }

                override fun onUsersRemoved(broadcastList: List<Broadcast>) {
                    Logger.get()
                        .e(TAG, "onBroadcastRemoved: $broadcastList")
                    removeBroadcastsLocal(broadcastList)
                }
            })

        BroadcastMessageManager2.addReceiptInfoListener(this)

        // Every broadcast update goes to onBroadcastRemoved, which either removes or retitles the
        // matching conversation depending on isLive().
        repository.subscribe("", object : BroadcastListener {
            override fun onBroadcast(broadcast: Broadcast) {
                onBroadcastRemoved(broadcast)
            }
        })
    }

    /**
     * Returns at once for any type other than BROADCAST_LIST. storeConversation and
     * refreshBroadcastInfo both post to the main thread, so the map entry and listener callbacks
     * may land after the observing job has already started.
     */
    fun addConversation(broadcastConversation: BroadcastConversation) {
        Logger.get().w(TAG, "onNewConversation. id: ${broadcastConversation.mCore.targetId}")
        if (broadcastConversation.mCore.conversationType != io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST) {
            return
        }
        storeConversation(broadcastConversation)
        refreshBroadcastInfo(broadcastConversation)

        // Cancel the job still observing the same conversation
        if (currentJob?.tag == conversationKey(broadcastConversation)) {
            currentJob?.job?.cancel()
        }

        val broadcastJob = launch {
            val broadcastFlow: Flow<Broadcast?> = fetchBroadcastFlow(broadcastConversation)
                .onEach {
                    if (it != null) {
                        Logger.get().d(TAG, "get broadcast. ${it.getUsers().size}")
                    }
                }
            // combine emits nothing until both flows have emitted once. observeReceipts emits at
            // most once and emits nothing when no receipt info exists, so a null stands in for it
            // in that case.
            broadcastFlow.combine(
                flow<ReceiptInfo?> {
                    var found = false
                    observeReceipts(broadcastConversation.mCore.latestMessageUId).collect {
                        Logger.get().d(TAG, "get receipt. ${it.readCount} ${it.deliverCount}")
                        found = true
                        emit(it)
                    }
                    if (!found) emit(null)
                },
            ) { broadcast, receiptInfo ->
                if (broadcast == null ) {
                    return@combine
                }
                // When isLive() returns true, the conversation is torn down through
                // removeConversationState and nothing is emitted on updatedConversations.
                if (broadcast.isLive()) {
                    //已删除
                    Logger.get().w(TAG, "broadcast is null or deleted.")
                    removeConversationState(broadcastConversation)
                    return@combine
                }
                val conversation = broadcastConversation
                // An empty broadcast name falls back to a formatted default that includes the user
                // count, e.g. an unnamed broadcast with 4 users gets the default string formatted
                // with 4.
                conversation.mCore.conversationTitle = TextUtils.isEmpty(broadcast.getInfo().name).let {
                    if (it) {
                        ResourceUtils.formatString(
                            R.string.beem_conversation_broadcast_default_name,
                            broadcast.getUsers().size
                        )
                    } else {
                        broadcast.getInfo().name
                    }
                }
                conversation.groupMemberCount = broadcast.getUsers().size
                // A null receipt leaves readNum and groupDeliverNumber at whatever values the
                // conversation already held.
                if (receiptInfo != null) {
                    conversation.readNum = receiptInfo.readCount
                    conversation.groupDeliverNumber = receiptInfo.deliverCount
                }
                // setValue must run on the main thread, so the collector switches there just for
                // the assignment.
                withContext(Dispatchers.Main) {
                    updatedConversations.value = conversation
                }
            }.collect()
        }
        currentJob = TaggedJob(broadcastJob, conversationKey(broadcastConversation))
    }

    /**
     * Removes a conversation without consulting the broadcast. It updates the broadcast service
     * through removeConversationFromList, drops the map entry under the key conversationKey builds
     * and deletes the Rong conversation by targetId and channelId. It then announces the
     * conversation on deletedConversations.
     */
    private fun removeConversationState(broadcastConversation: BroadcastConversation) {
        launch(Dispatchers.Main) {
            Logger.get().w(TAG, "onBroadcastDeleted by conversation.")
            removeConversationFromList(broadcastConversation)
            conversationMap.remove(broadcastConversation.mCore.targetId + broadcastConversation.mCore.channelId)
            io.rong.imlib.ChannelClient.getInstance()
                .removeConversation(
                    io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST,
                    broadcastConversation.mCore.targetId,
                    broadcastConversation.mCore.channelId,
                    null
                )
            deletedConversations.value = broadcastConversation
        }
    }

    /**
     * Performs the same teardown as removeConversationState but starts from a broadcast. It does
     * nothing if no conversation is stored under broadcastKey, and it addresses the Rong
     * conversation by the broadcast's id and orgId.
     */
    private fun onBroadcastChanged(broadcast: Broadcast) {
        launch(Dispatchers.Main) {
            Logger.get().w(TAG, "onBroadcastDeleted by broadcast.")
            val conversation = conversationMap[broadcastKey(broadcast)]
            if (conversation != null) {
                removeConversationFromList(conversation)
                conversationMap.remove(broadcastKey(broadcast))
                io.rong.imlib.ChannelClient.getInstance()
                    .removeConversation(
                        io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST,
                        broadcast.getInfo().id,
                        broadcast.getInfo().orgId,
                        null
                    )
                deletedConversations.value = conversation
            }
        }
    }


    /**
     * Handles each broadcast update from the repository subscription. A true isLive() result hands
     * off to onBroadcastChanged, which launches again on the main thread, so removal happens one
     * dispatch later. Otherwise only the title of a stored conversation is recomputed, using the
     * same empty-name fallback as addConversation.
     */
    private fun onBroadcastRemoved(broadcast: Broadcast) {
        launch(Dispatchers.Main) {
            Logger.get().d(TAG, "onBroadcastChange.getInfo(): ${broadcast.getInfo()}")
            Logger.get().w(TAG, "onBroadcastChange.isDelete: ${broadcast.isLive()}")
            if (broadcast.isLive()) {
                onBroadcastChanged(broadcast)
                return@launch
            }
            val conversation = conversationMap[broadcastKey(broadcast)]
            if (conversation != null) {
                conversation.mCore.conversationTitle = TextUtils.isEmpty(broadcast.getInfo().name).let {
                    if (it) {
                        ResourceUtils.formatString(
                            R.string.beem_conversation_broadcast_default_name,
                            broadcast.getUsers().size
                        )
                    } else {
                        broadcast.getInfo().name
                    }
                }
                updatedConversations.postValue(conversation)
            }
        }
    }

    /**
     * Runs for the user-removal subscription. For each broadcast the map entry is dropped if
     * present, and history clearing and conversation removal are issued for its id and orgId even
     * when no conversation was stored. No event is sent on deletedConversations.
     */
    private fun removeBroadcastsLocal(it: List<Broadcast>) {
        launch(Dispatchers.Main) {
            it.forEach {
                if (conversationMap[broadcastKey(it)] != null) {
                    conversationMap.remove(broadcastKey(it))
                }
                io.rong.imlib.ChannelClient.getInstance()
                    .cleanHistoryMessages(
                        io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST,
                        it.getInfo().id,
                        it.getInfo().orgId,
                        0,
                        true,
                        null
                    )
                IMCenter.getInstance()
                    .removeConversation(
                        io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST,
                        it.getInfo().id,
                        it.getInfo().orgId,
                        null
                    )
            }
        }
    }

    /**
     * Called only from storeConversation on the main thread, and every registered listener
     * receives the conversation.
     */
    private fun dispatchConversation(broadcastConversation: BroadcastConversation) {
        listeners.forEach { (key, listener) ->
            listener.onConversationUpdated(broadcastConversation)
        }
    }

    /**
     * Passes channelId in the position that checkAndRemoveDeletedBroadcast fills with orgId, along
     * with targetId, and exposes the returned future as a flow of values.
     */
    private fun fetchBroadcastFlow(broadcastConversation: BroadcastConversation): Flow<Broadcast?> {
        return ImManagerProvider.getConversationManager().getBroadcast(
            BroadcastItemReq(
                broadcastConversation.mCore.channelId,
                broadcastConversation.mCore.targetId
            )
        ).asValueFlow()
    }

    /**
     * Removes the Rong conversation only when the fetched broadcast is non-null and isLive()
     * returns true. The map, the broadcast service and both LiveData streams are left untouched.
     */
    fun checkAndRemoveDeletedBroadcast(targetId: String, orgId: String){
        launch {
            Logger.get().w(TAG, "checkAndRemoveDeletedBroadcast.. .")
            ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(orgId, targetId))
                .addChangeListener(object : ResultListener<Broadcast> {
                    override fun onResult(result: FutureResult<Broadcast>) {
                        val broadcast = result.getValue()
                        if (broadcast != null && broadcast.isLive()) {
                            Logger.get().w(TAG, "removeConversation as broadcast is deleted. $targetId. .")
                            io.rong.imlib.ChannelClient.getInstance()
                                .removeConversation(
                                    io.rong.imlib.model.Conversation.ConversationType.BROADCAST_LIST,
                                    targetId,
                                    orgId,
                                    null
                                )
                        }
                    }
                })
        }
    }

    /**
     * Posting to the main thread keeps map writes and listener callbacks on the same thread as
     * getConversations and the listener registry.
     */
    private fun storeConversation(broadcastConversation: BroadcastConversation) {
        launch(Dispatchers.Main) {
            conversationMap[conversationKey(broadcastConversation)] = broadcastConversation
            dispatchConversation(broadcastConversation)
        }
    }

    /**
     * Runs on the background dispatcher. Only targetId is passed, so channelId plays no part in
     * which broadcast the service removes.
     */
    private fun removeConversationFromList(broadcastConversation: BroadcastConversation) {
        launch() {
            repository.removeBroadcast(broadcastConversation.mCore.targetId)
        }
    }

    /**
     * Builds the broadcast future the same way fetchBroadcastFlow does and hands it, with the
     * targetId, to the repository's fetchBroadcast.
     */
    private fun refreshBroadcastInfo(broadcastConversation: BroadcastConversation) {
        launch(Dispatchers.Main) {
            ImManagerProvider.getConversationManager().getBroadcast(
                BroadcastItemReq(
                    broadcastConversation.mCore.channelId,
                    broadcastConversation.mCore.targetId
                )
            ).let {
                repository.fetchBroadcast(broadcastConversation.mCore.targetId, it)
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate it while the handler keeps adding and removing
     * entries.
     */
    @MainThread
    fun getConversations(): Map<String, BroadcastConversation> {
        return conversationMap.toMap()
    }


    // ReceiptInfoListener implementation
    override fun onReceiptInfoChanged(broadcastMessageUid: String, receiptInfo: ReceiptInfo) {
        // Receipt updates arrive keyed by message uid, so the message is fetched first to get its
        // targetId and channelId, which together form the map key.
        Logger.get().d(TAG, "onReceiptInfoChanged. $broadcastMessageUid")
        // Update BroadcastConversation directly
        RongCoreClient.getInstance().getMessageByUid(broadcastMessageUid, object : IRongCoreCallback.ResultCallback<Message>() {
            override fun onSuccess(message: Message?) {
                if (message == null) return
                val key = messageKey(message)
                val conversation = conversationMap[key]
                // Receipts for any message other than the conversation's latest one are ignored,
                // so late updates for older messages cannot overwrite the counts shown.
                if (conversation != null && conversation.mCore.latestMessageUId == broadcastMessageUid) {
                    conversation.readNum = receiptInfo.readCount
                    conversation.groupDeliverNumber = receiptInfo.deliverCount

                    val extraModel: ExtraModel =
                        MessageExtraUtils.deserializeExtraModel(message.content.extra)
                    val receiverSize = extraModel.receiverListOfBroadcast?.size
                    // Status is 0 when nobody has read, 2 when the read count equals the receiver
                    // list size and 1 otherwise; e.g. with 5 receivers, 3 reads give 1 and 5 reads
                    // give 2. If the extra has no receiver list, its size counts as 0, so any
                    // nonzero read count gives 1.
                    conversation.mGroupReadStatus =
                        if (receiptInfo.readCount == 0) {
                            0
                        } else if (receiptInfo.readCount == (receiverSize ?: 0)) {
                            2
                        } else {
                            1
                        }
                    // postValue is used because this Rong callback is not required to run on the
                    // main thread.
                    updatedConversations.postValue(conversation)
                }
            }

            // Errors are ignored, so a failed lookup leaves the conversation's receipt fields
            // unchanged.
            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {

            }
        }
        )
    }


    /**
     * Uses the same layout as messageKey and broadcastKey, so all three lookups reach the same map
     * entry for one conversation.
     */
    private fun conversationKey(conversation: BroadcastConversation) =
        "${conversation.mCore.targetId}${conversation.mCore.channelId}"

    fun broadcastKey(broadcast: Broadcast) = "${broadcast.getInfo().id}${broadcast.getInfo().orgId}"

    private fun messageKey(message: Message) = "${message.targetId}${message.channelId}"

    /**
     * A cold flow that reads the stored receipt info once per collection and emits at most one
     * value, or nothing when none is stored.
     */
    private fun observeReceipts(broadcastMessageId: String): Flow<ReceiptInfo> = flow {
        val info = BroadcastMessageManager.getReceiptInfo(broadcastMessageId)
        if (info != null) {
            Logger.get().e(TAG, "get receiptInfo: " + info)
            emit(info)
        } else {
            Logger.get().e(TAG, "get receipt info null.")
        }
    }

    interface ConversationListener {
        fun onConversationUpdated(broadcastConversation: BroadcastConversation)
    }

    /**
     * Pairs the observing job with the conversationKey it serves, so addConversation can tell
     * whether the current job belongs to the same conversation.
     */
    data class TaggedJob(val job: Job, val tag: String)
}
