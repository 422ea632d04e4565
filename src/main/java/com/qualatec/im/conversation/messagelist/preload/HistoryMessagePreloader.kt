/*
 * Preloads a conversation's history messages ahead of time and hands the result to the screen when
 * it asks. Entries are keyed by conversation type, target and channel. Each entry moves through
 * FetchState values, and every access to the two maps is done under one lock. prefetch marks an
 * entry LOADING on the IO dispatcher, picks an anchor time from the saved reading location, and
 * runs MessageHistoryLoader. The loader's callback then stores the result, drops it, or delivers
 * it straight to a callback parked by loadHistory. loadHistory gives out a finished result once,
 * parks its callback while loading, or returns IDLE so the caller loads by itself.
 */
package com.qualatec.im.conversation.messagelist.preload

import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.messagelist.processor.MessageHistoryLoader
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.conversation.messgelist.service.FetchState
import com.qualatec.im.conversation.messgelist.service.HistoryLoadCallback
import com.qualatec.im.conversation.messgelist.service.HistoryMessageCache
import com.qualatec.im.conversation.messgelist.service.HistoryMessageLoader
import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import com.qualatec.im.db.dbentity.ConversationLocationEntity
import app.conversation.ConversationInfoEvent
import app.conversation.location.ConversationLocationStore
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.chat.event.LoadMessageParams
import kotlin.coroutines.CoroutineContext

class HistoryMessagePreloader : HistoryMessageLoader,
    CoroutineScope {

    private val tag = "HistoryMessagePreloader"
    /**
     * Entries are changed in place: the state, base time and results are rewritten after creation.
     */
    private val historyCache = mutableMapOf<String, HistoryMessageCache>()
    /**
     * Holds at most one waiting callback per key, and a later loadHistory during LOADING replaces
     * the earlier one.
     */
    private val pendingCallbacks = mutableMapOf<String, HistoryLoadCallback>()
    private val lock = Any()

    /**
     * Being a getter, this makes a new SupervisorJob each time the scope's context is read, so
     * each launched prefetch has its own parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    override fun prefetch(targetId: String, conversationType: Conversation.ConversationType, channelId: String, baseTime: Long) {
        launch {
            Logger.get().d(tag, "start to preload history message for " + targetId + ", " + conversationType + ", " + channelId + ", " + baseTime)
            synchronized(lock) {
                // A new prefetch overwrites any entry for the key and resets it to LOADING with no
                // results, keyed to the caller's base time for now.
                historyCache[buildCacheKey(targetId, conversationType, channelId)] = HistoryMessageCache(targetId, channelId, conversationType, null, null, baseTime, FetchState.LOADING)
            }
            val conversationInfo = ConversationInfoEvent(targetId, channelId, conversationType)
            val loadParams = LoadMessageParams()
            loadParams.targetMessageTime = baseTime

            // The saved location may be null, and then the caller's base time stays the anchor.
            val data = ConversationLocationStore.findLocation(targetId, channelId)
            preloadByLocation(data, loadParams, conversationInfo)
        }
    }

    override fun loadHistory(targetId: String, conversationType: Conversation.ConversationType, channelId: String, baseTime: Long, resultCallback: HistoryLoadCallback): FetchState {
        synchronized(lock) {
            val cacheKey = buildCacheKey(targetId, conversationType, channelId)
            val cacheData = historyCache[cacheKey]
            if (cacheData != null) {
                // the cached entry was started for another base time
                if (cacheData.baseTime != baseTime) {
                    if (cacheData.state == FetchState.LOADING || cacheData.state == FetchState.CANCELED) {
                        // The entry stays in the map, so the finishing load finds it CANCELED and
                        // removes it, unless a callback is parked.
                        cacheData.state = FetchState.CANCELED
                    } else {
                        // Finished or idle entries for another time are dropped at once, together
                        // with any parked callback.
                        historyCache.remove(cacheKey)
                        pendingCallbacks.remove(cacheKey)
                    }
                    return FetchState.IDLE
                }
                // A matching entry that is idle or cancelled is kept but offers nothing, so the
                // caller loads by itself.
                if (cacheData.state == FetchState.IDLE || cacheData.state == FetchState.CANCELED) {
                    Logger.get().d(tag, "getHistoryMessage  from cache is IDLE")
                    return FetchState.IDLE
                }
                if (cacheData.state == FetchState.LOADING) {
                    Logger.get().d(tag, "getHistoryMessage  from cache is loading")
                    // The parked callback is later called from the loader's callback while the
                    // lock is held, on whatever thread the loader calls back on.
                    pendingCallbacks[cacheKey] = resultCallback
                    return FetchState.LOADING
                }

                // Any other state counts as finished, and the entry is removed before delivery so
                // a result is handed out only once.
                historyCache.remove(cacheKey)
                pendingCallbacks.remove(cacheKey)
                Logger.get().d(tag, "getHistoryMessage  from cache was loaded")
                val firstUnreadMessage = cacheData.firstUnreadMessage
                val loadResult = cacheData.loadResult
                // 通过回调告诉外面第一条未读消息，还有数据加载结果
                resultCallback.onLoaded(firstUnreadMessage, loadResult, cacheData.state == FetchState.LOADED)
                return FetchState.LOADED
            }
        }
        return FetchState.IDLE
    }

    override fun clearCache(targetId: String, conversationType: Conversation.ConversationType, channelId: String) {
        Logger.get().d(tag, " clearHistoryMessage for " + targetId + ", " + conversationType + ", " + channelId + " from cache")
        synchronized(lock) {
            val cacheKey = buildCacheKey(targetId, conversationType, channelId)
            val cache = historyCache[cacheKey]
            // An in-flight entry is only marked CANCELED, so its finishing load discards it; any
            // other entry is removed now.
            if (cache != null && cache.state == FetchState.LOADING) {
                cache.state = FetchState.CANCELED
            } else {
                historyCache.remove(cacheKey)
            }
            // The parked callback is always dropped, so a load still running will not deliver to
            // it.
            pendingCallbacks.remove(cacheKey)
        }
    }

    private fun buildCacheKey(targetId: String, conversationType: Conversation.ConversationType, channelId: String): String {
        // For example, GROUP, "t1" and "c1" give the key "GROUP_t1_c1".
        return conversationType.name + "_" + targetId + "_" + channelId
    }

    /**
     * A saved location replaces the anchor with its last read time and message id.
     */
    private suspend fun preloadByLocation(data: ConversationLocationEntity?, params: LoadMessageParams, info: ConversationInfoEvent) {
        if (data != null) {
            params.targetMessageTime = data.lastReadTime
            params.messageId = data.messageId

            // If the saved message was still sending and has a positive id, that message's sent
            // time becomes the anchor.
            if (data.sentStatus == Message.SentStatus.SENDING.value && data.messageId > 0) {
                // loadHistoryMessages runs for each emission of this flow; an emission without a
                // message keeps the last read time as the anchor.
                MessageListRepository.loadMessageById(data.messageId).collect {
                    it.getOrNull()?.let {
                        params.targetMessageTime = it.sentTime
                    }
                    loadHistoryMessages(info, params)
                }
            } else {
                loadHistoryMessages(info, params)
            }
        } else {
            loadHistoryMessages(info, params)
        }
    }

    private suspend fun loadHistoryMessages(conversationInfo: ConversationInfoEvent, params: LoadMessageParams) {
        val loader = MessageHistoryLoader()

        val conversationType = conversationInfo.conversationType
        val targetId = conversationInfo.targetId
        val channelId = conversationInfo.channelId
        val cacheKey = buildCacheKey(targetId, conversationType, channelId)
        synchronized(lock) {
            // The entry's base time becomes the resolved anchor, and loadHistory compares against
            // this value; if the entry is already gone, nothing changes.
            historyCache[cacheKey]?.also {
                it.baseTime = params.targetMessageTime
            }
        }

        loader.loadHistoryEntry(conversationType, targetId, channelId, params.targetMessageTime,
                false, object : com.qualatec.im.conversation.messagelist.processor.HistoryLoadCallback {
            override fun onLoaded(firstUnreadMessage: Message?, result: HistoryMessageLoadResult?, success: Boolean) {
                // 判断此时缓存历史消息还是有效的，如果需要缓存才更新
                Logger.get().d(tag, "loadHistoryMessage  onLoadHistoryFinish $success")
                // With nobody waiting, the result is cached only if the load succeeded and the
                // entry was not cancelled.
                synchronized(lock) {
                    val cacheKey = buildCacheKey(targetId, conversationType, channelId)
                    val pendingCallback = pendingCallbacks[cacheKey]
                    if (pendingCallback == null) {
                        // 未加载成功的，不需要将数据缓存到缓存，等待下次外部主动调用
                        if (!success) {
                            // A failed load is not kept, so the next loadHistory returns IDLE and
                            // loads again.
                            historyCache.remove(cacheKey)
                        } else {
                            val cache = historyCache[cacheKey]
                            if (cache == null) {
                                // The entry may already have been removed by loadHistory. A
                                // successful result is then stored again as LOADED.
                                historyCache[cacheKey] = HistoryMessageCache(
                                    targetId, channelId, conversationType,
                                    firstUnreadMessage, result, params.targetMessageTime, FetchState.LOADED
                                )
                            } else {
                                // A cancelled entry is removed, and its result is thrown away.
                                if (cache.state == FetchState.CANCELED) {
                                    // 已经被外部取消，作废，不需要更新缓存
                                    historyCache.remove(cacheKey)
                                } else {
                                    cache.state = FetchState.LOADED
                                    cache.firstUnreadMessage = firstUnreadMessage
                                    cache.loadResult = result
                                }
                            }
                        }
                    } else {
                        // A waiting caller gets the result directly, even a failed one, and the
                        // entry and callback are both removed so nothing is delivered twice.
                        pendingCallback.onLoaded(firstUnreadMessage, result, success)
                        historyCache.remove(cacheKey)
                        pendingCallbacks.remove(cacheKey)
                    }
                }
            }
        })
    }

}
