package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import android.content.Intent
import android.view.View

import androidx.annotation.MainThread

import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagelist.processor.HistoryLoadCallback
import com.qualatec.im.conversation.messagelist.processor.HistoryResultListener
import com.qualatec.im.conversation.messagelist.processor.LoadResultCallback
import com.qualatec.im.conversation.messagelist.processor.MessageHistoryLoader
import com.qualatec.im.conversation.messagelist.service.ClearUnreadService
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.conversation.messgelist.service.FetchState
import com.qualatec.im.conversation.messgelist.service.HistoryCacheRegistry
import com.qualatec.im.conversation.messgelist.service.HistoryLoadCallback as ServiceHistoryLoadCallback
import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import com.qualatec.im.conversation.restructure.R as RestructureR
import com.qualatec.im.db.dbentity.ConversationLocationEntity
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.ReactionUtils
import com.qualatec.im.util.Result2
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent

import message.callback.MessageListCallback
import cluster.MessageCluster
import app.conversation.ConversationInfoEvent
import bus.LiveDataBus
import im.linkmessage.LinkMessageManager
import app.chat.event.LoadMessageParams
import app.chat.event.LoadMessageState
import app.chat.event.ReadReceiptEvent
import app.chat.event.ScrollState
import app.conversation.location.ConversationLocationStore
import app.conversation.location.MessageListHelper
import app.location.LocationEvent
import chat.position.LoadCompleteType
import chat.position.LocationInfo
import chat.state.MessageModuleRegistry
import app.conversation.state.CurrentConversation

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.ResourceUtils
import app.util5.TaskExecutor
import util.ToastUtils

/**
 * 消息列表的加载、定位与加载状态管理。
 */
class MessageListLoader(loadMessageListener: MessageListCallback) : CoroutineScope {

    private val coroutineScope: CoroutineScope = MainScope()

    private val logTag = "ML_LoadMessageA"

    /**
     * current state of pull up or down the message list
     */
    // 2: idle, 3: loading
    private var pullUpState = 2
    // 0: idle, 1: loading
    private var pullDownState = 0
    private val messageProcessor = MessageHistoryLoader()

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val messageService: ClearUnreadService by lazy {
        ClearUnreadService()
    }

    private val cachedSendMediaEvents: MutableMap<Int, SendMediaEvent> by lazy {
        mutableMapOf()
    }

    private val cachedSendEvents: MutableMap<Int, SendEvent> by lazy {
        mutableMapOf()
    }


    private val cachedReceivedMessages: MutableList<UiMessage> by lazy {
        mutableListOf()
    }

    private var loadStatus: LoadMessageState =
        LoadMessageState(CurrentConversation.conversationKey, 0, true)

    private var messageListener: MessageListCallback = loadMessageListener


    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    private var locationEntity: ConversationLocationEntity? = null
    /**
     * Update the current load state of the message list
     *
     * @param key conversation key
     * @param loadType load state
     * @param hasMore whether there are more messages
     */
    fun updateLoadStatus(key: String = CurrentConversation.conversationKey, loadType: Int, hasMore: Boolean) {
        if (TaskExecutor.getInstance().isMainThread()) {
            storeLoadStatus(key , loadType, hasMore)
        } else {
            TaskExecutor.getInstance().postToMainThread {
                storeLoadStatus(key, loadType, hasMore)
            }
        }
    }


    /**
     * Load newer messages and deal with the loaded messages
     * 加载更多消息并处理加载到的消息
     */
    @MainThread
    fun loadNewerMessages() {
        //在当前消息列表处于加载更多，且本次加载更多请求还没有返回结果前，不再执行加载更多操作
        if (pullDownState == 1) {
            return
        }
        pullDownState = 1
        val cachedLastMessage =
            MessageModuleRegistry.queryMessageImpl?.getMessageAt(
                0
            )
        loadHistoryMessages(CurrentConversation.conversationKey, cachedLastMessage, 5)
    }

    /**
     * Load older messages and deal with the loaded messages
     * 加载更多消息并处理加载到的消息
     */
    @MainThread
    fun loadOlderMessages() {
        //在当前消息列表处于加载更多，且本次加载更多请求还没有返回结果前，不再执行加载更多操作
        if (pullUpState == 3) {
            return
        }
        pullUpState = 3
        val cachedFirstMessage =
            MessageModuleRegistry.queryMessageImpl?.getLastMessage()
        loadHistoryMessages(CurrentConversation.conversationKey, cachedFirstMessage, 4)
    }

    /**
     * reset current load state
     * @param loadType load type
     * @param all reset both pull up and pull down states
     */
    @MainThread
    fun resetLoadState(loadType: Int, all: Boolean = false) {
        if (all) {
            pullUpState = 2
            pullDownState = 0
            return
        }
        if (loadType == 4) {
            pullUpState = 2
        } else {
            pullDownState = 0
        }
    }

    fun resetAllLoadState() {
        resetLoadState(4, true)
    }

    /**
     * Load messages up to the newest one and clear the unread status
     * 加载消息到最新，并清除未读状态
     * @param message
     */
    fun markMessageRead(message: UiMessage, sendReadStatus: Boolean = false) {
        launch {
            messageProcessor.loadHistoryByMessageId(CurrentConversation.type, CurrentConversation.targetId, CurrentConversation.channelId ,
                -1, object : HistoryLoadCallback {
                    override fun onLoaded(
                        firstUnreadMessage: Message?,
                        result: HistoryMessageLoadResult?,
                        success: Boolean
                    ) {
                        val list = result?.resultMessages.orEmpty().toMutableList()
                        dealNewestMessages(
                            CurrentConversation.getMessageKey(message.message),
                            list,
                            result?.hasMore ?: false,
                            message,
                            sendReadStatus
                        )
                    }
                })
        }
    }

    /**
     * load history message and deal with history
     * 加载历史消息、并处理历史消息
     *
     * @param loadType 5 for pulling down, otherwise pulling up
     */
    @MainThread
    private fun loadHistoryMessages(
        key: String,
        targetMessage: UiMessage?,
        loadType: Int
    ) {
        if (loadType == 5) {
            messageProcessor.refreshMessages(
                CurrentConversation.type,
                CurrentConversation.targetId,
                CurrentConversation.channelId,
                targetMessage?.firstMessageSentTime ?: System.currentTimeMillis(),
                object : HistoryResultListener {
                    override fun onResult(result: HistoryMessageLoadResult?, success: Boolean) {
                        onLoadMoreResult(result, CurrentConversation.conversationKey, 5, success)
                    }
                }
            )
            return
        }

        messageProcessor.loadNewerMessages(
            CurrentConversation.type,
            CurrentConversation.targetId,
            CurrentConversation.channelId,
            targetMessage?.latestMessageSentTime
                ?: System.currentTimeMillis(),
            object : LoadResultCallback {
                override fun onResult(result: HistoryMessageLoadResult?, success: Boolean) {
                    onLoadMoreResult(result, CurrentConversation.conversationKey, 4, success)
                }
            }
        )
    }

    /**
     * reverse a message list, dispatch it and check the link messages in it
     *
     * @param uiMessages
     * @param key
     * @return mergedResultMessages
     */
    private fun reverseAndCacheMessages(
        uiMessages: List<UiMessage>,
        key: String
    ): MutableList<UiMessage> {
        val mergedResultMessages = if (uiMessages is MutableList) {
            uiMessages.asReversed()
        } else {
            ArrayList<UiMessage>().apply { addAll(uiMessages.asReversed()) }
        }
        MessageModuleRegistry.listenerDispatcher?.dispatchLoadMessages(
            key,
            mergedResultMessages,
            1
        )
        //消息夹带链接消息处理
        LinkMessageManager.getInstance().checkHistoryMessage(mergedResultMessages)
        return mergedResultMessages
    }

    /**
     * If no history message was loaded, notify the listener to handle related logic
     *
     */
    private fun initEmptyHistory(
        hasMoreMessage: Boolean,
        conversationInfo: ConversationInfoEvent
    ) {
        updateLoadStatus(loadType = 1, hasMore = hasMoreMessage)
        val messages = ArrayList<UiMessage>()
        messageListener.onDealWithCachedSendMediaEvents(cachedSendMediaEvents)
        messageListener.onDealWithCachedSendEvents(cachedSendEvents)
        MessageModuleRegistry.listenerDispatcher?.dispatchLoadMessages(
            conversationInfo.conversationKey,
            messages,
            1
        )
        messageListener.onLoadHistoryMessageCallback(
            conversationInfo.conversationKey,
            LoadCompleteType.INIT_LIST,
            messages
        )
        // Messages that arrived while the history was loading (interceptReceivedMessage kept them) show now, as
        // flushCachedEvents shows them after a non-empty load.
        val receivedWhileLoading = cachedReceivedMessages.sortedBy { it.message.sentTime }
        cachedReceivedMessages.clear()
        receivedWhileLoading.forEach { messageListener.onDealPendingReceivedMessages(it) }
    }

    /**
     * Deal with the newest messages, notify the message list and clear the unread status
     *
     * @param messages
     * @param hasMore
     */
    fun dealNewestMessages(
        key: String,
        messages: MutableList<UiMessage>,
        hasMore: Boolean,
        message: UiMessage,
        sendReadStatus: Boolean
    ) {
        Logger.get().d(logTag, "dealNewestMessageList size=${messages.size}" + ",hasMore=$hasMore")
        updateLoadStatus(key, 1, false)
        if (messages.isEmpty()) {
            return
        }
        launch {
            if (sendReadStatus) {
                LiveDataBus.get()
                    .with("key_update_read_receipt")
                    .postValue(ReadReceiptEvent(mutableListOf(message.message, messages[0].message)))
            }
            messageService.clearUnreadStatus(
                message.message.conversationType,
                message.message.targetId,
                message.message.channelId
            )
        }
        MessageModuleRegistry.listenerDispatcher?.dispatchLoadMessages(
            key,
            messages,
            1
        )
        messageListener.onLoadHistoryMessageCallback(
            key,
            LoadCompleteType.INIT_LIST,
            messages.asReversed(),
            LocationInfo(messages.size - 1, 0, false)
        )
    }

    /**
     * when there are no more messages, hand the cached send events and received messages to the listener
     *
     * @param hasMoreMessage
     */
    private fun flushCachedEvents(hasMoreMessage: Boolean) {
        if (!hasMoreMessage) {
            //step1. notify to load last pending send message in db sending at last
            messageListener.onDealWithCachedSendMediaEvents(cachedSendMediaEvents)
            cachedSendMediaEvents.clear()
            messageListener.onDealWithCachedSendEvents(cachedSendEvents)
            cachedSendEvents.clear()
            //step2. notify to update received message
            val sortedMessages = cachedReceivedMessages
                .sortedBy { it.message.sentTime }
            cachedReceivedMessages.clear()
            sortedMessages.forEach {
                messageListener.onDealPendingReceivedMessages(it)
            }
            //step3. the list shows the newest message: the conversation is read
            launch {
                messageService.clearUnreadStatus(CurrentConversation.type, CurrentConversation.targetId, CurrentConversation.channelId)
            }
        }
    }


    /**
     * Show the loaded messages and locate the target message
     *
     * @param targetMessageId id of the message to locate
     * @param messages loaded messages
     */
    fun onLoadTargetMessages(
        key: String,
        targetMessageId: Int,
        messages: MutableList<UiMessage>,
        hasMore: Boolean,
        jumpToDetail: Boolean
    ) {
        updateLoadStatus(key, 1, hasMore)
        if (messages.isEmpty()) {
            ToastUtils.show(
                ResourceUtils.getString(R.string.kit_unable_to_locate_message)
            )
            return
        }

        messageListener.onLoadTargetMessagesCallback(
            messages.asReversed(),
            hasMore
        )

        val messageData =
            MessageModuleRegistry.queryMessageImpl?.findItemById(targetMessageId)
        if (messageData == null) {
            ToastUtils.show(
                ResourceUtils.getString(
                    R.string.kit_unable_to_locate_message
                )
            )
            return
        } else {
            messageData.uiMessage.setHighLight(true)
            messageData.uiMessage.setForceRefresh(true)

            messageListener.locateMessageCallback(
                CurrentConversation.conversationKey,
                MessageListHelper.buildJumpTarget(jumpToDetail, messageData, 600L),
            true,
                true
            )
        }

    }


    /**
     * Process the result of loading more history messages
     *
     * @param loadType 5 for pulling down, 4 for pulling up
     */
    fun onLoadMoreResult(
        result: HistoryMessageLoadResult?,
        key: String,
        loadType: Int,
        success: Boolean
    ) {
        if (!success || result == null || result.resultMessages.isEmpty()) {
            val type = if (loadType == 4) {
                LoadCompleteType.PULL_UP_COMPLETE
            } else {
                LoadCompleteType.PULL_DOWN_COMPLETE
            }
            if (loadType == 4) {
                updateLoadStatus(key, 1, result?.hasMore ?: loadStatus.hasMore)
            }
            messageListener.onLoadMoreCallback(
                key,
                type,
                null,
                LocationInfo()
            )
            resetLoadState(loadType)
            return
        }
        if (loadType == 5) {
            loadMessagesPullDown(result, key)
            TaskExecutor.getInstance().postDelayed({
                resetLoadState(loadType)
            }, 300)

            return
        }
        loadMessagesPullUp(result, key)
        TaskExecutor.getInstance().postDelayed({
            resetLoadState(loadType)
        }, 300)
    }

    /**
     * If a new message is received at this time, check the current loading state
     * 如果这时收到了新消息,检查当前加载状态
     *
     * @param message
     */
    fun interceptReceivedMessage(message: UiMessage): Boolean {
        if (loadStatus.loadState == 0) {
            ConversationLogger.log(
                "onReceivedMessageIntercept",
                "load state is STATE_LOADING_HISTORY on received a message:${message.message.messageId}"
            )
            cachedReceivedMessages.add(message)
            return true
        }
        if (loadStatus.hasMore) {
            return true
        }
        return false
    }

    /**
     * cache the send events of a new message while history messages are loading
     * @param message
     * @param normalEvent
     * @param sendMediaEvent
     * @param isNewMessage
     */
    fun cacheSendingEvent(
        message: UiMessage,
        normalEvent: SendEvent?,
        sendMediaEvent: SendMediaEvent?,
        isNewMessage: Boolean
    ): Boolean {
        return if (loadStatus.loadState == 0 && isNewMessage) {
            normalEvent?.let {
                cachedSendEvents[message.message.messageId] = it
            }
            sendMediaEvent?.let {
                cachedSendMediaEvents[message.message.messageId] = it
            }
            true
        } else {
            false
        }
    }

    /**
     * save the location information of the message when the user stops
     * 用户离开时保存消息的位置信息
     *
     * @param position
     * @param view
     */
    fun saveMessageLocation(position: Int, view: View) {
        val message =
            MessageModuleRegistry.queryMessageImpl?.getMessageAt(position) ?: return
        val conversationLocationEntity = ConversationLocationEntity()
        conversationLocationEntity.channelId = message.message.channelId
        conversationLocationEntity.targetId = message.message.targetId
        val messageStore = MessageModuleRegistry.queryMessageImpl
        conversationLocationEntity.lastReadTime =
            if (messageStore != null && position == messageStore.getCount() - 1) {
                0
            } else {
                message.firstMessageSentTime
            }
        conversationLocationEntity.conversationType = message.message.conversationType.value
        conversationLocationEntity.offsetToTop = view.y.toInt()
        conversationLocationEntity.messageId = message.message.messageId
        conversationLocationEntity.sentStatus = message.message?.sentStatus?.value ?: 0
        Logger.get().d(logTag, "saveMessageLocationInfo data:$conversationLocationEntity")
        ConversationLocationStore.saveLocation(conversationLocationEntity)
    }

    fun scrollToNewestMessage() {
        if (!loadStatus.hasMore) {
            Logger.get().d(logTag, "scrollToNewestMessage no more message!")
            val count = MessageModuleRegistry.queryMessageImpl?.getCount() ?: 0
            launch {
                messageService.clearUnreadStatus(
                    CurrentConversation.type,
                    CurrentConversation.targetId,
                    CurrentConversation.channelId
                )
            }
            messageListener.locateMessageCallback(
                CurrentConversation.conversationKey,
                LocationInfo(
                    count - 1, 0, false
                ), false, true
            )
            return
        }
        val lastVisibleMessage = MessageListHelper.getFocusedMessage()
        if (lastVisibleMessage == null) {
            Logger.get().e(logTag, "scrollToNewestMessage the last visible message is null!")
            val count = MessageModuleRegistry.queryMessageImpl?.getCount() ?: 0
            launch {
                messageService.clearUnreadStatus(
                    CurrentConversation.type,
                    CurrentConversation.targetId,
                    CurrentConversation.channelId
                )
            }
            messageListener.locateMessageCallback(
                CurrentConversation.conversationKey,
                LocationInfo(
                    count - 1, 0, false
                ), false, true
            )
            return
        }
        markMessageRead(
            lastVisibleMessage,
            lastVisibleMessage.message.conversationType == Conversation.ConversationType.GROUP
        )
    }

    private fun storeLoadStatus(key: String, loadType: Int, hasMoreMessage: Boolean) {
        loadStatus = LoadMessageState(key, loadType, hasMoreMessage)
        MessageModuleRegistry.scrollNotifier?.updateHasMoreMessages(loadStatus.hasMore)
    }

    /**
     * 初始化加载目标消息列表
     */
    private fun loadInitialMessages(
        messages: MutableList<UiMessage>,
        hasMoreMsg: Boolean,
        conversationInfo: ConversationInfoEvent
    ) {
        launch(mainDispatcher) {
            if (messages.isEmpty()) {
                initEmptyHistory(hasMoreMsg, conversationInfo)
            } else {
                val messageList = withContext (ioDispatcher){
                    reverseAndCacheMessages(messages, conversationInfo.conversationKey)
                }
                updateLoadStatus(loadType = 1, hasMore = hasMoreMsg)
                flushCachedEvents(hasMoreMsg)
                messageListener.onLoadHistoryMessageCallback(
                    conversationInfo.conversationKey,
                    LoadCompleteType.INIT_LIST,
                    messageList,
                    LocationInfo(messageList.size - 1, 0)
                )
            }
        }
    }


    /**
     * 自动加载更多消息
     *
     */
    private fun loadMoreIfNeeded(scrollState: ScrollState?) {
        if (firstVisiblePosition <= 10 &&
            scrollState == ScrollState.SCROLL_DOWN
        ) {
            val messageStore = MessageModuleRegistry.queryMessageImpl
            if (messageStore != null && messageStore.getCount() > 20) {
                loadNewerMessages()
            }
        }
    }


    fun onScrollPositionChanged(
        firstPosition: Int,
        lastPosition: Int,
        scrollState: ScrollState
    ) {
        if (firstVisiblePosition == firstPosition && lastVisiblePosition == lastPosition) {
            return
        }
        this.firstVisiblePosition = firstPosition
        this.lastVisiblePosition = lastPosition
        loadMoreIfNeeded(scrollState)
        onScrollIdle(scrollState)
    }


    fun onScrollIdle(scrollState: ScrollState?) {
        if (scrollState == ScrollState.IDLE) {
        }
    }

    /**
     * 应用会话定位存储中读取到的历史定位数据
     *
     * 若存在定位数据，则按其中的记录时间和消息ID加载消息；
     * 若定位消息仍在发送中，先从数据库查询该消息的发送时间。
     *
     * @param data 历史定位实体对象，包含消息ID、记录时间和消息发送状态等信息
     * @param loadMessageParams 加载消息参数
     * @param conversationInfo 会话信息
     */
    private fun applyLocationEntity(
        data: ConversationLocationEntity?,
        loadMessageParams: LoadMessageParams,
        conversationInfo: ConversationInfoEvent
    ) {
        if (data != null) {
            // 设置定位时间和消息ID
            loadMessageParams.targetMessageTime = data.lastReadTime
            loadMessageParams.messageId = data.messageId
            // 存储定位实体
            locationEntity = data

            // 若定位消息仍在发送中，需从数据库查询该消息的发送时间
            if (data.sentStatus == Message.SentStatus.SENDING.value && data.messageId > 0) {
                launch {
                    MessageListRepository.loadMessageById(data.messageId)
                        .collect { message ->
                            if (message.getOrNull() == null) {
                                loadMessagesByParams(false, conversationInfo, loadMessageParams, false)
                            } else {
                                loadMessageParams.targetMessageTime = message.getOrNull()!!.sentTime
                                loadMessagesByParams(false, conversationInfo, loadMessageParams, false)
                            }
                        }
                }
                return
            }
            loadMessagesByParams(false, conversationInfo, loadMessageParams, false)
        } else {
            loadMessagesByParams(false, conversationInfo, loadMessageParams, false)
        }
    }

    /**
     * 调整定位信息，对最后一条消息的定位进行特殊处理
     */
    private fun adjustLocationInfo(locationInfo: LocationInfo?, resultList: List<UiMessage>): LocationInfo? {
        if (locationInfo == null) return null
        if (locationInfo.hasOffsetToTop && resultList.isNotEmpty()) {
            if (locationInfo.position != resultList.size - 1) {
                return locationInfo
            }
            val lastMessage = resultList[locationInfo.position]
            val shouldReset = if (lastMessage is MessageCluster) {
                lastMessage.isSecret
            } else {
                ReactionUtils.hasBeltaTia(lastMessage.message)
            }
            if (shouldReset) {
                // 重置定位信息
                return locationInfo.copy(offsetToTop = 0, hasOffsetToTop = false)
            }
        }
        return locationInfo
    }

    /**
     * 处理下拉刷新加载到的消息
     *
     * 过滤并分发加载到的消息，再回调给监听器。
     *
     * @param result 历史消息加载结果
     * @param key 会话标识
     */
    private fun loadMessagesPullDown(result: HistoryMessageLoadResult, key: String) {
        launch(mainDispatcher) {
            val messages = withContext(ioDispatcher) {
                val filteredMessages = filterCachedMessages(result)
                MessageModuleRegistry.listenerDispatcher?.dispatchLoadMessages(
                    key, filteredMessages, 2
                )
                filteredMessages
            }
            LinkMessageManager.getInstance().checkHistoryMessage(messages)
            messageListener.onLoadMoreCallback(
                key, LoadCompleteType.PULL_DOWN_COMPLETE, messages,
                LocationInfo(messages.size - 1, 0)
            )
        }
    }

    private fun loadMessagesPullUp(result: HistoryMessageLoadResult, key: String) {
        launch(mainDispatcher) {
            val messages = withContext(ioDispatcher) {
                val filteredMessages = filterCachedMessages(result)
                MessageModuleRegistry.listenerDispatcher?.dispatchLoadMessages(
                    key, filteredMessages, 3
                )
                filteredMessages
            }
            LinkMessageManager.getInstance().checkHistoryMessage(messages)
            updateLoadStatus(key, 1, hasMore = result.hasMore)
            val selectedMessage = MessageModuleRegistry.queryMessageImpl?.getCount() ?: 0
            messageListener.onLoadMoreCallback(
                key, LoadCompleteType.PULL_UP_COMPLETE, messages,
                LocationInfo(selectedMessage - 1, 0)
            )
        }
    }

    /**
     * 从加载结果中过滤掉已在本地存在的消息，并倒序排列
     */
    private fun filterCachedMessages(result: HistoryMessageLoadResult): ArrayList<UiMessage> {
        val messages = result.resultMessages
        val filteredMessages = ArrayList<UiMessage>(messages.size)
        val messageStore = MessageModuleRegistry.queryMessageImpl
        var index = messages.size - 1
        while (index >= 0) {
            val message = messages[index]
            val contains = messageStore?.getMessageById(message.message.messageId) != null
            if (!contains) {
                filteredMessages.add(message)
            }
            index--
        }
        return filteredMessages
    }

    /**
     * 根据加载参数加载消息
     *
     * 不使用加载缓存时直接加载；使用缓存时，缓存处于空闲状态才直接加载。
     *
     * @param targetTimePriority 是否以目标时间为优先
     * @param conversationInfo 会话信息
     * @param loadParam 加载参数
     * @param onlyGetNewestMessage 是否只获取最新消息
     */
    private fun loadMessagesByParams(
        targetTimePriority: Boolean,
        conversationInfo: ConversationInfoEvent,
        loadParam: LoadMessageParams,
        onlyGetNewestMessage: Boolean = false
    ) {
        val conversationType = conversationInfo.conversationType
        val targetId = conversationInfo.targetId
        val channelId = conversationInfo.channelId
        if (!loadParam.useLoadCache) {
            loadMessagesAround(targetTimePriority, conversationInfo, loadParam, onlyGetNewestMessage)
            return
        }

        val fetchState = fetchMessages(targetId, conversationType, channelId, loadParam,
            targetTimePriority, conversationInfo, onlyGetNewestMessage)
        if (fetchState == FetchState.IDLE) {
            loadMessagesAround(targetTimePriority, conversationInfo, loadParam, onlyGetNewestMessage)
        }
    }

    private fun fetchMessages(
        targetId: String,
        conversationType: Conversation.ConversationType,
        channelId: String,
        d: LoadMessageParams,
        b: Boolean,
        c: ConversationInfoEvent,
        e: Boolean
    ): FetchState {
        return HistoryCacheRegistry.loadHistory(targetId, conversationType, channelId, d.targetMessageTime, object : ServiceHistoryLoadCallback{
            override fun onLoaded(
                firstUnreadMessage: Message?,
                result: HistoryMessageLoadResult?,
                success: Boolean
            ) {
                dealInitMessages(firstUnreadMessage,result, b, c, d, e)
            }

        })
    }

    /**
     * 处理Intent传入的加载消息参数
     *
     * 从Intent中读取定位和消息标识等信息，并据此加载消息。
     * 处理三种场景：1. from为1003时只获取最新消息；2. 有目标时间或无发送时间时直接加载；3. 其余情况先从定位存储查询。
     *
     * @param intent 需要处理的Intent
     */
    fun handleIntent(intent: Intent) {
        // 设置会话状态和加载状态
        val conversationInfo = CurrentConversation
        updateLoadStatus(conversationInfo.conversationKey, 0, true)
        val conversationInfo1 = conversationInfo.state
        val loadMessageParams = LoadMessageParams(intent)
        // 场景1：只获取最新消息
        if (loadMessageParams.from == 1003) {
            loadMessagesByParams(true, conversationInfo1, loadMessageParams, true)
            return
        }
        // 场景2：targetMessageTime不为0，直接加载
        if (loadMessageParams.targetMessageTime != 0L) {
            loadMessagesByParams(true, conversationInfo1, loadMessageParams, false)
            return
        }

        if (loadMessageParams.noSendTime) {
            loadMessagesByParams(true, conversationInfo1, loadMessageParams, false)
            return
        }

        // 场景3：无参数，需要先从定位存储查询定位信息，再据此加载消息
        ConversationLocationStore.queryLocation(
            conversationInfo1.targetId,
            conversationInfo1.channelId,
            object : ConversationLocationStore.LocationLoadCallback {
                override fun onLoaded(data: ConversationLocationEntity?) {
                    applyLocationEntity(data, loadMessageParams, conversationInfo1)
                }
            })
    }

    /**
     * 加载目标时间附近的消息
     *
     * 加载完成后交给dealInitMessages处理。
     *
     * @param targetTimePriority 是否以目标时间为优先
     * @param conversationInfo 会话信息对象
     * @param loadMessageParams 消息加载参数
     * @param onlyGetNewestMessage 是否只获取最新的消息
     */

    private fun loadMessagesAround(
        targetTimePriority: Boolean,
        conversationInfo: ConversationInfoEvent,
        loadMessageParams: LoadMessageParams,
        onlyGetNewestMessage: Boolean
    ) {
        launch {
            messageProcessor.loadHistoryEntry(
                conversationInfo.conversationType,
                conversationInfo.targetId,
                conversationInfo.channelId,
                loadMessageParams.targetMessageTime,
                targetTimePriority,
                object : HistoryLoadCallback {
                    override fun onLoaded(
                        firstUnreadMessage: Message?,
                        result: HistoryMessageLoadResult?,
                        success: Boolean
                    ) {
                        dealInitMessages(
                            firstUnreadMessage,
                            result,
                            targetTimePriority,
                            conversationInfo,
                            loadMessageParams,
                            onlyGetNewestMessage
                        )
                    }
                })
        }
    }

    fun initLoadIfNeeded() {
        if (MessageModuleRegistry.queryMessageImpl?.getLastMessage() == null) {
            loadMessagesByParams(true, CurrentConversation.state, LoadMessageParams(), false)
        } else {
            loadOlderMessages()
        }
    }

    fun tryMarkRead(message: UiMessage): Boolean {
        if (!loadStatus.hasMore) return false
        markMessageRead(message)
        return true
    }

    /**
     * 查询到目标消息后，加载其附近的消息并定位。
     */
    private suspend fun locateMessageAndLoad(
        messageResult: Result2<Message?, Int>,
        key: String,
        jumpToDetail: Boolean
    ) {
        val message = messageResult.getOrNull()
        if (messageResult.isFailure || message == null) {
            ToastUtils.show(
                ResourceUtils.getString(RestructureR.string.kit_unable_to_locate_message)
            )
            return
        }

        updateLoadStatus(CurrentConversation.conversationKey, 0, true)
        messageProcessor.loadHistoryEntry(
            message.conversationType, message.targetId, message.channelId, message.sentTime, true, object : HistoryLoadCallback {
                override fun onLoaded(
                    firstUnreadMessage: Message?,
                    result: HistoryMessageLoadResult?,
                    success: Boolean
                ) {
                    onLoadTargetMessages(key, message.messageId, result?.resultMessages.orEmpty().toMutableList(), result?.hasMore ?: false, jumpToDetail)
                }
            }
        )
    }

    fun locateMessageByEvent(
        locationEvent: LocationEvent,
        key: String
    ) {
        val messageData = MessageListHelper.findLocationMessage(locationEvent)
        if (messageData != null) {
            if (messageData.uiMessage.message.content is RecallNotificationMessage) {
                ToastUtils.show(
                    ResourceUtils.getString(RestructureR.string.kit_unable_to_locate_message)
                )
                return
            }
            messageData.uiMessage.setHighLight(true)
            messageData.uiMessage.setForceRefresh(true)
            messageListener.locateMessageCallback(
                key,
                MessageListHelper.buildJumpTarget(locationEvent.jumpToDetail, messageData, 600L),
                false,
                true
            )
            return
        }

        if (!locationEvent.queryFromDB) {
            ToastUtils.show(
                ResourceUtils.getString(RestructureR.string.kit_unable_to_locate_message)
            )
            return
        }

        launch {
            if (locationEvent.messageId >= 0) {
                MessageListRepository.loadMessageById(locationEvent.messageId).collect {
                    locateMessageAndLoad(it, key, locationEvent.jumpToDetail)
                }
            } else {
                MessageListRepository.loadMessageByUid(locationEvent.messageUid)
                    .collect {
                        locateMessageAndLoad(it, key, locationEvent.jumpToDetail)
                    }
            }
        }
    }

    /**
     * 处理历史消息加载完成后的分发逻辑
     * 根据参数决定只处理最新消息还是按初始列表处理
     *
     * @param targetTimePriority 是否按目标时间优先定位
     * @param conversationInfo 会话信息
     * @param loadMessageParams 加载消息的参数
     * @param onlyGetNewestMessage 是否仅获取最新消息
     */
    private fun dealInitMessages(
        firstUnreadMessage: Message?,
        result: HistoryMessageLoadResult?,
        targetTimePriority: Boolean,
        conversationInfo: ConversationInfoEvent,
        loadMessageParams: LoadMessageParams,
        onlyGetNewestMessage: Boolean
    ) {
        if (onlyGetNewestMessage) {
            loadInitialMessages(
                result?.resultMessages.orEmpty().toMutableList(), result?.hasMore ?: false, conversationInfo
            )
        } else {
            dealInitMessages(
                firstUnreadMessage,
                result?.resultMessages.orEmpty().toMutableList(),
                result?.hasMore ?: false,
                conversationInfo,
                targetTimePriority,
                loadMessageParams
            )
        }
    }

    private fun dealInitMessages(
        firstUnreadMessage: Message?,
        messages: List<UiMessage>,
        hasMoreMsg: Boolean,
        conversationInfo: ConversationInfoEvent,
        targetTimePriority: Boolean,
        loadMessageParams: LoadMessageParams
    ) {
        if (messages.isEmpty()) {
            initEmptyHistory(hasMoreMsg, conversationInfo)
        } else {
            val key = conversationInfo.conversationKey
            val messageList = reverseAndCacheMessages(messages, key)
            var locationInfo: LocationInfo? = null
            if (targetTimePriority) {
                // 按时间定位，不需要插入未读分割线
                locationInfo = MessageListHelper.findJumpTarget(messageList, loadMessageParams)
                locationInfo = adjustLocationInfo(locationInfo, messageList)
            }
            if (locationInfo != null) {
                val targetMessage = messageList[locationInfo.position]
                // 按时间定位并高亮
                MessageListHelper.applyHighlight(targetMessage, loadMessageParams.isHighLight, loadMessageParams.filter)
            } else {
                val result = MessageListHelper.insertHistoryDivider(messageList, firstUnreadMessage, conversationInfo)
                val hasDivider = firstUnreadMessage != null
                if (firstUnreadMessage != null) {
                    MessageModuleRegistry.listenerDispatcher?.dispatchFirstUnreadMessage(key, firstUnreadMessage)
                }
                // 未按时间定位时，根据分割线结果和定位实体计算初始定位
                locationInfo = MessageListHelper.resolveInitialPosition(result, locationEntity, messageList)
                locationInfo = adjustLocationInfo(locationInfo, messageList)
                Logger.get().d(logTag, "onInitHistoryMessages locationInfo:" + locationInfo)
                updateLoadStatus(loadType = 1, hasMore = hasMoreMsg)
                flushCachedEvents(hasMoreMsg)
                if (!hasDivider && loadMessageParams.noSendTime) {
                    locationInfo = locationInfo?.copy(
                        position = messageList.size - 1,
                        offsetToTop = 0,
                        hasOffsetToTop = false
                    )

                }
            }
            messageListener.onLoadHistoryMessageCallback(
                conversationInfo.conversationKey,
                LoadCompleteType.INIT_LIST,
                messageList,
                locationInfo
            )
        }
    }

}
