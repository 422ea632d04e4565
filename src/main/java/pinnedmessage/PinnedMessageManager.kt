/*
 * Keeps a conversation's pinned messages in step with the IM client. It reads pinned uids from the
 * local store, fetches each message on a worker thread, caches the sorted result and posts it to
 * LiveData. Pinning and unpinning set the "pinned" key of a message's expansion to "1" or "0" and
 * then refetch the message, so its refresh and expansion-update notices reach listeners. A batch
 * unpin asks the server first, then updates each expansion while blocking on a CountDownLatch, and
 * reports failed uids through PinResultCallback. register and clear attach and detach the delete
 * and recall listeners, which forward events to a LiveDataBus channel.
 */
package pinnedmessage

import app.analytics.AnalyticsTracker
import android.util.ArrayMap
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.db.dbentity.PinnedMessageEntity
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.model.event.DeleteEvent
import com.qualatec.protocol.model.event.RecallEvent
import app.util5.TaskExecutor
import app.di.ServiceLocator
import bus.LiveDataBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import java.util.concurrent.CountDownLatch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 置顶消息管理器。
 */
class PinnedMessageManager : MessageEventListener, RongIMClient.OnRecallMessageListener {
    private val dataManager: ServiceLocator = ServiceLocator
    /**
     * Holds the list from the latest requestLoadPinned; it is written with postValue because
     * loading runs off the main thread.
     */
    private val pinnedMessages: MutableLiveData<List<Message>> = MediatorLiveData()
    /**
     * Guarded by synchronized(this); callers only ever get a copy of it.
     */
    private val cachedMessages: MutableList<Message> = ArrayList()

    class RefreshMessageCallback : RongIMClient.ResultCallback<Message>() {
        // Errors are dropped, so a failed refetch leaves the shown message and its listeners
        // untouched.
        override fun onError(errorCode: RongIMClient.ErrorCode) {
        }

        override fun onSuccess(message: Message?) {
            IMCenter.getInstance().refreshMessage(message)
            // The pin flag changed in the expansion: its listeners (PinnedMessageSyncListener) keep the pinned list.
            message?.let { BaseIM.getInstance().notifyMessageExpansionUpdate(it, it.expansion) }
        }
    }

    /**
     * One instance per requested uid, all sharing one list and one latch; each answer counts down
     * once, so the latch reaches zero when every uid has answered.
     */
    class MessageFetchCallback(
        private val messageList: MutableList<Message>,
        private val latch: CountDownLatch,
    ) : RongIMClient.ResultCallback<Message>() {
        override fun onError(errorCode: RongIMClient.ErrorCode) {
            latch.countDown()
        }

        override fun onSuccess(t: Message?) {
            // A null result or a message already replaced by a recall notice is left out, so the
            // list can be shorter than the uid list.
            if (t != null && (t.content !is RecallNotificationMessage)) {
                messageList.add(t)
            }
            latch.countDown()
        }
    }

    /**
     * Adds the uid of a failed message to the shared list and stores the latest error in the
     * single-slot holder; it counts down on success and on error alike.
     */
    class UnpinCallback(
        private val latch: CountDownLatch,
        private val failedUids: MutableList<String>,
        private val message: Message,
        private val errorHolder: Array<RongIMClient.ErrorCode?>,
    ) : RongIMClient.OperationCallback() {
        override fun onError(errorCode: RongIMClient.ErrorCode) {
            failedUids.add(message.uId)
            errorHolder[0] = errorCode
            latch.countDown()
        }

        override fun onSuccess() {
            latch.countDown()
        }
    }

    /**
     * Only logs the outcome; the local pin made before this call stays as it is.
     */
    class PinServerCallback : Callback<Result<String>> {
        override fun onFailure(call: Call<Result<String>>, t: Throwable) {
            Logger.get().e(TAG, "pinMessageToServer onFailure ${t.message}")
        }

        override fun onResponse(call: Call<Result<String>>, response: Response<Result<String>>) {
            if (response.body() == null) {
                Logger.get().e(TAG, "pinMessageToServer response is null")
                return
            }
            val result = response.body()!!.result
            Logger.get().e(TAG, "pinMessageToServer onResponse result $result")
        }
    }

    /**
     * Orders messages by sentTime, oldest first.
     */
    class MessageTimeComparator : Comparator<Message> {
        override fun compare(o1: Message, o2: Message): Int {
            return compareValues(o1.sentTime, o2.sentTime)
        }
    }

    /**
     * Blocks the calling thread until every uid has answered. For example, 3 uids with one error
     * give a latch of 3 and a list of 2 messages.
     */
    @WorkerThread
    private fun fetchMessagesByUid(messageList: List<String>): List<Message> {
        // Returns at once so no lookup is issued for an empty request.
        if (messageList.isEmpty()) {
            return emptyList()
        }
        val latch = CountDownLatch(messageList.size)
        val list = ArrayList<Message>()
        for (uid in messageList) {
            RongIMClient.getInstance().getMessageByUid(
                uid,
                MessageFetchCallback(list, latch),
            )
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // After an interrupt the method returns whatever messages have arrived by then.
            e.printStackTrace()
        }
        // Callbacks can arrive in any order, so the list is sorted before it is returned.
        return list.sortedWith(MessageTimeComparator())
    }

    /**
     * The store read and the blocking fetch both run on the executor, so this is safe to call from
     * the main thread.
     */
    fun requestLoadPinned(channelId: String, targetId: String, conversationType: Int) {
        TaskExecutor.getInstance().execute(Runnable {
            val uids = ArrayList<String>()
            val groupKey = PinnedMessageEntity.conversationKey(channelId, targetId, conversationType)
            for (entity in dataManager.store.getPinnedMessages2(groupKey)) {
                uids.add(entity.messageUid)
            }
            val loadedMessages = fetchMessagesByUid(uids)
            // Clear and refill happen under one lock, so getCachedPinnedMessages never sees a
            // half-filled cache.
            synchronized(this@PinnedMessageManager) {
                cachedMessages.clear()
                cachedMessages.addAll(loadedMessages)
            }
            pinnedMessages.postValue(loadedMessages)
        })
    }

    /**
     * Returns a copy, so callers can iterate while a reload replaces the cache.
     */
    fun getCachedPinnedMessages(): List<Message> {
        synchronized(this) {
            return ArrayList(cachedMessages)
        }
    }

    fun getPinnedMessagesLiveData(): LiveData<List<Message>> {
        return pinnedMessages
    }

    /**
     * Sends one "pinMessageComplete" analytics event; failReason is empty on success.
     */
    fun postPinCompleteEvent(
        groupId: String,
        objName: String,
        isNotifyAll: Boolean,
        isSuccess: Boolean,
        failReason: String,
    ) {
        val map = ArrayMap<String, Any>()
        map["group_id"] = groupId
        map["obj_name"] = objName
        map["is_notify"] = isNotifyAll
        map["is_success"] = isSuccess
        map["fail_reason"] = failReason
        AnalyticsTracker.getInstance().getReporter().track("pinMessageComplete", map)
    }

    /**
     * Uses the same conversation key as requestLoadPinned, but yields the store's entities rather
     * than IM messages.
     */
    fun observePinned(
        owner: LifecycleOwner,
        channelId: String,
        targetId: String,
        conversationType: Int,
    ): LiveData<List<PinnedMessageEntity>> {
        val groupKey = PinnedMessageEntity.conversationKey(channelId, targetId, conversationType)
        return dataManager.store.observePinnedMessages(groupKey)
    }

    /**
     * Counterpart of register: empties the cache and detaches both listeners.
     */
    fun clear() {
        synchronized(this) {
            cachedMessages.clear()
        }
        BaseIM.getInstance().removeMessageEventListener(this)
        IMCenter.getInstance().removeOnRecallMessageListener(this)
    }

    fun register() {
        BaseIM.getInstance().addMessageEventListener(this)
        IMCenter.getInstance().addOnRecallMessageListener(this)
    }

    /**
     * Used after each expansion change, so the refreshed message carries the new pinned flag.
     */
    fun fetchAndRefresh(uid: String?) {
        RongIMClient.getInstance().getMessageByUid(
            uid,
            RefreshMessageCallback(),
        )
    }

    /**
     * Delete and recall events all go to one bus channel, so a single observer can react to both.
     */
    override fun onDeleteMessage(evt: DeleteEvent) {
        LiveDataBus.getInstance().channel("delete_or_recall_event").post(evt)
    }

    override fun onMessageRecalled(message: Message, recall: RecallNotificationMessage): Boolean {
        // Only a string marker is posted here, not the recalled message.
        LiveDataBus.getInstance().channel("delete_or_recall_event").post("onMessageRecalled")
        return false
    }

    override fun onRecallEvent(event: RecallEvent) {
        LiveDataBus.getInstance().channel("delete_or_recall_event").post(event)
    }

    /**
     * Pin order: local expansion update, then on success a refetch, the server call and a success
     * event; on error only a failure event is sent.
     */
    fun pinMessage(message: Message, notifyAll: Boolean) {
        // A fresh map of capacity 4 is used when the message has no expansion yet.
        val expand = message.expansion ?: HashMap(4)
        expand["pinned"] = "1"
        IMCenter.getInstance().updateMessageExpansion(
            expand,
            message.uId,
            object : RongIMClient.OperationCallback() {
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    Logger.get().d("pinMessage updateMessageExpansion onError")
                    postPinCompleteEvent(message.targetId, "pin", notifyAll, false, errorCode.msg)
                }

                override fun onSuccess() {
                    fetchAndRefresh(message.uId)
                    pinMessageToServer(message, notifyAll)
                    postPinCompleteEvent(message.targetId, "pin", notifyAll, true, "")
                }
            },
        )
    }

    fun pinMessageToServer(message: Message, notifyAll: Boolean) {
        dataManager.settings.pinMessage(
            message,
            notifyAll,
            PinServerCallback(),
        )
    }

    /**
     * An empty list returns without invoking the callback. Otherwise the work goes to the
     * executor, because unpinFromServer blocks on the network and on a latch.
     */
    fun unpinMessages(
        targetId: String,
        messages: List<Message>,
        callback: PinResultCallback,
        reportAll: Boolean,
    ) {
        if (messages.isEmpty()) {
            return
        }
        TaskExecutor.getInstance().execute(Runnable {
            unpinFromServer(messages, targetId, callback, reportAll)
        })
    }

    /**
     * With reportAll true, the per-message analytics events are skipped and only the callback
     * hears the outcome.
     */
    fun unpinLocalMessage(
        message: Message,
        callback: RongIMClient.OperationCallback?,
        reportAll: Boolean,
    ) {
        val expand = message.expansion ?: HashMap(4)
        expand["pinned"] = "0"
        val messageIds = ArrayList<String>()
        messageIds.add(message.uId)
        IMCenter.getInstance().updateMessageExpansion(
            expand,
            message.uId,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    fetchAndRefresh(message.uId)
                    callback?.onSuccess()
                    if (!reportAll) {
                        postPinCompleteEvent(message.targetId, "unpin", false, true, "")
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    Logger.get().d("unpinMessage updateMessageExpansion onError")
                    callback?.onError(errorCode)
                    if (!reportAll) {
                        postPinCompleteEvent(message.targetId, "unpin", false, false, errorCode.msg)
                    }
                }
            },
        )
    }

    /**
     * Blocks until every entry is answered and returns the uids whose expansion update failed. For
     * example, [a, null, b] where b fails gives a latch of 3: the null counts down at once and the
     * result is [b].
     */
    fun unpinEachMessage(messages: List<Message?>, reportAll: Boolean): List<String> {
        val failedUids = ArrayList<String>()
        // The latch is sized to include null entries, which is why they count it down themselves.
        val latch = CountDownLatch(messages.size)
        val failed = ArrayList<String>()
        val errorHolder = arrayOfNulls<RongIMClient.ErrorCode>(1)
        for (msg in messages) {
            if (msg == null) {
                latch.countDown()
                continue
            }
            failedUids.add(msg.uId)
            // Each call passes its result to UnpinCallback, which counts the latch down.
            unpinLocalMessage(msg, UnpinCallback(latch, failed, msg, errorHolder), reportAll)
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return failed
    }

    /**
     * Runs synchronously on the executor thread: the server answer is read directly, with no
     * callback.
     */
    private fun unpinFromServer(
        messages: List<Message>,
        targetId: String,
        callback: PinResultCallback,
        reportAll: Boolean,
    ) {
        val call = dataManager.settings.unpinMessages(messages, targetId)
        // A missing call or an empty body is reported as RC_CONN_SERVER_UNAVAILABLE, and no local
        // expansion is touched.
        if (call?.body() == null) {
            callback.onError(RongIMClient.ErrorCode.RC_CONN_SERVER_UNAVAILABLE)
            Logger.get().e(TAG, "pinMessageToServer response is null")
            return
        }
        val result = call.body()
        Logger.get().e(TAG, "unpinMessageFromServer onResponse result $result")
        // The server reports success with code 0 or 10002.
        if (result!!.code == 0 || result.code == 10002) {
            // Local unpins run only after the server accepted the batch.
            val failedUids = unpinEachMessage(messages, reportAll)
            // Any failed uid turns the result into a partial failure; onSuccess fires only when
            // every message was unpinned locally.
            if (failedUids.size > 0) {
                callback.onPartialFailure(failedUids)
            } else {
                callback.onSuccess()
            }
        } else {
            // Any other server code is reported as UNKNOWN, and every local pin stays.
            callback.onError(RongIMClient.ErrorCode.UNKNOWN)
        }
    }

    companion object {
        /**
         * Tag used for every log line that names it in this class.
         */
        private const val TAG = "PinnedMessageService"
    }
}
