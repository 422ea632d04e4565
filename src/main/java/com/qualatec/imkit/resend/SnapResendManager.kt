/*
 * Drives the follow-up work for locally stored snap messages. On first use it loads them and, for
 * each message, restarts a destruct countdown that is still running, deletes old sent ones, queues
 * an unsent snap command for a received message, or stops destruct for one whose countdown has
 * ended. Snap commands are sent one at a time by a loop on the object's single-thread dispatcher.
 * That loop starts on connect or on enqueue and ends once the connection is no longer CONNECTED. A
 * uid map guarded by sendMutex keeps a message from being queued twice, failed sends are queued
 * again, and stopResend wakes a blocked loop with a placeholder so it can see the disconnect.
 */
package com.qualatec.imkit.resend

import androidx.collection.ArrayMap
import com.qualatec.im.db.dbentity.SnapMessageInfo
import com.qualatec.im.destruct.DestructManager
import com.qualatec.im.destruct.SnapMessageManager
import com.qualatec.imkit.manager.IMCenter
import app.util5.DateUtils2
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.Logger2
import app.chat.util2.MessageUtils

object SnapResendManager : CoroutineScope {

    /**
     * True while a resend loop owns the queue. It is written only under resendMutex in startResend
     * but read by enqueue without it, so a redundant startResend may be launched; that extra call
     * then returns at the running check.
     */
    private var running = false

    private val sendMutex = Mutex()
    private val resendMutex = Mutex()

    /**
     * Uids of beans waiting in queue. ArrayMap is not thread-safe, so every access goes through
     * sendMutex. An entry is removed when its bean is taken, not when its command is sent.
     */
    private val pendingMessages = ArrayMap<String, SnapMessageResendBean>()

    /**
     * Unbounded, so put() in enqueue never blocks, while take() in takeNext blocks until an item
     * arrives.
     */
    private val queue = LinkedBlockingQueue<SnapMessageResendBean>()

    /**
     * Coroutines launched without a dispatcher share this one thread, so initialize, startResend
     * calls and loop iterations run one after another, and the loop's blocking take() holds the
     * thread until an item arrives.
     */
    override val coroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        initialize()
    }

    private fun initialize() {
        launch {
            // Sort the locally stored snap messages by what still has to be done with them
            val allSnapMessages = SnapMessageManager.getAllSnapMessages()
            if (allSnapMessages != null) {
                val totalSnapMessages = allSnapMessages.size
                "total $totalSnapMessages snap messages need to process"
                val needToClearMessages: MutableList<SnapMessageInfo> = ArrayList()
                val needToResendCmdMessages: MutableList<SnapMessageInfo> = ArrayList()
                val needToSnapMessages: MutableList<SnapMessageInfo> = ArrayList()
                val needToRestartCountdownMessages: MutableList<SnapMessageInfo> = ArrayList()
                for (message in allSnapMessages) {
                    // The checks run in this order and each message lands in at most one list. A
                    // message whose countdown is still running is only restarted, even when it is
                    // a received message whose command was never sent.
                    if (needsCountdownRestart(message)) {
                        needToRestartCountdownMessages.add(message)
                    } else if (needsClear(message)) {
                        needToClearMessages.add(message)
                    } else if (needsResendCmd(message)) {
                        needToResendCmdMessages.add(message)
                    } else if (needsSnap(message)) {
                        needToSnapMessages.add(message)
                    }
                }
                Logger2.info(
                    TAG,
                    "loadFromLocal total ${allSnapMessages.size}"
                            + " needToClearMessages ${needToClearMessages.size}"
                            + " needToResendCmdMessages ${needToResendCmdMessages.size}"
                            + " needToSnapMessages ${needToSnapMessages.size}"
                            + " needToRestartCountdownMessages ${needToRestartCountdownMessages.size}")

                // put in queue
                enqueueResends(needToResendCmdMessages)
                cancelDestruct(needToSnapMessages)

                // restart countdown from snapTime
                restartDestruct(needToRestartCountdownMessages)
                // delete messages older than a week
                clearMessages(needToClearMessages)
            }
        }
    }

    /**
     * Selects sent messages whose snap started more than a week ago, as judged by DateUtils2; it
     * is reached only for messages whose countdown has ended.
     */
    private fun needsClear(message: SnapMessageInfo): Boolean {
        return message.snapStartTime > 0 && message.isSnapMessageSent
                && DateUtils2.isOlderThanWeek(message.snapStartTime)
    }

    private fun clearMessages(messages: List<SnapMessageInfo>) {
        for (msg in messages) {
            SnapMessageManager.deleteSnapMessage(msg.messageUid)
        }
    }

    private fun needsResendCmd(message: SnapMessageInfo): Boolean {
        return (message.snapStartTime > 0 && !message.isSnapMessageSent
                && message.messageDirection == Message.MessageDirection.RECEIVE.value)
    }

    /**
     * Example: snapStartTime 10_000 ms with countdown 30 s ends at 40_000 ms, so this is true at
     * 25_000 ms and false at 40_000 ms.
     */
    private fun needsCountdownRestart(message: SnapMessageInfo): Boolean {
        return message.snapStartTime > 0 && message.snapStartTime + message.countdown * 1000 > System.currentTimeMillis()
    }

    private fun needsSnap(message: SnapMessageInfo): Boolean {
        // Selects messages whose countdown is over but which are not yet marked expired; the
        // caller stops their destruct timers instead of restarting them.
        return !message.hasExpired && message.snapStartTime > 0 && message.snapStartTime + message.countdown * 1000 <= System.currentTimeMillis()
    }

    /**
     * starts resending when IM connects, stops it when IM disconnects
     */
    fun onConnectionStatusChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        // Statuses other than CONNECTED and UNCONNECTED leave the loop as it is.
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // if running, then queue started, else start
            startResend()
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
            stopResend()
        }
    }

    /**
     * stop resend when IM disconnect
     */
    private fun stopResend() {
        Logger2.info(TAG, "IM connection status changed to disconnected, notify queue block to stop resend")
        // The placeholder matters only when the loop is parked in take(); with items queued, the
        // loop reaches its status check on the next iteration anyway. The placeholder is dropped
        // by the isInvalid() branch, and the status check that follows ends the loop.
        if (queue.isEmpty()) {
            // wakes up the blocked take() with an invalid placeholder
            queue.put(SnapMessageResendBean())
        }
    }

    fun startResend() {
        launch {
            // resendMutex together with the running flag lets only one loop exist; return@launch
            // inside the inline withLock still releases the lock.
            resendMutex.withLock {
                if (running) {
                    Logger2.info(TAG, "beginResend is running, return")
                    return@launch
                }
                running = true
                while (running) {
                    // This is checked before each take, so a disconnect ends the loop on its next
                    // iteration and leaves the remaining beans queued and still listed in
                    // pendingMessages.
                    if (IMCenter.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        Logger2.verbose(TAG, "beginResend start, but connection status is not connected")
                        running = false
                        break
                    }
                    val bean = takeNext()
                    if (bean != null) {
                        "dequeue from queue after dequeue ${bean.messageUid}"
                        if (bean.isInvalid()) {
                            "dequeue from queue ${bean.messageUid} is invalid"
                            continue
                        }
                        sendSnapCmd(
                            bean.targetId,
                            bean.conversationType,
                            bean.channelId,
                            bean.messageUid,
                            bean.countdown,
                            bean.snapStatTime
                        )
                        // delay suspends rather than blocks, which frees the single thread for
                        // other coroutines and spaces sends at least 500 ms apart.
                        delay(500)
                    }
                }
            }
        }
    }

    private suspend fun takeNext(): SnapMessageResendBean? {
        val bean = queue.take()
        bean ?: return null
        "dequeue from queue after take ${bean.messageUid}"
        // Removing the uid at dequeue lets the same message be enqueued again while its send is in
        // flight, which the onError retry relies on.
        sendMutex.withLock {
            pendingMessages.remove(bean.messageUid)
            "dequeue from queue ${bean.messageUid}"
        }
        return bean
    }

    private fun enqueueResends(ongoingMessages: List<SnapMessageInfo>) {
        for (message in ongoingMessages) {
            enqueue(
                message.messageUid,
                message.targetId,
                message.conversationType,
                message.channelId,
                message.countdown,
                message.snapStartTime
            )
        }
    }

    /**
     * Builds the bean fields from a live Message, taking the countdown from MessageUtils and the
     * start time from the caller.
     */
    fun enqueueMessage(message: Message, snapStatTime: Long) {
        enqueue(
            message.uId,
            message.targetId,
            message.conversationType.value,
            message.channelId,
            MessageUtils.getSnapCountdown(message),
            snapStatTime
        )
    }

    fun enqueue(messageUid: String, targetId: String, conversationType: Int, channelId: String, countdown: Int, snapStatTime: Long) {
        // Runs on Dispatchers.IO rather than the single-thread dispatcher, so callers are not held
        // up by a loop blocked in take().
        launch(Dispatchers.IO) {
            "enqueue $messageUid"
            sendMutex.withLock {
                "enqueue $messageUid withLock"
                // A uid that is already waiting is dropped, and the first bean's countdown and
                // start time are kept.
                val pending = pendingMessages.containsKey(messageUid)
                if (pending) {
                    return@launch
                }
                val bean = SnapMessageResendBean(messageUid, targetId, conversationType, channelId, countdown, snapStatTime)
                queue.put(bean)
                pendingMessages[messageUid] = bean
                if (!running) {
                    Logger2.info(TAG, "enqueue snap cmd to snapMessageQueue, but the queue is not running, beginResend")
                    // startResend only launches on the object's own dispatcher, so this call
                    // returns at once while sendMutex is still held.
                    startResend()
                }
            }
            "enqueue $messageUid success"
        }
    }

    private fun restartDestruct(ongoingMessages: List<SnapMessageInfo>) {
        for (message in ongoingMessages) {
            // Elapsed milliseconds are truncated to whole seconds: a countdown of 30 that started
            // 15_400 ms ago leaves 30 - 15 = 15 s.
            val remainCountdown = (message.countdown - (System.currentTimeMillis() - message.snapStartTime) / 1000).toInt()
            "snapHistoryMessage startDestruct ${message.messageUid}" +
                    " remain countdown " + remainCountdown + " s"
            DestructManager.getInstance().startDestructByUid(
                message.messageUid, remainCountdown,
                message.snapStartTime
            )
        }
    }

    /**
     * Used for messages whose countdown has already run out; their destruct timers are stopped by
     * uid.
     */
    private fun cancelDestruct(snapMessages: List<SnapMessageInfo>) {
        for (message in snapMessages) {
            DestructManager.getInstance().stopDestruct(message.messageUid)
        }
    }

    private fun sendSnapCmd(
        targetId: String,
        conversationTypeValue: Int,
        channelId: String,
        messageUid: String,
        countdown: Int,
        snapStartTime: Long,
    ) {
        "sendSnapMessageCmd from queue $messageUid"
        // The callee takes snapStartTime before countdown, the reverse of this method's own
        // parameter order.
        ChannelClient.getInstance().sendSnapMessage(targetId, conversationTypeValue, channelId, messageUid, snapStartTime, countdown,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    "sendSnapMessageCmd send snap cmd message success $messageUid"
                    // Once marked sent, the message is no longer picked by needsResendCmd at the
                    // next startup, and needsClear can pick it once it is a week old.
                    SnapMessageManager.setSnapMessageSent(messageUid, true)
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                    "sendSnapMessageCmd send snap cmd message onError ${coreErrorCode.code}, add re enqueue $messageUid"
                    // The uid left pendingMessages when the bean was taken, so this re-queue is
                    // accepted and goes to the back; a command keeps being retried until a send
                    // succeeds or the loop stops.
                    enqueue(messageUid, targetId, conversationTypeValue, channelId, countdown, snapStartTime)
                }
            })
    }

    private const val TAG = "SnapCmdMessageManager"
}
