/*
 * Keeps the set of message ids still pending delivery and stores it as JSON in MMKV, reloading it
 * when the object is constructed. addToQueue and updateSentMessageStatus run on a private
 * single-thread dispatcher, while the remove methods run on the caller's thread. Every change to
 * the set happens under lock. persistQueue writes the whole set and then calls updateLocalCache. A
 * status update drops an id on success, on a non-retryable error, or once the message has been
 * resent ten times, and then persists.
 */
package io.rong.imlib.sendmessagemanager.source.local

import androidx.collection.ArraySet
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import io.rong.imlib.sendmessagemanager.ErrorClassifier
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import common.outcome.ErrorSignal
import outcome.SuccessSignal
import app.util.GsonUtils
import app.util.Logger2

class LocalSendQueue constructor(val updateLocalCache: () -> Unit): CoroutineScope {

    companion object

    /**
     * Replaced, not merged, when stored JSON exists at init. All reads and writes go through lock
     * because launched work and direct callers touch it from different threads.
     */
    var sentMessageIds = ArraySet<Int>()
    val lock = Any()

    /**
     * A single thread runs the launched blocks one at a time, in the order they were submitted.
     */
    override val coroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Only updateSentMessageStatus takes this mutex, so concurrent status updates cannot
     * interleave their remove-and-persist steps.
     */
    val mutex = Mutex()

    private var mmkv: MMKV? = null


    init {
        mmkv = MMKV.mmkvWithID("IM_LIB_SEND_MSG_QUEUE")
        val queueJson = mmkv?.decodeString("SEND_MSG_QUEUE_JSON_KEY")
        if (queueJson != null) {
            // Falls back to an empty set if the stored JSON cannot be turned into a set of ints.
            sentMessageIds =
                GsonUtils.fromJsonType(queueJson, object : TypeToken<ArraySet<Int>>() {}.type)
                    ?: ArraySet()
        }
        Logger2.debug("SendInOrder_Local", "init: localCache = ${sentMessageIds.size}")
    }


    fun addToQueue(sendMessage: SendMessage) {
        launch {
            Logger2.debug("SendInOrder_Local", "addToQueue: add to local ${sendMessage.cId} / ${sendMessage.message.messageId}")
            // Ids of zero or below are ignored and never persisted.
            if (sendMessage.message.messageId <= 0) {
                Logger2.debug("SendInOrder_Local", "addToQueue: id <= 0, msg id = ${sendMessage.message.messageId}")
                return@launch
            }
            synchronized(lock) {
                // A duplicate id returns before persisting, so adding it again neither writes to
                // MMKV nor calls updateLocalCache.
                if (sentMessageIds.isNotEmpty() && sentMessageIds.contains(sendMessage.message.messageId)) {
                    Logger2.debug("SendInOrder_Local", "addToQueue: already contains ${sendMessage.message.messageId}")
                    return@launch
                }
                sentMessageIds.add(sendMessage.message.messageId)
            }
            // Runs outside the synchronized block; persistQueue takes the lock again itself.
            persistQueue()
        }
    }

    /**
     * A non-numeric id makes toInt throw. Ids removed before it stay removed in memory, but the
     * exception skips persistQueue.
     */
    fun removeMessagesByIds(msgIds: List<String>) {
        try {
            msgIds.forEach {
                synchronized(lock) {
                    sentMessageIds.remove(it.toInt())
                }
            }
            persistQueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeMessageById(messageId: Int) {
        try {
            synchronized(lock) {
                sentMessageIds.remove(messageId)
            }
            persistQueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-numeric string throws before removal, and the catch block then skips persisting.
     */
    fun removeMessageById(msgId: String) {
        try {
            synchronized(lock) {
                sentMessageIds.remove(msgId.toInt())
            }
            persistQueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes only the in-memory set; the caller must call persistQueue for the removal to reach
     * MMKV.
     */
    fun removeFromCache(sendMessage: SendMessage) {
        synchronized(lock) {
            if (sentMessageIds.contains(sendMessage.message.messageId)) {
                Logger2.debug("SendInOrder_Local", "removeSendMessage: remove from local")
                sentMessageIds.remove(sendMessage.message.messageId)
            }
        }
    }


    // 持久化队列到MMKV
    fun persistQueue() {
        synchronized(lock) {
            val updateJson = GsonUtils.toJson(sentMessageIds)
            mmkv?.encode("SEND_MSG_QUEUE_JSON_KEY", updateJson)
        }
        // Called after the lock is released, so the callback can read the queue without holding
        // it.
        updateLocalCache()
    }

    fun updateSentMessageStatus(sendMessage: SendMessage) {
        launch {
            mutex.withLock {
                sendMessage.sentMessageStatus.let { result ->
                    if (result == SuccessSignal) {// 发送成功或导致重复发送的特殊错误码直接移除
                        removeFromCache(sendMessage)
                    } else if (result is ErrorSignal) {
                        val errorCode = result.errorCode
                        Logger2.debug("SendInOrder_OrderTask", "updateSentMessageStatus: Error->$errorCode")
                        // For a retryable error code, resentCount 10 removes the id while
                        // resentCount 9 keeps it for another attempt.
                        if (ErrorClassifier.isNonRetryableError(errorCode) || sendMessage.resentCount >= 10) {// 发送成功或导致重复发送的特殊错误码直接移除
                            // 判断所有可能导致消息重发发送的Error code
                            Logger2.debug("SendInOrder_OrderTask", "LOCAL updateSentMessageStatus: remove id->${sendMessage.message.messageId}, resent count -> ${sendMessage.resentCount}")
                            removeFromCache(sendMessage)
                        }
                    }
                }
                // Persists even when nothing was removed, for example while the status is still
                // Idle.
                persistQueue()
            }
        }
    }


}
