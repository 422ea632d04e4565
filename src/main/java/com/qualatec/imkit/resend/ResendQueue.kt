/*
 * Keeps a stored list of message ids waiting for delivery. On request, it looks each id up in the
 * IM client and sends the found messages again with the resend flag. The id list is saved as JSON
 * in MMKV and reloaded on creation and whenever the native send callback reports a full cache.
 * Every state change runs in a coroutine on one single-thread dispatcher and under one Mutex, so
 * loads, removals, lookups and resends happen one at a time. A resend pass starts only after every
 * id in a fixed copy of the list has been looked up, tracked by a counter compared against that
 * copy's size.
 */
package com.qualatec.imkit.resend

import stat.EventReporter
import androidx.collection.ArrayMap
import com.qualatec.imkit.manager.IMCenter
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import io.rong.imlib.NativeClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.SendMessageOption
import io.rong.imlib.sendmessagemanager.SendCallback
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.ReferenceMessage
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.GsonUtils

object ResendQueue : CoroutineScope {

    private const val KEY_QUEUE = "SEND_MSG_QUEUE_JSON_KEY"

    /**
     * Volatile because loadFromLocal replaces the list object, while containsMessage and
     * snapshotLocalCache read the field outside the mutex.
     */
    @Volatile
    private var localCache: MutableList<Int?> = Collections.synchronizedList(ArrayList()) // 当前全量队列
    private val resendCache: CopyOnWriteArrayList<Int?> = CopyOnWriteArrayList() // 重发队列

    /**
     * Number of ids in the current pass whose lookup has finished, whether it succeeded or not;
     * ids of zero or below count as finished at once.
     */
    private var resendCount = 0

    /**
     * Messages fetched during the current pass, keyed by id; an id whose lookup failed or returned
     * null has no entry and is skipped when resending.
     */
    private val messageMap: ArrayMap<Int?, Message> = ArrayMap()
    private var storage: MMKV? = MMKV.mmkvWithID("IM_LIB_SEND_MSG_QUEUE")

    private val mutex = Mutex()

    /**
     * A single thread, so launched coroutines are first dispatched in the order they were
     * launched.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        registerSendListener()
        loadFromLocal()
    }

    override val coroutineContext: ExecutorCoroutineDispatcher
        get() = dispatcher

    /**
     * Returns the list object held at call time, not a copy; after a reload replaces the field, an
     * earlier result no longer follows the queue.
     */
    fun snapshotLocalCache(): List<Int?> = localCache

    /**
     * 加载本地队列
     */
    private fun loadFromLocal() {
        launch {
            mutex.withLock {
                val json = storage?.decodeString(KEY_QUEUE)
                val type: Type = object : TypeToken<ArrayList<Int>>() {}.type
                // The old list is cleared in place before any replacement, so with no stored JSON
                // the queue ends up empty, and holders of the old list see it emptied too.
                localCache.clear()
                if (json != null) {
                    val cached: MutableList<Int?>? = GsonUtils.fromJsonType(json, type)
                    // A parse that yields null becomes an empty list, so the field is never null.
                    localCache = Collections.synchronizedList(cached ?: ArrayList())
                }
            }
        }
    }

    /**
     * Reads without the mutex, so the answer can come before a pending load or removal is applied.
     */
    fun containsMessage(msgId: Int): Boolean = localCache.contains(msgId)

    /**
     * 从队列中移除消息
     */
    fun removeMessage(msgId: Int) {
        launch {
            mutex.withLock {
                // Only a present id causes the map entry and list entry to be dropped and the
                // whole remaining list to be rewritten to storage; an absent id changes nothing on
                // disk.
                val target: Int? = localCache.find { it == msgId }
                if (null != target) {
                    messageMap.remove(target)
                    localCache.remove(target)
                    storage?.encode(KEY_QUEUE, GsonUtils.toJson(localCache))
                }
            }
        }
    }

    /**
     * 逐条查询本地队列中的消息，每条查询结束后尝试重发
     */
    fun checkLocalMessages() {
        launch {
            mutex.withLock {
                resendCount = 0
                messageMap.clear()
                resendCache.clear()
                // Works on a copy so the pass has a fixed size to compare resendCount against,
                // even if localCache changes during the lookups.
                resendCache.addAll(localCache)
                resendCache.forEach { msgId ->
                    if (null != msgId) {
                        if (msgId <= 0) {
                            resendCount += 1
                            return@forEach
                        }
                        // The callbacks arrive off the dispatcher, so each one launches a new
                        // coroutine and takes the mutex before touching the shared map and
                        // counter.
                        RongIMClient.getInstance().getMessage(msgId, object : RongIMClient.ResultCallback<Message>() {
                            override fun onSuccess(message: Message?) {
                                launch {
                                    mutex.withLock {
                                        message?.let { messageMap.put(msgId, it) }
                                        resendCount += 1
                                        resendAllLocalMessages()
                                    }
                                }
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode) {
                                launch {
                                    mutex.withLock {
                                        resendCount += 1
                                        resendAllLocalMessages()
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 重发消息
     */
    private fun resendAllLocalMessages() {
        launch {
            mutex.withLock {
                // Example: for a copy [5, 0, 9], the 0 counts 1 at once, and the lookups of 5 and
                // 9 add 1 each; only a call made after the last callback sees 3 == 3 and resends.
                if (resendCount == resendCache.size) { // 全量查询完毕，直接重发
                    resendCache.forEach {
                        messageMap[it]?.let { msg ->
                            EventReporter.write(4, 1, EventReporter.AnalyticsEvent.L_RESEND_MESSAGE_S.tag, "msgId", msg.messageId)
                            resendMessage(msg)
                        }
                    }
                    // With the counter reset, later queued calls of this method in the same pass
                    // see a mismatch and send nothing, so each message is resent once per pass.
                    resendCount = 0
                }
            }
        }
    }

    /**
     * 根据消息类型重发消息体
     * @param message Message
     */
    private fun resendMessage(message: Message) {
        val option = SendMessageOption().apply {
            this.isResend = true
        }
        val messageContent = message.content
        // A when takes the first matching branch, so image content is handled here before the
        // general media branch below.
        when {
            messageContent is ImageMessage -> {
                if (null != messageContent.remoteUri) {
                    val uri = messageContent.remoteUri.toString()
                    // A remote URI beginning with "file", or no remote URI, goes through
                    // sendMediaMessage; any other URI goes through sendMessage.
                    if (uri.startsWith("file")) {
                        IMCenter.getInstance().sendMediaMessage(message, null, null, option, null, true)
                    } else {
                        IMCenter.getInstance().sendMessage(message, null, null, option, null, true)
                    }
                } else {
                    IMCenter.getInstance().sendMediaMessage(message, null, null, option, null, true)
                }
            }
            messageContent is LocationMessage -> {
                IMCenter.getInstance().sendLocationMessage(message, null, null, option, null)
            }
            messageContent is ReferenceMessage -> {
                IMCenter.getInstance().sendMessage(message, null, null, option, null, true)
            }
            messageContent is MediaMessageContent -> {
                // Media content with a mediaUrl goes through sendMessage; without one it goes
                // through sendMediaMessage.
                if (null != messageContent.mediaUrl) {
                    IMCenter.getInstance().sendMessage(message, null, null, option, null, true)
                } else {
                    IMCenter.getInstance().sendMediaMessage(message, null, null, option, null, true)
                }
            }
            else -> {
                IMCenter.getInstance().sendMessage(message, null, null, option, null, true)
            }
        }
    }

    /**
     * 注册发送队列回调：onMemoryCacheFull 重新加载并检查本地队列，onLocalCacheFull 仅重新加载本地队列
     */
    private fun registerSendListener() {
        NativeClient.getInstance().setSendCallback(object : SendCallback {
            override fun onMemoryCacheFull() {
                launch {
                    mutex.withLock {
                        // launch returns without waiting, so the coroutines started here wait for
                        // this lock to be released instead of deadlocking on the non-reentrant
                        // Mutex. The load is launched first, so the check reads the reloaded list.
                        loadFromLocal()
                        checkLocalMessages()
                    }
                }
            }

            override fun onLocalCacheFull() {
                launch {
                    mutex.withLock {
                        loadFromLocal()
                    }
                }
            }
        })
    }
}
