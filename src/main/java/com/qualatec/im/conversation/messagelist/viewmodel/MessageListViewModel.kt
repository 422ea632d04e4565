/*
 * Keeps the message list screen's whole UI state in one MutableStateFlow of MessageListState and
 * exposes it read-only to the view. Lazily created assistants load, send, receive, recall and
 * filter messages, and they report back through the callback interfaces this class implements.
 * Each callback adjusts the repository's contents and then calls updateUiState, which copies the
 * current state with the changed fields, tells the optional listener, publishes the state and
 * passes it to MessageListHelper.dispatchLoadComplete. initList or startNewConversation starts a
 * conversation, endLastConversation resets everything between conversations, and onCleared or
 * onConversationDestroy unregisters the listeners. After a history load, two coroutines collect
 * the registry's jump-location and list-state flows and feed them back into this class.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Range
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.location.MessageListHelper
import app.conversation.state.CurrentConversation
import app.editmode.ModeManager
import app.chat.event.ScrollState
import app.chat.event.UnreadCountEvent
import app.location.ItemCoordinateInfo
import app.messagelist.MessageData
import chat.listener.ConversationListener
import chat.position.LoadCompleteType
import chat.position.LocationInfo
import chat.position.RefreshInfo
import chat.state.MessageModuleRegistry
import chat.state2.MessageListState
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageEditPresenter
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageEventHandler
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageListLoader
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageListRefreshAssistant
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageListRepository
import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageReceiveSendViewModelHelper
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MediaDownloadHelper
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.interf.OnReceiveDecryptMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent
import mode.ConversationMode
import im.linkmessage.LinkMessageManager
import io.rong.imlib.model.DecryptContent
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.util5.MediaUtils
import bus.LiveDataBus
import chat.state.model.ListAction
import chat.state.model.ListState
import message.callback.MessageDeleteCallback
import message.callback.MessageHost
import message.callback.MessageListCallback
import message.callback.MessageReceiveCallback
import message.callback.MessageRefreshCallback

class MessageListViewModel(application: Application) : AndroidViewModel(application),
    MessageHost, MessageListCallback, MessageReceiveCallback, MessageRefreshCallback,
    MessageDeleteCallback, ConversationListener, OnReceiveDecryptMessage {

    /**
     * Set through setLifeOwner, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleOwner: LifecycleOwner

    private val TAG = "ML_ViewModel"
    /**
     * The initial type is NONE, so updateUiState's key check lets the first real update take over
     * the conversation key in place of "init_key".
     */
    private val uiStateFlow = MutableStateFlow(
        MessageListState(
            key = "init_key",
            type = LoadCompleteType.NONE,
            messageList = mutableListOf(),
            locationInfo = LocationInfo(),
            scrollToBottom = false
        )
    )

    /**
     * Internal so that LocationFlowCollector can reach the loader; like the other assistants, it
     * is only built on first access.
     */
    internal val loadMessageAssistant: MessageListLoader by lazy {
        MessageListLoader(this)
    }
    private val sendReceiveMessageAssistant: MessageReceiveSendViewModelHelper by lazy {
        MessageReceiveSendViewModelHelper(this, this)
    }

    private val recallDeleteMessageAssistant: MessageEventHandler by lazy {
        MessageEventHandler(this, this)
    }

    /**
     * lazy calls the factory object once, so this view model keeps a single repository created on
     * first use.
     */
    private val messageDataAssistant: MessageListRepository by lazy(MessageDataAssistantFactory)

    private val conversationModeAssistant: MessageEditPresenter by lazy {
        MessageEditPresenter(this, this)
    }

    private val messageRefreshAssistant: MessageListRefreshAssistant by lazy {
        MessageListRefreshAssistant(this)
    }

    /**
     * Receives each new state just before it is written to uiStateFlow.
     */
    private var messageListDataChangedListener: OnMessageListDataChangedListener? = null
    /**
     * Each job is non-null while its flow subscription exists, and the subscribe methods skip when
     * it is set; endLastConversation cancels both and sets them to null so the next history load
     * subscribes again.
     */
    private var locationJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * Registers this object as the decrypt listener, which onCleared removes again.
     */
    init {
        MessageModuleRegistry.init()
        LinkMessageManager.getInstance().registerListeners()
        IMCenter.getInstance().setOnReceiveDecryptMessageListener(this)
    }

    /**
     * Returns without doing anything when the Uri cannot be resolved to a local path; the result
     * of File.delete is only logged.
     */
    private fun deleteFileByUri(uri: Uri) {
        val localPath = MediaUtils.getRealPathFromUri(getContext(), uri) ?: return
        Logger.get().d("pathTest", "delete result: ${File(localPath).delete()}")
    }

    /**
     * Called by RefreshFlowCollector for every ListState from the registry. REFRESH_LIST is
     * republished as a forced refresh over the computed range, SET_FILTER goes to the edit
     * presenter, and every other action is ignored.
     */
    internal fun exteriorRefreshList(it: ListState) {
        when (it.action) {
            ListAction.REFRESH_LIST -> {
                val (type, range, key) = MessageListHelper.computeRefreshRange(it)
                // A single-item refresh is dropped when its position is reported as not visible
                if (type == LoadCompleteType.REFRESH_LIMIT_ITEM && range.lower == range.upper) {
                    val scrollNotifier = MessageModuleRegistry.scrollNotifier
                    if (scrollNotifier != null && !scrollNotifier.isPositionVisible(range.lower)) {
                        return
                    }
                }

                Logger.get().d("ReadReceiptViewModel--", "exteriorRefreshList: $range")
                // A null computed key falls back to the current conversation key. If the key
                // differs from the state's key, updateUiState drops the update unless the type is
                // NONE.
                updateUiState(
                    key = key ?: CurrentConversation.conversationKey,
                    type = type,
                    needRefreshList = true,
                    refreshPosition = range,
                    forceRefresh = true,
                    priorityRefresh = it.priorityRefresh,
                )
            }

            ListAction.SET_FILTER -> {
                conversationModeAssistant.applyFilter(it.filter)
            }

            else -> {

            }
        }
    }

    private fun uiStateInterceptor(key: String, state: MessageListState) {
        MessageListHelper.dispatchLoadComplete(key, state)
    }

    /**
     * Most parameters default to the current state's value, so callers pass only what changes.
     * locationInfo defaults to a new LocationInfo and refreshInfo defaults to null, so a location
     * or refresh info applies only to the update that carries it. A null refreshPosition becomes
     * Range(0, 0).
     */
    private fun updateUiState(
        key: String,
        type: LoadCompleteType = uiStateFlow.value.type,
        messageList: List<UiMessage>? = uiStateFlow.value.messageList,
        locationInfo: LocationInfo? = LocationInfo(),
        scrollToBottom: Boolean = uiStateFlow.value.scrollToBottom,
        needRefreshList: Boolean = uiStateFlow.value.needRefreshList,
        forceRefresh: Boolean = uiStateFlow.value.forceRefresh,
        refreshPosition: Range<Int>? = uiStateFlow.value.refreshPosition,
        newMessage: UiMessage? = uiStateFlow.value.newMessage,
        priorityRefresh: Boolean = true,
        refreshInfo: RefreshInfo? = null
    ) {
        // Once a conversation is loaded, updates for another key are discarded. For example, if
        // the state has key "A" and type DATA_CHANGED, an update with key "B" is ignored. After
        // endLastConversation sets the type to NONE, key "B" is accepted.
        if (uiStateFlow.value.type != LoadCompleteType.NONE && !TextUtils.equals(uiStateFlow.value.key, key)) {
            Logger.get().d(TAG, "updateUiState: conversation key is not same!")
            return
        }

        Logger.get().d(TAG, "updateUiState: scrollToBottom=${scrollToBottom}")
        val currentState = uiStateFlow.value.copy(
            key = key,
            type = type,
            messageList = messageList,
            locationInfo = locationInfo ?: LocationInfo(),
            scrollToBottom = scrollToBottom,
            needRefreshList = needRefreshList,
            forceRefresh = forceRefresh,
            refreshPosition = refreshPosition ?: Range(0, 0),
            newMessage = newMessage,
            refreshInfo = refreshInfo
        )

        // Order: the listener sees the new state first, then the flow publishes it, and then the
        // load-complete dispatch runs.
        messageListDataChangedListener?.onStateChanged(currentState)
        uiStateFlow.value = currentState
        uiStateInterceptor(currentState.key, currentState)
    }

    /**
     * messageList is not passed here, so the published state keeps whatever list reference the
     * current state holds while the repository is cleared.
     */
    override fun clearHistoryMessages() {
        messageDataAssistant.clearMessages()
        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.CLEAR_HISTORY_MESSAGE,
            needRefreshList = true,
            forceRefresh = true
        )
    }

    /**
     * Returns the repository's result unchanged.
     */
    override fun deleteAndInterNewMessages(id: Int, newList: List<UiMessage>?): Int {
        return messageDataAssistant.replaceMessagesById(id, newList)
    }

    /**
     * Does nothing when no refresh is needed. Otherwise it may first start an initial load, and
     * then it publishes DATA_CHANGED with the repository's full list, or an empty list when that
     * is null.
     */
    override fun deleteCompleted(needRefreshList: Boolean, needLoadMore: Boolean) {
        if (!needRefreshList) {
            return
        }
        if (needLoadMore) {
            loadMessageAssistant.initLoadIfNeeded()
        }
        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.DATA_CHANGED,
            messageList = messageDataAssistant.getAllMessages().orEmpty(),
            needRefreshList = true
        )
    }

    /**
     * Deletes both the local file and the thumbnail of every media message. Other content types
     * are only logged, and a null list is ignored.
     */
    override fun deleteFileOfMessage(messageList: List<Message>?) {
        if (messageList == null) return
        for (message in messageList) {
            val deleteTarget = message.content
            Logger.get().d("pathTest", deleteTarget.javaClass.name)
            if (deleteTarget is MediaMessageContent) {
                val thumbUri = MediaDownloadHelper.getThumbnailUri(message)
                Logger.get().d("pathTest", "localPath: " + deleteTarget.localPath)
                Logger.get().d("pathTest", "thumbUri: $thumbUri")
                deleteFileByUri(deleteTarget.localPath)
                deleteFileByUri(thumbUri)
            }
        }
    }

    override fun deleteMessage(messageId: Int): MessageData? {
        return messageDataAssistant.removeMessageById(messageId)
    }

    /**
     * The state type goes back to NONE with the new current key so that updateUiState accepts the
     * next conversation's updates. The collection jobs are then cancelled and cleared so the next
     * history load subscribes again.
     */
    fun endLastConversation() {
        MessageModuleRegistry.reset()
        uiStateFlow.update {
            it.copy(key = CurrentConversation.conversationKey, type = LoadCompleteType.NONE)
        }
        loadMessageAssistant.resetAllLoadState()
        messageDataAssistant.resetStore()
        sendReceiveMessageAssistant.reset()
        conversationModeAssistant.clearSelection()
        locationJob?.cancel()
        locationJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun getContext(): Context {
        return getApplication<Application>()
    }

    fun getListUiStateFlow(): StateFlow<MessageListState> {
        return uiStateFlow.asStateFlow()
    }

    /**
     * Returns null when the id is unknown or when its positionInList lies outside the inclusive
     * visible range. For example, with first 10 and last 20, position 21 gives null.
     */
    fun getMessageCoordinateById(
        messageId: Int,
        rvLayoutManager: LinearLayoutManager,
        rvMessageList: RecyclerView,
    ): ItemCoordinateInfo? {
        val messageData = messageDataAssistant.findItemById(messageId) ?: return null
        val position = messageData.positionInList
        if (position < rvLayoutManager.findFirstVisibleItemPosition()
            || position > rvLayoutManager.findLastVisibleItemPosition()
        ) {
            return null
        }
        return MessageListHelper.getItemCoordinate(rvLayoutManager, position, rvMessageList)
    }

    /**
     * Checks visibility first, then checks that the repository has an item at that index.
     */
    fun getMessageCoordinateByIndex(
        position: Int,
        rvLayoutManager: LinearLayoutManager,
        rvMessageList: RecyclerView,
    ): ItemCoordinateInfo? {
        if (position < rvLayoutManager.findFirstVisibleItemPosition() || position > rvLayoutManager.findLastVisibleItemPosition()) {
            return null
        }
        messageDataAssistant.getMessageAt(position) ?: return null

        return MessageListHelper.getItemCoordinate(rvLayoutManager, position, rvMessageList)
    }

    fun getMessageCoordinateByUid(
        messageUid: String,
        rvLayoutManager: LinearLayoutManager,
        rvMessageList: RecyclerView,
    ): ItemCoordinateInfo? {
        // Same visibility rule as the id lookup, but the message is found by uid.
        val messageData = messageDataAssistant.findItemByUid(messageUid) ?: return null

        val position = messageData.positionInList
        if (position < rvLayoutManager.findFirstVisibleItemPosition() || position > rvLayoutManager.findLastVisibleItemPosition()) {
            return null
        }
        return MessageListHelper.getItemCoordinate(rvLayoutManager, position, rvMessageList)
    }

    /**
     * The intent is handled first, and then every assistant registers its listeners or observers.
     */
    fun initList(intent: Intent) {
        loadMessageAssistant.handleIntent(intent)
        sendReceiveMessageAssistant.registerListeners()
        recallDeleteMessageAssistant.registerListeners()
        messageRefreshAssistant.register()
        messageDataAssistant.registerListener()
        conversationModeAssistant.registerEventObservers()
    }

    @MainThread
    fun loadMoreMessages() {
        loadMessageAssistant.loadOlderMessages()
    }

    /**
     * When the list is reset, the repository's full list gets the edit selection or search filter
     * reapplied before it is published. Otherwise a null list is published with needRefreshList
     * false, together with the new location.
     */
    override fun locateMessageCallback(
        key: String,
        locationInfo: LocationInfo,
        needResetList: Boolean,
        forceRefresh: Boolean
    ) {
        var messageList: List<UiMessage>? = null
        if (needResetList) {
            messageList = messageDataAssistant.getAllMessages().orEmpty()
            if (ModeManager.currentMode == ConversationMode.EDIT) {
                conversationModeAssistant.restoreSelection(messageList)
            } else if (ModeManager.currentMode == ConversationMode.SEARCH) {
                conversationModeAssistant.applyFilterToMessages(messageList)
            }
        }

        updateUiState(
            key = key,
            type = LoadCompleteType.MESSAGE_LOCATION,
            messageList = messageList,
            locationInfo = locationInfo,
            needRefreshList = needResetList,
            forceRefresh = forceRefresh
        )
    }

    /**
     * Public so that onConversationDestroy can call it directly after its own teardown.
     */
    public override fun onCleared() {
        sendReceiveMessageAssistant.unregisterListeners()
        recallDeleteMessageAssistant.unregisterListeners()
        messageRefreshAssistant.unregister()
        loadMessageAssistant.cancel()
        IMCenter.getInstance().removeOnReceiveDecryptMessageListener()
    }

    /**
     * Order: the registry is reset and its listeners released, link-message listeners are
     * unregistered, and then the onCleared teardown runs.
     */
    override fun onConversationDestroy() {
        MessageModuleRegistry.reset()
        MessageModuleRegistry.releaseListeners()
        LinkMessageManager.getInstance().unregisterListeners()
        onCleared()
    }

    /**
     * Replays a pending message as a single received message, with left 0, no package and online.
     */
    override fun onDealPendingReceivedMessages(uiMessage: UiMessage) {
        sendReceiveMessageAssistant.onReceived(
            message = uiMessage.message,
            left = 0,
            hasPackage = false,
            offline = false
        )
    }

    /**
     * Keys are ignored, and events are replayed in the map's iteration order.
     */
    override fun onDealWithCachedSendEvents(cachedEvent: Map<Int, SendEvent>) {
        for ((_, message) in cachedEvent) {
            sendReceiveMessageAssistant.onSendMessage(message)
        }
    }

    override fun onDealWithCachedSendMediaEvents(cachedEvent: Map<Int, SendMediaEvent>) {
        for ((_, message) in cachedEvent) {
            sendReceiveMessageAssistant.onSendMediaMessage(message)
        }
    }

    /**
     * An empty list skips the repository and mode handling. A non-empty list replaces the
     * repository contents and reapplies the edit selection or search filter. In both cases
     * loadHistoryMessageFinish runs before publishing, so the location and refresh flows start
     * being collected once the history exists.
     */
    override fun onLoadHistoryMessageCallback(
        key: String,
        type: LoadCompleteType,
        list: List<UiMessage>,
        locationInfo: LocationInfo?
    ) {
        if (list.isEmpty()) {
            loadHistoryMessageFinish()
            updateUiState(
                key = key,
                type = type,
                messageList = list
            )
            return
        }
        messageDataAssistant.reloadMessages(list)

        if (ModeManager.currentMode == ConversationMode.EDIT) {
            conversationModeAssistant.restoreSelection(list)
        } else if (ModeManager.currentMode == ConversationMode.SEARCH) {
            conversationModeAssistant.applyFilterToMessages(list)
        }

        loadHistoryMessageFinish()
        // A null locationInfo would become a default LocationInfo in updateUiState anyway, so both
        // branches publish the same kind of state.
        if (locationInfo == null) {
            updateUiState(
                key = key,
                type = type,
                messageList = list
            )
            return
        } else {
            updateUiState(
                key = key,
                type = type,
                messageList = list,
                locationInfo = locationInfo
            )
        }
    }

    /**
     * A null or empty page publishes that value directly as the list. Otherwise the page gets the
     * current mode applied, goes to removeMessages or to removeMessageList for PULL_DOWN_COMPLETE,
     * and the repository's full list is published with the given location.
     */
    override fun onLoadMoreCallback(
        key: String,
        updateType: LoadCompleteType,
        loadMoreData: List<UiMessage>?,
        locationInfo: LocationInfo
    ) {
        if (loadMoreData.isNullOrEmpty()) {
            updateUiState(
                key = key,
                type = updateType,
                messageList = loadMoreData
            )
            return
        }

        if (ModeManager.currentMode == ConversationMode.EDIT) {
            conversationModeAssistant.restoreSelection(loadMoreData)
        } else if (ModeManager.currentMode == ConversationMode.SEARCH) {
            conversationModeAssistant.applyFilterToMessages(loadMoreData)
        }

        if (updateType != LoadCompleteType.PULL_DOWN_COMPLETE) {
            messageDataAssistant.removeMessages(loadMoreData)
        } else {
            messageDataAssistant.removeMessageList(loadMoreData)
        }

        updateUiState(
            key = key,
            type = updateType,
            messageList = messageDataAssistant.getAllMessages().orEmpty(),
            locationInfo = locationInfo,
            needRefreshList = loadMoreData.isNotEmpty(),
        )
        return
    }

    /**
     * Only refills the repository and publishes no state.
     */
    override fun onLoadTargetMessagesCallback(
        uiMessages: List<UiMessage>,
        hasMore: Boolean
    ) {
        messageDataAssistant.reloadMessages(uiMessages)
    }

    /**
     * Intercepted messages only post an UnreadCountEvent on the "key_update_unread_count" bus.
     * CAN_NOT_CHAT publishes just the type. Update types other than RECEIVED_MESSAGE change no
     * state after the mode handling.
     */
    override fun onReceiveMessage(
        key: String,
        needScrollToBottom: Boolean,
        message: UiMessage,
        updateType: LoadCompleteType
    ) {
        if (loadMessageAssistant.interceptReceivedMessage(message)) {
            LiveDataBus.get()
                .with("key_update_unread_count")
                .postValue(UnreadCountEvent(CurrentConversation.getMessageKey(message.message)))
            return
        }

        if (updateType == LoadCompleteType.CAN_NOT_CHAT) {
            updateUiState(
                key = key,
                type = updateType
            )
            return
        }
        if (ModeManager.currentMode == ConversationMode.EDIT) {
            conversationModeAssistant.prepareEditItem(message)
        } else if (ModeManager.currentMode == ConversationMode.SEARCH) {
            conversationModeAssistant.applyCurrentFilter(message)
        }
        if (updateType == LoadCompleteType.RECEIVED_MESSAGE) {
            // If no query implementation is registered, the message counts as not existing. An
            // existing message is not handed to the repository, and its update is downgraded to
            // REFRESH_LIMIT_ITEM.
            val queryImpl = MessageModuleRegistry.queryMessageImpl
            val isMessageExist = queryImpl?.getMessageById(message.message.messageId) != null
            if (isMessageExist) {
                ConversationLogger.log(
                    "onReceiveMessage",
                    "onReceiveMessage message " + message.message.messageId + " is exists in message list.Occur some error"
                )
            } else {
                messageDataAssistant.removeMessage(message)
            }

            updateUiState(
                key = key,
                type = if (isMessageExist) LoadCompleteType.REFRESH_LIMIT_ITEM else updateType,
                needRefreshList = true,
                scrollToBottom = needScrollToBottom,
                newMessage = message
            )
            return
        }

    }

    override fun onReceivedDecryptMessage(decryptContent: DecryptContent) {
        // Only decrypted content for the current conversation passes, matched by type value,
        // target id and channel id.
        if (decryptContent.conversationType != CurrentConversation.type
                .getValue() ||
            decryptContent.targetId != CurrentConversation.targetId ||
            decryptContent.channelId != CurrentConversation.channelId
        ) {
            return
        }
        Logger.get().d(
            "E2EE-decryptMsg",
            "onReceivedDecryptMessage"
        )

        // Waits 300 ms and then looks up the cached message by uid. If it is found, the rewrapped
        // message replaces it by id, and deleteCompleted(true, false) publishes DATA_CHANGED with
        // the full list.
        viewModelScope.launch {
            delay(300L)
            val messageData =
                messageDataAssistant.getMessageByUid(decryptContent.messageUid)
            if (messageData != null) {
                // Put the decrypted content into the cached message and swap it in the list
                val message = messageData.message
                message.content = decryptContent.messageContent
                message.objectName = decryptContent.objName
                messageDataAssistant.replaceMessagesById(
                    message.messageId,
                    listOf(UiMessageUtil.wrapForTalkList(message))
                )
                deleteCompleted(true, false)
            } else {
                Logger.get().d(
                    "E2EE-decryptMsg",
                    "onReceivedDecryptMessage,cached message is null."
                )
            }
        }
    }

    override fun onSendMessage(
        key: String,
        message: UiMessage,
        normalEvent: SendEvent?,
        sendMediaEvent: SendMediaEvent?,
        isNewMessage: Boolean,
        updateType: LoadCompleteType,
        position: Int
    ) {
        // Shadowed as a var because an existing message downgrades it to REFRESH_LIMIT_ITEM.
        var updateType = updateType
        val resendHandled = loadMessageAssistant.cacheSendingEvent(
            message = message,
            normalEvent = normalEvent,
            sendMediaEvent = sendMediaEvent,
            isNewMessage = isNewMessage
        )
        // When the loader caches the event, no state is published for it.
        if (resendHandled) {
            ConversationLogger.log("onSendMessage", "onSendMessage is loading history message")
            return
        }
        // Only SEND_MESSAGE goes through the mark-read, existence and mode steps; other types are
        // published directly with their own type.
        if (updateType == LoadCompleteType.SEND_MESSAGE) {
            val isRead =
                loadMessageAssistant.tryMarkRead(message)
            if (isRead) {
                return
            }
            val queryImpl = MessageModuleRegistry.queryMessageImpl
            val isMessageExist = queryImpl?.getMessageById(message.message.messageId) != null
            if (isMessageExist) {
                ConversationLogger.log(
                    "onSendMessage",
                    "onSendMessage message is exists in message list.Occur some error"
                )
            } else {
                messageDataAssistant.removeMessage(message)
            }
            if (ModeManager.currentMode == ConversationMode.EDIT) {
                conversationModeAssistant.prepareEditItem(message)
            } else if (ModeManager.currentMode == ConversationMode.SEARCH) {
                conversationModeAssistant.applyCurrentFilter(message)
            }
            if (isMessageExist) {
                updateType = LoadCompleteType.REFRESH_LIMIT_ITEM
            }
        }
        // The single-item range has equal bounds, for example Range(5, 5) for position 5.
        updateUiState(
            key = key,
            type = updateType,
            needRefreshList = true,
            refreshPosition = Range(position, position),
            newMessage = message
        )
        return
    }

    @MainThread
    fun pullDownMessages() {
        loadMessageAssistant.loadNewerMessages()
    }

    /**
     * Publishes an item refresh without a list refresh. For example, position 5 gives Range(5, 6).
     */
    override fun refreshMessage(
        uiMessage: UiMessage,
        position: Int,
        forceRefresh: Boolean,
        refreshInfo: RefreshInfo?
    ) {
        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.REFRESH_LIMIT_ITEM,
            needRefreshList = false,
            refreshPosition = Range(position, position + 1),
            forceRefresh = forceRefresh,
            refreshInfo = refreshInfo
        )
    }

    override fun refreshMessageList() {
        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.REFRESH_LIST,
            needRefreshList = true,
            forceRefresh = true
        )
    }

    /**
     * If the size is unchanged, only the recalled item is refreshed. A size change republishes the
     * repository's full list as DATA_CHANGED.
     */
    override fun refreshRecallMessage(positionInList: Int, dataSizeChanged: Boolean) {
        if (!dataSizeChanged) {
            updateUiState(
                key = CurrentConversation.conversationKey,
                type = LoadCompleteType.REFRESH_LIMIT_ITEM,
                needRefreshList = false,
                refreshPosition = Range(positionInList, positionInList + 1),
                forceRefresh = true
            )
            return
        }

        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.DATA_CHANGED,
            messageList = messageDataAssistant.getAllMessages().orEmpty(),
            needRefreshList = true,
        )
    }

    fun saveMessageLocationInfo(position: Int, view: View) {
        loadMessageAssistant.saveMessageLocation(position, view)
    }

    /**
     * Does nothing on an empty list. With 8 messages, lastIndex is 7, so it publishes
     * LocationInfo(7, 0, false) and Range(7, 8) without a list refresh.
     */
    fun scrollToLastPosition() {
        val currentCount = messageDataAssistant.getCount()
        val lastIndex = currentCount - 1
        if (lastIndex < 0) {
            return
        }
        updateUiState(
            key = CurrentConversation.conversationKey,
            type = LoadCompleteType.MESSAGE_LOCATION,
            locationInfo = LocationInfo(lastIndex, 0, false),
            needRefreshList = false,
            forceRefresh = false,
            refreshPosition = Range(lastIndex, currentCount)
        )
    }

    fun scrollToNewestMessage() {
        Logger.get().d(TAG, "scrollToNewestMessage start")
        loadMessageAssistant.scrollToNewestMessage()
    }

    /**
     * Forwards the visible range and scroll state to the loader.
     */
    fun setListVisiblePosition(
        firstPosition: Int,
        lastPosition: Int,
        scrollState: ScrollState
    ) {
        loadMessageAssistant.onScrollPositionChanged(firstPosition, lastPosition, scrollState)
    }

    /**
     * Re-initializes the registry and the repository listener, and loads from the intent only when
     * one is given.
     */
    fun startNewConversation(intent: Intent?) {
        MessageModuleRegistry.init()
        messageDataAssistant.registerListener()
        if (intent != null) {
            loadMessageAssistant.handleIntent(intent)
        }
    }

    fun setLifeOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setOnMessageListDataChangedListener(listener: OnMessageListDataChangedListener) {
        this.messageListDataChangedListener = listener
    }

    /**
     * Called on every history load, but the job guards make each subscription happen only once per
     * conversation.
     */
    private fun loadHistoryMessageFinish() {
        subscribeLocationFlow()
        subscribeRefreshFlow()
    }

    /**
     * If jumpState or its flow is null, the coroutine finishes at once but locationJob stays set,
     * so no new subscription happens until endLastConversation clears it.
     */
    private fun subscribeLocationFlow() {
        if (locationJob != null) {
            return
        }
        locationJob = viewModelScope.launch {
            MessageModuleRegistry.jumpState?.jumpStateFlow?.collect(LocationFlowCollector(this@MessageListViewModel))
        }
    }

    /**
     * Same pattern for list-state events, which reach exteriorRefreshList through
     * RefreshFlowCollector.
     */
    private fun subscribeRefreshFlow() {
        if (refreshJob != null) {
            return
        }
        refreshJob = viewModelScope.launch {
            MessageModuleRegistry.listState?.state?.collect(RefreshFlowCollector(this@MessageListViewModel))
        }
    }
}
