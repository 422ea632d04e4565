/*
 * Routes outgoing messages into one OrderedSendTask per cid and allows at most four tasks at a
 * time. Messages for further cids wait in waitingMessages, grouped by cid. When a task reports
 * that it has finished, it is dropped and its dispatcher is closed. The messages of one waiting
 * cid are then re-queued, and loadMoreMessageFromLocal is called. The connection status is stored
 * here and pushed to every task. Most changes run inside launch on a single-thread dispatcher, but
 * addToQueue, removeMessage and removeMessageById touch the maps on the caller's thread.
 */
package io.rong.imlib.sendmessagemanager.source.memory

import android.util.ArrayMap
import app.util.Logger2
import io.rong.imlib.NotificationSetup.ConnectionStatus
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import io.rong.imlib.sendmessagemanager.task.OrderedSendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import stat.EventReporter
import java.util.concurrent.Executors

/**
 * 用于管理内存中的消息队列
 * 消息对于不同的cid创建不同的队列
 * 队列对应的协程单独发送
 */
class MemoryMessageSource(private val sendMessageAction: (SendMessage) -> Unit,
                          private val retryUploadMediaAction: (SendMessage) -> Unit,
                          private val loadMoreMessageFromLocal: () -> Unit) : CoroutineScope {

    /**
     * A single thread serializes every launched block, so those blocks never run concurrently with
     * each other.
     */
    override val coroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val taskMap = ArrayMap<String, OrderedSendTask>()
    private val taskList = ArrayList<OrderedSendTask>()
    private val waitingMessages = ArrayMap<String, ArrayList<SendMessage>>()

    /**
     * This starts as UNCONNECTED and is copied into each new task when it is created, so late
     * tasks start with the latest known status.
     */
    private var connectionStatus: ConnectionStatus = ConnectionStatus.UNCONNECTED

    fun addToQueue(sendMessage: SendMessage) {
        val toBeSentMsg = sendMessage
        val cid = toBeSentMsg.cId
        Logger2.verbose(TAG, "addToQueue toBeSent: cId = $cid, toBeSentMsg = $toBeSentMsg, thread : ${Thread.currentThread().id}")
        // An existing task for the cid takes the message. Otherwise createTask either builds a
        // task or parks the message and returns null, and the safe call below then skips
        // enqueueing.
        val task = if (taskMap.containsKey(toBeSentMsg.cId)) {
            taskMap[toBeSentMsg.cId]
        } else {
            createTask(toBeSentMsg.cId, toBeSentMsg)
        }
        task?.enqueueMessage(toBeSentMsg)

    }

    fun removeMessages(messageIdList: List<String>) {
        launch {
            for (item in taskMap) {
                item.value.removeMessagesById(messageIdList)
            }
        }
    }

    fun cancelUpload(msgId: String) {
        launch {
            for (item in taskMap) {
                item.value.onUploadCancel(msgId)
            }
        }
    }

    fun removeMessage(sendMessage: SendMessage) {
        val task = taskMap[sendMessage.cId]
        task?.removeMessage(sendMessage)
    }

    private fun createTask(cId: String, sendMessage: SendMessage): OrderedSendTask? {

        // This caps running tasks at four. For example, with tasks for cids A–D, a message for E
        // goes to waitingMessages.
        if (taskList.size < 4) {
            // The first callback receives the finished OrderedSendTask itself and starts the
            // cleanup and promotion in onRunningTaskReduce.
            val task = OrderedSendTask({ message -> onRunningTaskReduce(message) }, retryUploadMediaAction, sendMessageAction)
            Logger2.verbose(TAG, "createTask: createTask cid=$cId")
            taskMap[cId] = task
            taskList.add(task)
            task.setConnectionStatus(connectionStatus)
            return task
        } else {
            // Parked messages keep their arrival order within their cid's list.
            if (waitingMessages.containsKey(cId)) {
                Logger2.verbose(TAG, "createTask: add to waiting queue cid=$cId")
                waitingMessages[cId]?.add(sendMessage)
            } else {
                Logger2.verbose(TAG, "createTask: add to waiting queue new cid=$cId")
                waitingMessages[cId] = ArrayList()
                waitingMessages[cId]?.add(sendMessage)
            }
            return null
        }
    }


    fun removeMessageById(messageId: Int) {
        for (item in taskMap.values) {
            item.removeMessageById(messageId)
        }
    }

    // 设置连接状态
    fun setConnectionStatus(status: ConnectionStatus) {
        connectionStatus = status
        // The status change is reported to EventReporter before it is fanned out to the tasks.
        EventReporter.write(4, 1,
                EventReporter.AnalyticsEvent.L_CONNECT_S.tag,
                "connectionStatus", status.message)
        launch {
            for (item in taskMap) {
                // Each task gets the new status before it is asked to resend its pending messages.
                item.value.setConnectionStatus(status)
                item.value.resendPendingMessages()
            }
        }

    }

    private fun onRunningTaskReduce(removedMessageOrderTask: OrderedSendTask) {
        launch {
            Logger2.verbose(TAG, "onRunningTaskReduce: running:${taskList.size}, waitingSendMessageMap:${waitingMessages.size}")
            taskList.remove(removedMessageOrderTask)
            // Removing through the values view drops the map entry whose value is this task,
            // whatever its cid.
            taskMap.values.remove(removedMessageOrderTask)
            // This closes the task's dispatcher, so the task must not receive more work
            // afterwards.
            removedMessageOrderTask.coroutineContext.close()
            if (waitingMessages.isEmpty()) {
                return@launch
            }

            // keyAt(0) takes the entry at index 0 of the ArrayMap, which is ordered by key hash
            // and not by arrival. Only one cid is promoted per freed slot.
            val cid = waitingMessages.keyAt(0)
            val toBeSentMessages = ArrayList<SendMessage>()
            waitingMessages[cid]?.let {
                toBeSentMessages.addAll(it)
                waitingMessages.remove(cid)
            }
            for (message in toBeSentMessages) {
                // Because a slot was just freed, the first re-added message creates a task for
                // this cid and the rest join that task in their saved order.
                addToQueue(message)
            }

            loadMoreMessageFromLocal()
        }
    }

    fun updateSentMessageStatus(sendMessage: SendMessage) {
        launch {
            // An unknown cid is only logged, and the status update is then dropped by the safe
            // call.
            if (!taskMap.containsKey(sendMessage.cId)) {
                Logger2.verbose(TAG, "TBSMessageMemorySource updateSentMessageStatus error! has none cId = ${sendMessage.cId}")
            }
            taskMap[sendMessage.cId]?.onSendStatusChanged(sendMessage)
        }
    }

    fun updateUploadStatus(sendMessage: SendMessage) {
        launch {
            if (!taskMap.containsKey(sendMessage.cId)) {
                Logger2.verbose(TAG, "TBSMessageMemorySource updateUploadStatus error! has none cId = ${sendMessage.cId}")
            }
            taskMap[sendMessage.cId]?.onUploadStatusChanged(sendMessage)
        }
    }

    companion object {
        private const val TAG = "SendInOrder_QueueManager"
    }
}
