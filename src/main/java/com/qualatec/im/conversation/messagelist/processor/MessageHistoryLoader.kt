/*
 * Loads pages of a conversation's message history through HistoryMessageLoader2 and the MessageApi
 * client, offering both suspend functions and callback-style methods. The fetch functions turn
 * one-shot SDK callbacks into suspend calls by resuming with Result2.Success or Result2.Failure.
 * loadHistoryEntry optionally looks up a message from getTheFirstUnreadMessage to pick a base
 * time, then loads history after that time and reports through HistoryLoadCallback.
 * refreshMessages loads the page before a time and, when that local page is empty, falls back to
 * the client's remote history, trimmed to PAGE_SIZE and converted with
 * MessageListHelper.toUiMessage.
 */
package com.qualatec.im.conversation.messagelist.processor

import callback2.ResultCallback2
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.messgelist.service.HistoryMessageLoader2
import com.qualatec.im.conversation.messgelist.service.LoadDirection
import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import com.qualatec.im.util.Result2
import app.conversation.location.MessageListHelper
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import app.message.MessageApi
import app.message.MessageApiDelegate
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** 历史消息分页加载器，封装拉取/分页/刷新逻辑。 */
open class MessageHistoryLoader {

    /**
     * Log tag shared by every Logger call in this class, taken from the class's simple name.
     */
    private val tag = MessageHistoryLoader::class.java.simpleName

    /**
     * The MessageApiDelegate client is resolved on first use and then reused by getClient for the
     * unread lookup and the remote history fetch.
     */
    private val clientLazy: MessageApi by lazy { MessageApiDelegate }

    /** 返回消息 API 客户端。 */
    fun getClient(): MessageApi = clientLazy

    /** 根据 sentTime 拉取历史消息。 */
    suspend fun fetchHistoryByTime(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        baseTime: Long
    ): Result2<HistoryMessageLoadResult, Int> = suspendCoroutine { cont ->
        HistoryMessageLoader2.loadHistoryAfter(
            conversationType,
            targetId,
            channelId,
            baseTime,
            object : IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                // The loader's result is passed through unchanged as a success.
                override fun onSuccess(result: HistoryMessageLoadResult) {
                    cont.resume(Result2.Success(result))
                }

                // A null error code becomes Failure(-1001), so callers always receive an Int code.
                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    cont.resume(Result2.Failure(e?.code ?: -1001))
                }
            }
        )
    }

    /** 根据 lastMessageId 拉取历史消息。 */
    suspend fun fetchHistoryByMessageId(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        lastMessageId: Int
    ): Result2<HistoryMessageLoadResult, Int> = suspendCoroutine { cont ->
        HistoryMessageLoader2.loadHistoryBeforeId(
            conversationType,
            targetId,
            channelId,
            lastMessageId,
            object : IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                override fun onSuccess(result: HistoryMessageLoadResult) {
                    cont.resume(Result2.Success(result))
                }

                // Same mapping as fetchHistoryByTime: a null error code is reported as -1001.
                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    cont.resume(Result2.Failure(e?.code ?: -1001))
                }
            }
        )
    }

    /** 拉取最新消息以确定时间锚点。 */
    suspend fun fetchLatestMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String
    ): Result2<Message?, Int> = suspendCoroutine { cont ->
        getClient().getTheFirstUnreadMessage(
            conversationType,
            targetId,
            channelId,
            object : ResultCallback2<Message?> {
                // A null Message still counts as success; loadHistory then falls back to its
                // anchor time.
                override fun onSuccess(result: Message?) {
                    cont.resume(Result2.Success(result))
                }

                // The client's own error code is passed through as the failure value.
                override fun onError(errorCode: Int) {
                    cont.resume(Result2.Failure(errorCode))
                }
            }
        )
    }

    /** 根据方向参数加载历史消息，用于分页加载更早消息。 */
    fun loadPreviousMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        baseTime: Long,
        resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        // Loads in the PREVIOUS direction from baseTime and hands the caller's callback straight
        // to the loader, with no handling added here.
        HistoryMessageLoader2.loadHistoryWithDirection(
            conversationType,
            targetId,
            channelId,
            LoadDirection.PREVIOUS,
            baseTime,
            resultCallback
        )
    }

    /** 加载 loadMoreSentTime 之后的一页消息。 */
    open fun loadNewerMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        loadMoreSentTime: Long,
        callback: LoadResultCallback?
    ) {
        // Loads in the AFTER direction from loadMoreSentTime; with a null callback the result is
        // dropped.
        HistoryMessageLoader2.loadHistoryWithDirection(
            conversationType,
            targetId,
            channelId,
            LoadDirection.AFTER,
            loadMoreSentTime,
            object : IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                override fun onSuccess(loadResult: HistoryMessageLoadResult) {
                    callback?.onResult(loadResult, true)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    // The error code is not forwarded; the listener only sees a null result and
                    // false.
                    callback?.onResult(null, false)
                }
            }
        )
    }

    /** 加载历史消息；targetTimePriority 为 false 时以最新消息的时间为基准。 */
    open suspend fun loadHistoryEntry(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        baseTime: Long,
        targetTimePriority: Boolean,
        callback: HistoryLoadCallback?
    ) {
        // Subclasses may override this entry point while the shared work stays in the private
        // loadHistory.
        loadHistory(conversationType, targetId, channelId, baseTime, targetTimePriority, callback)
    }

    /** 根据 lastMessageId 加载历史消息并回调结果（不带首条未读消息）。 */
    suspend fun loadHistoryByMessageId(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        lastMessageId: Int,
        callback: HistoryLoadCallback?
    ) {
        // On failure the callback gets getOrNull's value with isSuccess false; the first-unread
        // argument is always null on this path.
        val historyResult = fetchHistoryByMessageId(conversationType, targetId, channelId, lastMessageId)
        callback?.onLoaded(
            null,
            historyResult.getOrNull(),
            historyResult.isSuccess
        )
    }

    /** 刷新消息，加载当前基线之前的一页数据。 */
    open fun refreshMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        refreshSentTime: Long,
        callback: HistoryResultListener?
    ) {
        var baseTime = refreshSentTime
        // A refreshSentTime of 0 means no baseline, so the page ends at the current time; for
        // example, 0 with the clock at 5000 gives baseTime 5000.
        if (baseTime == 0L) {
            baseTime = System.currentTimeMillis()
        }
        Logger.get().d(tag, " onRefresh baseTime = $baseTime")
        loadPreviousMessages(
            conversationType,
            targetId,
            channelId,
            baseTime,
            object : IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                override fun onSuccess(loadResult: HistoryMessageLoadResult) {
                    Logger.get()
                        .d(tag, " onRefresh success baseTime = $baseTime loadResult = ${loadResult.resultMessages.size} hasMore = ${loadResult.hasMore}")
                    val resultMessages = loadResult.resultMessages
                    // An empty local page is answered by the remote fetch instead. If that remote
                    // fetch fails, the listener is told of the failure.
                    if (resultMessages.isEmpty()) {
                        // needCallback is true here, so the remote result takes the place of the
                        // empty local page for the listener.
                        fetchRemoteMessages(
                            conversationType,
                            targetId,
                            channelId,
                            baseTime,
                            true,
                            callback
                        )
                    } else {
                        // The non-empty local page is delivered at once, before any remote fetch.
                        callback?.onResult(loadResult, true)
                        // When the local page reports no more, the remote fetch still runs with
                        // needCallback false, so its result is only logged and the listener gets
                        // no second call.
                        if (!loadResult.hasMore) {
                            fetchRemoteMessages(
                                conversationType, targetId, channelId, baseTime, false, callback
                            )
                        }
                    }
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    // A local error ends the refresh with no remote fallback, and the error code
                    // is dropped.
                    callback?.onResult(null, false)
                }
            }
        )
    }

    private fun fetchRemoteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        refreshBaseTime: Long,
        needCallback: Boolean,
        callback: HistoryResultListener?
    ) {
        // Requests PAGE_SIZE + 1 messages before refreshBaseTime; the extra message is only used
        // to detect that more exist.
        getClient().getHistoryMessages(
            conversationType,
            targetId,
            channelId,
            refreshBaseTime,
            PAGE_SIZE + 1,
            object : ResultCallback2<List<Message?>?> {
                override fun onSuccess(t: List<Message?>?) {
                    // Null entries are removed before counting, so they never count toward
                    // hasMore.
                    val remoteMessages = t.orEmpty().filterNotNull()
                    Logger.get()
                        .d(tag, " getRemoteMessages onSuccess message size =${remoteMessages.size} needCallback = $needCallback")
                    // Without needCallback the listener has already been answered from the local
                    // page.
                    if (!needCallback) {
                        return
                    }
                    if (remoteMessages.isEmpty()) {
                        // An empty remote result is reported as success with an empty list and
                        // hasMore false, so the refresh ends instead of failing.
                        callback?.onResult(
                            HistoryMessageLoadResult(ArrayList(), false),
                            true
                        )
                        return
                    }
                    // hasMore is true only above 20 messages. A page of 21 gives true; 20 gives
                    // false. At most 20 messages are delivered.
                    val hasMore = remoteMessages.size > PAGE_SIZE
                    // Only the first PAGE_SIZE messages are converted with toUiMessage; a 21st
                    // message is discarded after setting hasMore.
                    val messages = remoteMessages.take(PAGE_SIZE).map { MessageListHelper.toUiMessage(it) }.toMutableList()
                    callback?.onResult(
                        HistoryMessageLoadResult(messages, hasMore),
                        true
                    )
                }

                // Errors are logged; the listener is told of the failure when needCallback is true.
                override fun onError(errorCode: Int) {
                    // The error is logged in every case, whether or not the listener is notified.
                    Logger.get().d(tag, " getRemoteMessages onError errorCode=$errorCode")
                    if (needCallback) {
                        callback?.onResult(null, false)
                    }
                }
            }
        )
    }

    private suspend fun loadHistory(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        anchorTime: Long,
        targetTimePriority: Boolean,
        callback: HistoryLoadCallback?
    ) {
        // With targetTimePriority true the unread lookup is skipped and firstUnreadMessage is
        // reported as null.
        val firstUnreadMessage = if (targetTimePriority) {
            null
        } else {
            // A failed lookup is not reported separately; only getOrNull's value is used, so
            // loading continues from anchorTime.
            fetchLatestMessage(conversationType, targetId, channelId).getOrNull()
        }
        // The base time is the message's sentTime, else anchorTime, with 0 replaced by the current
        // time; for example, a lookup message sent at 1500 gives 1500, while targetTimePriority
        // true with anchorTime 0 gives now.
        val baseTime = (firstUnreadMessage?.sentTime ?: anchorTime).let {
            if (it == 0L) System.currentTimeMillis() else it
        }
        // Only this fetch decides isSuccess; the unread lookup's outcome does not affect it.
        val historyResult = fetchHistoryByTime(conversationType, targetId, channelId, baseTime)
        callback?.onLoaded(
            firstUnreadMessage,
            historyResult.getOrNull(),
            historyResult.isSuccess
        )
    }

    companion object {
        /**
         * Page size for the remote refresh; one extra message is requested so that hasMore can be
         * decided.
         */
        private const val PAGE_SIZE = 20
    }
}
