/*
 * Serves pinned-message data to the conversation screen and tracks star changes from a repository.
 * Loading, caching, observing, pinning and unpinning are passed to a PinnedMessageManager. Add and
 * remove events from VeldaTorRepository become StarState values on a StateFlow. Batches of loaded
 * chat messages are checked for a pinned flag on a background coroutine and synced into
 * PinnedMessageService. All listeners are registered in init and removed in onCleared.
 */
package com.qualatec.im.conversation.pinnedmessage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.chat.util2.MessageUtils
import app.veldator.VeldaTorRepository
import chat.state.MessageModuleRegistry
import chat2.ChatListener
import com.qualatec.im.db.dbentity.PinnedMessageEntity
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pinnedmessage.PinResultCallback
import pinnedmessage.PinnedMessageManager
import pinnedmessage2.PinnedMessageService

class PinnedMessageViewModel(application: Application) : AndroidViewModel(application), VeldaTorRepository.VeldaTorListener, ChatListener {
    private val pinnedService = PinnedMessageManager()
    /**
     * Created on first use, inside the background coroutine of processPinnedMessage.
     */
    private val pinnedMessageTask by lazy { PinnedMessageService() }

    fun fetchAllPinnedMessage(channelId: String, targetId: String, conversationType: Int) {
        pinnedService.requestLoadPinned(channelId, targetId, conversationType)
    }

    /**
     * Returns the manager's cached list. PinnedMessageBarRule copies it before use.
     */
    fun getAllPinnedMessage() = pinnedService.getCachedPinnedMessages()
    fun getAllPinnedMessageLiveData() = pinnedService.getPinnedMessagesLiveData()

    /**
     * version is set from the clock on every event. Two events with the same uid list and flag are
     * then still unequal, so the StateFlow emits both instead of dropping the second as a
     * duplicate.
     */
    data class StarState(
        val changedMessagesUid: List<String>? = null,
        val isAddedStar: Boolean = false,
        val version: Long = 0
    )

    private val _starStateFlow = MutableStateFlow(StarState())
    val starState: StateFlow<StarState> = _starStateFlow.asStateFlow()

    /**
     * Each of the three registrations here has a matching removal in onCleared.
     */
    init {
        pinnedService.register()
        VeldaTorRepository.getInstance().addListener(this)
        MessageModuleRegistry.listenerDispatcher?.addListener(this)
    }

    /**
     * A null or empty list emits nothing, so starState keeps its previous value.
     */
    override fun onVeldaTorAdded(addList: List<String>?) {
        if (!addList.isNullOrEmpty()) {
            _starStateFlow.update { currentState ->
                currentState.copy(
                    changedMessagesUid = addList,
                    isAddedStar = true,
                    version = System.currentTimeMillis()
                )
            }
        }
    }

    override fun onVeldaTorRemoved(delList: List<String>?) {
        if (!delList.isNullOrEmpty()) {
            _starStateFlow.update { currentState ->
                currentState.copy(changedMessagesUid = delList,
                    isAddedStar = false,
                    version = System.currentTimeMillis())
            }
        }
    }

    /**
     * key and type are ignored; every batch is scanned for pin flags.
     */
    override fun loadMessages(key: String, messages: List<UiMessage>, type: Int) {
        processPinnedMessage(messages)
    }


    private fun processPinnedMessage(messages: List<UiMessage>) {
        // The list is copied before the coroutine starts, so the background loop does not iterate
        // the caller's list while it may change.
        val messagesCopy = ArrayList(messages)

        viewModelScope.launch(Dispatchers.Default) {
            messagesCopy.filterNotNull()
                .filter { it.message != null }
                .forEach { uiMessage ->
                    val pinnedFlag = MessageUtils.getPinnedFlag(uiMessage.message)
                    // A flag of "1" stores the message as pinned. A flag of "0" removes it by
                    // conversation key and uId. Any other value, including none, leaves it
                    // untouched.
                    when (pinnedFlag) {
                        "1" -> {
                            pinnedMessageTask.pinMessage(uiMessage.message)
                        }
                        "0" -> {
                            val key = PinnedMessageEntity.conversationKey(
                                uiMessage.message.channelId,
                                uiMessage.message.targetId,
                                uiMessage.message.conversationType.value
                            )
                            pinnedMessageTask.unpinMessage(key, uiMessage.message.uId)
                        }
                    }
                }
        }
    }

    /**
     * Returns the live data for the pinned messages.
     */
    fun monitorPinnedDatabase(
        owner: LifecycleOwner,
        channelId: String,
        targetId: String,
        conversationType: Int
    ): LiveData<List<PinnedMessageEntity>> {
        // The returned LiveData is bound to the owner's lifecycle by the manager.
        return pinnedService.observePinned(owner, channelId, targetId, conversationType)
    }


    override fun onCleared() {
        super.onCleared()
        pinnedService.clear()
        VeldaTorRepository.getInstance().removeListener(this)
        MessageModuleRegistry.listenerDispatcher?.removeListener(this)
    }

    fun pin(message: Message, notifyAll: Boolean) {
        pinnedService.pinMessage(message, notifyAll)
    }

    /**
     * reportAll defaults to false, and callback receives the manager's result.
     */
    fun unpin(
        targetId: String,
        messages: List<Message>, callback: PinResultCallback, reportAll: Boolean = false
    ) {

        pinnedService.unpinMessages(targetId, messages, callback, reportAll)
    }
}
