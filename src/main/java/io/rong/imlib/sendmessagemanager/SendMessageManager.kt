/*
 * Coordinates outgoing messages across a send service, a media upload service, an in-memory cache
 * and a persistent local queue. A message is first saved through the send service. Only after a
 * successful save is it added, inside the memory cache's coroutine context, to both the memory
 * cache and the local queue, and media that needs uploading is then handed to the uploader. Upload
 * results come back through the MediaUploadListener overrides, which update the caches. Connection
 * changes and removals reported by the uploader singleton are forwarded to the stores, and
 * cache-full events reach whatever SendCallback is currently set.
 */
package io.rong.imlib.sendmessagemanager

import android.content.Context

import app.mediaupload.MediaUploadListener
import app.mediaupload.MediaUploadService
import app.mediaupload.SendMessageService
import app.util.Logger2

import outcome.SaveResult

import io.rong.imlib.IMClient2
import io.rong.imlib.NativeClient
import io.rong.imlib.NativeObject
import io.rong.imlib.NotificationSetup
import io.rong.imlib.model.MessageContent
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import io.rong.imlib.sendmessagemanager.source.local.LocalSendQueue
import io.rong.imlib.sendmessagemanager.source.memory.MemoryCache
import io.rong.message.MediaMessageContent
import io.rong.message.MessageHandler

import stat.EventReporter

import upload2.MediaUploader

import java.util.HashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendMessageManager(
    context: Context,
    nativeObj: NativeObject,
    messageHandlerMap: HashMap<String, MessageHandler<MessageContent>>
) :
    MediaUploadListener {
    private val sendHelper: SendMessageService = SendMessageService(context, nativeObj, messageHandlerMap)
    private val mediaUploader: MediaUploadService = MediaUploadService(context, nativeObj)
    /**
     * The first lambda routes a cached message to a plain send, and the second routes it back into
     * sendMediaMessage. The third reads callback only when it fires, so a callback set later
     * through setCallback is still reached. If callback is null, nothing is notified.
     */
    private val memoryCache: MemoryCache = MemoryCache(
        { sendMessage: SendMessage -> sendHelper.internalSendMessage(sendMessage) },
        { sendMessage: SendMessage -> this.sendMediaMessage(sendMessage) },
        { if (callback != null) callback!!.onMemoryCacheFull() }
    )
    /**
     * The local queue's full notification uses the same late lookup of callback.
     */
    private val localCache: LocalSendQueue = LocalSendQueue(
        { if (callback != null) callback!!.onLocalCacheFull() }
    )
    private var callback: SendCallback? = null

    init {

        // Both registrations run during construction, so results from either service arrive at the
        // override methods below from the first send on.
        sendHelper.setSendListener(this)
        mediaUploader.setCallback(this)

        // 添加在线状态监听
        IMClient2.addConnectionStatusListener { status: NotificationSetup.ConnectionStatus? ->
            onConnectionStatusChanged(
                this, status!!
            )
        }

        // 设置消息移除监听器，消息被移除时同步从内存缓存和本地队列中移除
        MediaUploader.getInstance()
            .setMessageSender(object : MessageRemovalListener {
                // Removal by string ID clears the message from both the memory cache and the local
                // queue.
                override fun onMessageRemoved(msgId: String) {
                    memoryCache.removeMessageById(msgId)
                    localCache.removeMessageById(msgId)
                }

                override fun onMessagesRemoved(msgIds: List<String>) {
                    localCache.removeMessagesByIds(msgIds)
                    memoryCache.removeMessagesByIds(msgIds)
                }
            })
    }

    /**
     * Logs the failed upload and writes an event with the message ID and the file name, which is
     * null for non-media content. It then lets the memory cache react to the new upload status.
     */
    override fun onUploadError(sendMessage: SendMessage) {
        val messageId = sendMessage.message.getMessageId()
        val status = sendMessage.getUploadStatus()
        val name = if (sendMessage.message.getContent() is MediaMessageContent) (sendMessage.message
            .getContent() as MediaMessageContent).getName() else null

        Logger2.verbose(TAG, "onUploadStatusChange: id = $messageId, $status, $name")
        // The two values after the field list fill msg_id and file_name, in that order.
        EventReporter.write(
            4,
            1,
            EventReporter.AnalyticsEvent.L_SEND_MEDIA_MESSAGE_R.getTag(),
            "msg_id|file_name",
            sendMessage.message.getMessageId(),
            if ((sendMessage.message.getContent() is MediaMessageContent)) (sendMessage.message
                .getContent() as MediaMessageContent).getName() else null
        )
        memoryCache.onUploadStatusChanged(sendMessage)

    }

    /**
     * The in-memory send state is updated before the local queue's sent status.
     */
    override fun onUploadComplete(sendMessage: SendMessage) {
        Logger2.verbose(TAG, "onMessageSendStatusChange: $sendMessage")
        memoryCache.onMessageSendStatusChanged(sendMessage)
        localCache.updateSentMessageStatus(sendMessage)
    }

    /**
     * Removes the message by numeric ID, unlike the string-ID listener set up in init, and clears
     * it from both stores.
     */
    fun deleteMessage(messageId: Int) {
        memoryCache.removeMessageById(messageId)
        localCache.removeMessageById(messageId)
    }

    fun getCallback(): SendCallback? {
        return callback
    }
    fun sendMediaMessage(sendMessage: SendMessage) {
        Logger2.verbose(TAG, "begin ==> sendMediaMessage: " + sendMessage.message.getMessageId())
        // An ID above zero marks a message already known, so its cached entry is refreshed before
        // the save. Zero or a negative ID skips that step.
        if (sendMessage.message.getMessageId() > 0) {
            memoryCache.updateCache(sendMessage)
        }
        val code = sendHelper.saveMediaMessage(sendMessage)
        Logger2.verbose("abc", "after save: id:" + sendMessage.message.getMessageId() + "; code:" + code)

        // When the save fails, the method returns here, so the message is never cached, queued or
        // uploaded.
        if (code == SaveResult.ERROR) {
            return
        }
        Logger2.verbose(TAG, "begin ==> sendMediaMessage: " + sendMessage.message.getMessageId())
        // The work below runs in the memory cache's coroutine context, so this method returns
        // before it happens. NEED_UPLOAD_MEDIA and MEDIA_URI_EXISTS set the upload flag, and any
        // other non-error result leaves the flag unchanged. Upload starts only if the flag ends up
        // true, and only after the message is cached and queued.
        GlobalScope.launch(memoryCache.coroutineContext) {
            if (code == SaveResult.NEED_UPLOAD_MEDIA) {
                sendMessage.setNeedUpload(true)
            } else if (code == SaveResult.MEDIA_URI_EXISTS) {
                sendMessage.setNeedUpload(false)
            }
            memoryCache.addToCache(sendMessage)
            localCache.addToQueue(sendMessage)
            if (sendMessage.getNeedUpload()) {
                mediaUploader.uploadMedia(sendMessage)
            }
        }
    }

    /**
     * Follows the same flow as sendMediaMessage without the upload step: a true save result gates
     * the asynchronous insertion into the cache and the queue.
     */
    fun sendMessage(sendMessage: SendMessage) {
        Logger2.verbose(TAG, "begin ==> sendMessage: $sendMessage")
        if (sendMessage.message.getMessageId() > 0) {
            memoryCache.updateCache(sendMessage)
        }
        if (sendHelper.saveMessage(sendMessage)) {
            GlobalScope.launch(memoryCache.coroutineContext) {
                memoryCache.addToCache(sendMessage)
                localCache.addToQueue(sendMessage)
            }
        }
    }

    fun setAppKey(appKey: String) {
        // The app key is used both as the send service's tag and as the uploader's key.
        sendHelper.setTag(appKey)
        mediaUploader.setUploadKey(appKey)
    }

    fun setServer(server: String) {
        mediaUploader.setTempDir(server)
    }

    fun setMessageHandlerInterceptor(messageHandlerInterceptor: NativeClient.MessageHandlerInterceptor?) {
        sendHelper.setMessageHandlerInterceptor(messageHandlerInterceptor)
    }

    fun setIPCMessageInterceptor(interceptor: NativeClient.IPCMessageInterceptor?) {
        sendHelper.setIpcInterceptor(interceptor)
    }

    /**
     * Applies to later cache-full events, because the cache lambdas read this field at the moment
     * they fire. Passing null silences them.
     */
    fun setCallback(callback: SendCallback?) {
        this.callback = callback
    }

    companion object {
        private const val TAG = "SendInOrder_SendManager"

        /**
         * 处理在线状态变化
         *
         * @param status 连接状态
         */
        private fun onConnectionStatusChanged(self: SendMessageManager, status: NotificationSetup.ConnectionStatus) {
            // 通知 MemoryCache 处理连接状态变化
            val memoryCache = self.memoryCache
            // Only the memory cache receives connection changes; the local queue is not told of
            // them.
            memoryCache.updateConnectionStatus(status)
        }
    }


}
