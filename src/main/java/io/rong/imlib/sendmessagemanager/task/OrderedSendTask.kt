/*
 * Sends one task's messages in order. Messages that need a media upload wait in uploadQueue, and a
 * message moves into messageQueue only once it is at the head of uploadQueue and reports Done.
 * Only the head of messageQueue is ever handed to sendMessageAction. All public methods except
 * removeMessage launch onto one single-thread dispatcher, so the queue changes made inside them
 * run one after another. Status callbacks drive the flow: Idle removes a message and checks the
 * next head, retryable errors mark Retry or raise a count up to LIMIT_RESENT_TIME, and other
 * errors fail the message through its callback. Whenever both queues are found empty, the task
 * passes itself to removeOwn.
 */
package io.rong.imlib.sendmessagemanager.task

import io.rong.imlib.NotificationSetup
import io.rong.imlib.model.Message
import io.rong.imlib.sendmessagemanager.ErrorClassifier
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import common.outcome.Dismiss
import common.outcome.Done
import common.outcome.Empty
import common.outcome.ErrorAction
import common.outcome.ErrorSignal
import common.outcome.Idle
import common.outcome.Loading
import common.outcome.Refresh
import common.outcome.Retry
import stat.EventReporter
import stat.EventReporter.AnalyticsEvent
import app.util.Logger2

/**
 * removeOwn receives this task each time both queues are empty. retryUploadMediaAction gets each
 * upload-queue message in an error state, but only while connected. sendMessageAction gets the
 * head of messageQueue when its status allows a send.
 */
class OrderedSendTask(
    private val removeOwn: (OrderedSendTask) -> Unit,
    private val retryUploadMediaAction: (SendMessage) -> Unit,
    val sendMessageAction: (SendMessage) -> Unit
) : CoroutineScope {
    /**
     * One thread backs this dispatcher, so blocks started by launch never overlap. A block that
     * calls launch again queues the new block to run after itself.
     */
    private val singleThreadContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Messages wait here until the message in front of them is removed.
     */
    private val messageQueue = LinkedBlockingQueue<SendMessage>()
    /**
     * Holds messages whose media is not yet uploaded. They leave for messageQueue only in head
     * order.
     */
    private val uploadQueue = LinkedBlockingQueue<SendMessage>()
    override val coroutineContext: ExecutorCoroutineDispatcher
        get() = singleThreadContext

    /**
     * Starts as UNCONNECTED. While it is anything but CONNECTED, neither resends nor upload
     * retries happen.
     */
    var connectionStatus = NotificationSetup.ConnectionStatus.UNCONNECTED

    /**
     * 重新发送消息队列头部的消息。未连接时只记录日志；如果消息状态为 Retry，则调用 sendMessageAction 重新发送消息。
     */
    fun resendPendingMessages() {
        launch {
            // When not connected, only an analytics event with the state and queue size is
            // written. The head's status is left unchanged, so a later call can still resend it.
            if (connectionStatus != NotificationSetup.ConnectionStatus.CONNECTED) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_RESEND_MESSAGE_S.tag,
                    "connectionStatus|queue size", connectionStatus.message, messageQueue.size
                )
                return@launch
            }
            // This launches a separate block, so the upload retries run after this block finishes,
            // not before the send below.
            retryUploadMedia()
            val message = messageQueue.peek()
            if (message == null) {
                return@launch
            }
            Logger2.verbose(LOGTAG, "resentMessage: $message")
            EventReporter.write(
                4,
                1,
                AnalyticsEvent.L_RESEND_MESSAGE_S.tag,
                "msgId|msgStatus", message.message.messageId, message.sentMessageStatus
            )
            // Only a Retry head is resent. Setting Empty first stops a repeated call from sending
            // it again while it is in flight.
            if (message.sentMessageStatus == Retry) {
                message.sentMessageStatus = Empty
                sendMessageAction(message)
            }
        }
    }

    /**
     * 重新上传媒体文件。将上传队列头部消息的状态设为 Refresh，并调用 retryUploadMediaAction 重新上传媒体文件。
     */
    private fun retryUploadMedia() {
        launch {
            if (connectionStatus != NotificationSetup.ConnectionStatus.CONNECTED) {
                return@launch
            }
            // This retries every message in uploadQueue whose upload is in an error state.
            for (message in uploadQueue) {
                if (message.uploadStatus !is ErrorAction) {
                    continue
                }
                Logger2.verbose(LOGTAG, "retryUploadMedia: $message")
                message.uploadStatus = Refresh
                retryUploadMediaAction(message)
            }
        }
    }

    /**
     * 发送队列中的下一个消息。如果消息状态为 Dismiss，则调用 sendMessageAction 发送消息。
     */
    private fun checkToBeQueue() {
        val msg = messageQueue.peek() ?: return

        Logger2.verbose(LOGTAG, "checkToBeQueue: message = $msg")

        // A Dismiss head is sent once. Switching it to Empty makes later checks skip it until a
        // status callback changes it again.
        if (msg.sentMessageStatus == Dismiss) {
            msg.sentMessageStatus = Empty
            sendMessageAction(msg)
        }
    }

    /**
     * 将消息添加到上传队列。如果上传队列中不包含该消息，则将其添加到上传队列中。
     */
    private fun toBeUpload(toBeSentMsg: SendMessage) {
        // The contains check keeps duplicates out. The queue is unbounded, so offer succeeds, and
        // result is true both for a new message and for one already queued.
        val result = uploadQueue.contains(toBeSentMsg) || uploadQueue.offer(toBeSentMsg)

        if (result) {
            Logger2.verbose(
                LOGTAG,
                "toBeUpload: " + toBeSentMsg.message.messageId + ", uploadQueue = " + uploadQueue
            )
        }
    }

    /**
     * 更新消息的发送状态。如果需要重发，则将状态设为 Retry 等待重新发送；否则标记为失败并移除。
     */
    private fun updateSentMessageStatus(msg: SendMessage, isNeedResend: Boolean) {
        //这里告诉队列等待
        if (isNeedResend) {
            // The status becomes Retry without raising resentCount or calling
            // resendPendingMessages. The message keeps blocking the ones behind it until
            // resendPendingMessages runs while connected.
            msg.sentMessageStatus = Retry
        } else {
            //移除网络错误，把后边的消息发送了
            msg.message.sentStatus = Message.SentStatus.FAILED
            msg.iSendMessageCallback?.onError(msg.message, -1)
            Logger2.verbose(LOGTAG, "removeAndCheckNext: !!!! FAILED $msg")
            removeAndCheckNext(msg)
        }
        // This event is written on both branches, including the failure path.
        EventReporter.write(
            3,
            1,
            AnalyticsEvent.L_SEND_MSG_S.tag,
            "method|state", "updateSentMessageStatus", "resend paused. waiting for IM connected."
        )
    }

    /**
     * 当发送状态更改时，更新队列中的消息状态。根据不同的状态采取不同的操作，并处理错误情况。
     */
    fun onSendStatusChanged(sendMessage: SendMessage) {
        launch {

            Logger2.verbose(LOGTAG, "updateSentMessageStatus: message = $sendMessage")

            //更新消息状态
            when (val status = sendMessage.sentMessageStatus) {
                // Idle counts as sent: the message leaves the queue, and the next head gets its
                // chance to go.
                Idle -> {
                    //发送成功。从队列中删除并检查下一条。
                    Logger2.verbose(LOGTAG, "removeAndCheckNext: !!!! OnSendSuccess $sendMessage")
                    removeAndCheckNext(sendMessage)
                }

                is ErrorSignal -> {
                    val errorCode = status.errorCode
                    //判断是不需要重发的错误
                    val isNeedResend = !ErrorClassifier.isNonRetryableError(errorCode) && sendMessage.resentCount < LIMIT_RESENT_TIME

                    Logger2.verbose(LOGTAG, "updateSentMessageStatus: id->" + sendMessage.message.messageId + ", Error->" + errorCode + ", isNeedResend->" + isNeedResend)
                    //处理需要重发的情况
                    if (ErrorClassifier.isNetworkUnavailable(errorCode)) { //网络断开
                        updateSentMessageStatus(sendMessage, isNeedResend)
                        return@launch
                    } else {
                        //需要重发
                        if (isNeedResend) {
                            sendMessage.resend = true
                            sendMessage.resentCount++
                            Logger2.verbose(LOGTAG, "updateSentMessageStatus: resend id->" + sendMessage.message.messageId + ", resent count -> ${sendMessage.resentCount}")
                            sendMessage.sentMessageStatus = Retry //这里告诉队列等待
                            // This resends the head, which is this message only if it is still
                            // first in the queue.
                            resendPendingMessages()
                        } else {
                            Logger2.verbose(LOGTAG,"updateSentMessageStatus: remove id->"+sendMessage.message.messageId+", resent count -> ${sendMessage.resentCount}")
                            //移除重发
                            sendMessage.message.sentStatus = Message.SentStatus.FAILED
                            // The callback receives -1, not the original error code.
                            sendMessage.iSendMessageCallback?.onError(sendMessage.message, -1)
                            Logger2.verbose(LOGTAG, "removeAndCheckNext: !!!! FAILED $sendMessage")
                            removeAndCheckNext(sendMessage)
                        }
                    }
                }
                // do nothing
                else -> {}
            }

            Logger2.verbose(LOGTAG, "updateSentMessageStatus: messageQ = ${messageQueue.size}")
        }
    }

    /**
     * 当上传状态更改时，根据不同的状态采取不同的操作。如果上传成功，则检查上传队列的头部。
     * 如果上传中，则先将这条消息从上传队列中删除。
     * 否则，则处理上传错误并决定是否重发。
     */
    fun onUploadStatusChanged(sendMessage: SendMessage) {
        launch {
            Logger2.verbose(LOGTAG, "updateUploadStatus: $sendMessage")
            when (val status = sendMessage.uploadStatus) {
                is Done -> {
                    // checkMedia promotes only from the head, so a finished upload behind an
                    // unfinished one waits, and the original order is kept.
                    checkMedia()
                }

                is Loading -> {
                    // Loading takes the message out of uploadQueue without moving it to
                    // messageQueue. checkMedia then looks at the new head.
                    removeUploadMessage(sendMessage)
                }

                else -> {
                    Logger2.verbose(LOGTAG, "updateUploadStatus: ERROR !")
                    // A status that is not Done, Loading or ErrorAction gets only the log line
                    // above.
                    if (status is ErrorAction) {
                        val errorCode = status.errorCode
                        val isNeedResend = !ErrorClassifier.isNonRetryableError(errorCode) && sendMessage.uploadCount < LIMIT_RESENT_TIME

                        Logger2.verbose(LOGTAG, "updateUploadStatus:id->" + sendMessage.message.messageId + ", Error->" + errorCode + ", isNeedResend->" + isNeedResend)

                        if (isNeedResend) {
                            // uploadCount shares the limit of 10 with resentCount.
                            sendMessage.uploadCount++
                            Logger2.verbose(LOGTAG, "updateUploadStatus: resend id->" + sendMessage.message.messageId + ", uploadTime -> ${sendMessage.uploadCount}")
                            // This retries every errored message in uploadQueue, not only this
                            // one, and only when connected.
                            retryUploadMedia()
                        } else {
                            sendMessage.message.sentStatus = Message.SentStatus.FAILED
                            sendMessage.iSendMessageCallback?.onError(sendMessage.message, -1)
                            Logger2.verbose(LOGTAG, "removeMediaAndCheckNext: !!!! FAILED $sendMessage")
                            removeMediaAndCheckNext(sendMessage)
                        }
                    }
                }
            }

        }
    }

    /**
     * 将消息添加到队列中。根据是否需要上传，将消息添加到上传队列或消息队列中。
     * 如果消息不存在于队列中，则添加到队列中。如果是需要上传的消息，则调用 toBeUpload 方法，
     * 否则调用 checkToBeQueue 方法。
     */
    fun toBeQueue(sendMessage: SendMessage) {
        launch {
            Logger2.verbose(LOGTAG, "Task toBeSent addToQueue: messageQueue = " + messageQueue.size + ": need upload = " + sendMessage.needUpload)
            Logger2.verbose(LOGTAG, "addToQueue: messageQueue = $messageQueue , uploadQueue = $uploadQueue")

            if (sendMessage.needUpload) {
                toBeUpload(sendMessage)
            } else {
                // Messages without media go straight into the send queue. checkToBeQueue sends one
                // only if it is now the head and marked Dismiss.
                if (messageQueue.contains(sendMessage) || messageQueue.offer(sendMessage)) {
                    checkToBeQueue()
                }
            }
        }
    }


    /**
     * 删除已发送的消息。根据消息 ID 列表，从消息队列和上传队列中删除对应的消息，并检查是否需要移除自身。
     */
    fun toBeSent(msgIdList: List<String>) {
        launch {
            //删除已发送的消息
            messageQueue.filter { msgIdList.contains(it.message.messageId.toString()) }
                .forEach { messageQueue.remove(it) }

            uploadQueue.filter { msgIdList.contains(it.message.messageId.toString()) }
                .forEach { uploadQueue.remove(it) }

            // removeOwn may fire here, but the checks below still run. On empty queues they return
            // at once.
            checkEmptyAndRemoveOwn()
            checkToBeQueue()
            checkMedia()
        }
    }

    /**
     * 处理上传取消事件。当上传被取消时，根据消息 ID 从上传队列中删除对应的消息，
     * 并调用 removeUploadMessage 方法。
     */
    fun onUploadCancel(msgId: String) {
        Logger2.verbose(LOGTAG, "onUploadCancel: $msgId")
        launch {
            var removeMessage: SendMessage? = null
            // Every element is scanned, so when several match, the last one wins.
            for (msg in uploadQueue) {
                Logger2.verbose(LOGTAG, "uploadQueue, onUploadCancel: $msgId, find")
                if (msgId == msg.message.messageId.toString()) {
                    removeMessage = msg
                }
            }
            if (removeMessage != null) {
                Logger2.verbose(LOGTAG, "onUploadCancel: removeUploadMessage it")
                removeUploadMessage(removeMessage)
            }
        }
    }

    /**
     * 删除指定消息。根据消息在上传队列或消息队列中的位置，删除对应的消息。
     */
    fun remove(sendMessage: SendMessage) {
        launch {
            var removeMessage: SendMessage? = null
            // Matching is by messageId, not by object. uploadQueue is searched first, and
            // messageQueue only when nothing is found there.
            for (msg in uploadQueue) {
                if (msg.message.messageId == sendMessage.message.messageId) {
                    removeMessage = msg
                }
            }

            if (removeMessage == null) {
                for (msg in messageQueue) {
                    if (msg.message.messageId == sendMessage.message.messageId) {
                        removeMessage = msg
                    }
                }
            }

            // The found instance is removed from whichever queue holds it.
            if (removeMessage != null) {
                if (uploadQueue.contains(removeMessage)) {
                    uploadQueue.remove(removeMessage)
                }
                if (messageQueue.contains(removeMessage)) {
                    messageQueue.remove(removeMessage)
                }
            }
            checkEmptyAndRemoveOwn()
            checkToBeQueue()
            checkMedia()
        }
    }

    /**
     * 检查是否为空并删除自身。当上传队列和消息队列都为空时，调用 removeOwn 方法。
     */
    private fun checkEmptyAndRemoveOwn() {
        // This runs after each removal, so removeOwn can be invoked again if the task is used
        // after it empties.
        if (messageQueue.isEmpty() && uploadQueue.isEmpty()) {
            removeOwn(this)
        }
    }

    /**
     * 检查上传队列的头部。如果上传成功，则将消息从上传队列添加到消息队列中，
     * 并递归调用 checkMedia 方法。
     */
    private fun checkMedia() {
        val toBeSendMsg = uploadQueue.peek() ?: return

        // Example: with uploadQueue [A Done, B Done, C Loading], A is moved, the recursive call
        // moves B, and the next call stops at C. messageQueue then gets A before B, and the
        // recursion goes one level per Done message in the run at the head.
        if (toBeSendMsg.uploadStatus is Done && messageQueue.offer(toBeSendMsg)) {
            uploadQueue.remove(toBeSendMsg)

            checkMedia()
            // Once the recursion settles, the send head is checked.
            checkToBeQueue()
        }

        Logger2.verbose(LOGTAG, "checkUploadQueueHeader: mediaQ = ${uploadQueue.size}")
    }

    /**
     * 删除指定 ID 的消息。根据消息 ID 从上传队列和消息队列中删除对应的消息。
     */
    fun removeMessage(messageId: Int) {

        // This is not launched: it runs on the caller's thread, and it neither checks the next
        // message nor calls removeOwn.
        var removeMessage: SendMessage? = null
        for (msg in uploadQueue) {
            if (msg.message.messageId == messageId) {
                removeMessage = msg
            }
        }

        if (removeMessage == null) {
            for (msg in messageQueue) {
                if (msg.message.messageId == messageId) {
                    removeMessage = msg
                }
            }
        }

        if (removeMessage != null) {
            if (uploadQueue.contains(removeMessage)) {
                uploadQueue.remove(removeMessage)
            }
            if (messageQueue.contains(removeMessage)) {
                messageQueue.remove(removeMessage)
            }
        }
    }

    /**
     * 删除指定的上传消息。从上传队列中删除指定消息，并检查是否需要移除自身。
     */
    private fun removeMediaAndCheckNext(toBeSentMsg: SendMessage) {
        if (uploadQueue.contains(toBeSentMsg)) {
            uploadQueue.remove(toBeSentMsg)
        }
        checkEmptyAndRemoveOwn()
    }

    /**
     * 删除指定的上传消息。从上传队列中删除指定消息，并检查是否需要移除自身。
     */
    private fun removeUploadMessage(toBeSentMsg: SendMessage) {
        // remove does nothing if the message is absent. The empty check and the head promotion
        // still run.
        uploadQueue.remove(toBeSentMsg)
        Logger2.verbose(LOGTAG, "removeUploadMessage: uploadQ = ${uploadQueue.size}")
        checkEmptyAndRemoveOwn()
        checkMedia()
    }

    /**
     * 删除指定的消息并检查下一条消息。从消息队列中删除指定消息，并检查是否需要移除自身。
     */
    private fun removeAndCheckNext(toBeSentMsg: SendMessage) {
        // The message is removed wherever it sits, not only at the head, and then the new head is
        // checked.
        if (messageQueue.contains(toBeSentMsg)) {
            messageQueue.remove(toBeSentMsg)
        }
        checkEmptyAndRemoveOwn()
        checkToBeQueue()
        Logger2.verbose(LOGTAG, "END ==> removeAndCheckNext: messageQ = ${messageQueue.size}")
    }

    companion object {
        private const val LOGTAG = "SendInOrder_OrderTask"
        /**
         * The same limit applies to resentCount and uploadCount.
         */
        private const val LIMIT_RESENT_TIME = 10 // limit to re-sent
    }
}
