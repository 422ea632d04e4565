/*
 * Keeps official-account conversations in step with their account info and publishes changed
 * conversations through one LiveData. onNewConversation stores each conversation in a map keyed by
 * targetId plus channelId. It passes a fetch future to the broadcast repository and launches its
 * own fetch to refresh the avatar and title. A subscription made at init receives each pushed
 * Broadcast and looks it up by id plus description. On a match it rewrites that conversation and
 * posts it, so the map is the state shared between registration and the listener.
 */
package com.qualatec.im.conversationlist.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import app.model.OfficialAccountItemReq
import imservice.ImManagerProvider
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.im.conversationlist.model.OfficialAccountConversation
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object OfficialAccountConversationHandler : CoroutineScope {
    /**
     * Coroutines launched without an explicit dispatcher, such as the refresh in
     * onNewConversation, run on this one thread.
     */
    override val coroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val statusRegistry = ImManagerProvider.getTopicManager().broadcastRepository

    //(broadcast id + broadcast description, conversation)
    private val conversationMap: MutableMap<String, OfficialAccountConversation> = ConcurrentHashMap()

    /**
     * postValue delivers on the main thread, and if several posts land before it runs, observers
     * see only the last conversation.
     */
    private val conversationLiveData = MediatorLiveData<BaseUiConversation>()
    fun getConversationLiveData(): MediatorLiveData<BaseUiConversation> = conversationLiveData

    fun onNewConversation(conversation: OfficialAccountConversation) {
        Logger.get().w("OfficialAccountConversationHandler", "onNewConversation. id: ${conversation.mCore.targetId}")
        // Any other conversation type is dropped before it is registered or fetched.
        if (conversation.mCore.conversationType != Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            return
        }
        registerConversation(conversation)
        fetchAccount(conversation)
        launch {
            // Refresh the avatar and title from the latest account info
            val account = ImManagerProvider.getTopicManager().fetchBroadcastList(
                OfficialAccountItemReq(conversation.mCore.channelId, conversation.mCore.targetId)
            ).await().getValue()
            // A null account leaves the conversation unchanged and posts nothing.
            account?.let {
                conversation.mCore.portraitUrl = it.avatar
                conversation.mCore.conversationTitle = it.name
                conversation.accountInfo = it
                getConversationLiveData().postValue(conversation)
            }
        }
    }

    private fun keyForAccount(officialAccount: Broadcast): String {
        return "${officialAccount.id}${officialAccount.description}"
    }

    /**
     * A listener lookup matches only when targetId followed by channelId forms the same string as
     * the broadcast id followed by its description; for example, targetId "a1" and channelId "c"
     * give the key "a1c".
     */
    private fun keyForConversation(conversation: BaseUiConversation): String {
        return "${conversation.mCore.targetId}${conversation.mCore.channelId}"
    }

    private fun fetchAccount(conversation: OfficialAccountConversation) {
        val officialAccountFuture = ImManagerProvider.getTopicManager().fetchBroadcast(
            OfficialAccountItemReq(conversation.mCore.channelId, conversation.mCore.targetId)
        )

        statusRegistry.loadAccount(conversation.mCore.targetId, officialAccountFuture)
    }

    fun registerConversation(conversation: OfficialAccountConversation) {
        // The write happens later on Dispatchers.Default, so a broadcast that arrives before it
        // runs finds no entry. The ConcurrentHashMap lets this write and the listener's reads come
        // from different threads.
        launch(Dispatchers.Default) {
            conversationMap[keyForConversation(conversation)] = conversation
        }
    }

    init {
        // The object subscribes once, on first access, with its hash code as the subscriber id.
        statusRegistry.subscribe(hashCode().toString(), object : BroadcastListener {
            override fun onBroadcast(officialAccount: Broadcast) {
                Logger.get().w("OfficialAccountConversationHandler", "onStatusChange.: $officialAccount")


                val uiConversation = conversationMap[keyForAccount(officialAccount)]
                uiConversation?.run {
                    mCore.portraitUrl = officialAccount.avatar
                    mCore.conversationTitle = officialAccount.name
                    accountInfo = officialAccount
                    getConversationLiveData().postValue(uiConversation)
                }

            }
        })
    }
}
