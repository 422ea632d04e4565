package com.qualatec.im.conversation.messagelist.viewmodel

import app.analytics.AnalyticsTracker
import android.text.TextUtils
import android.util.ArrayMap
import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.resend.ResendManager
import app.conversation.state.CurrentConversation
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.message.ReadReceiptMessage
import io.rong.message.SyncReadStatusMessage
import app.util5.KeyValueStore
import navigation.ChatNavigator
import app.upload2.UploadCallback

/**
 * 已读回执消息处理器
 */
class ReadReceiptProcessor {
    
    companion object {
        private const val TAG = "ReadReceiptProcessor"
    }

    /**
     * 标记消息为已读
     */
    fun markAsRead(message: Message, callback: IRongCoreCallback.ResultCallback<Boolean>?) {
        // Skipped when read receipts are off or the content is SyncReadStatusMessage. The callback
        // is then never called.
        if (ChatNavigator.getInstance().isReadReceiptEnabled && message.content !is SyncReadStatusMessage) {
            var receivedStatus = message.receivedStatus
            Logger.get().d(TAG, "processUnReadMessageReceiverStatus ReceivedStatus $receivedStatus")
            // A missing status is created from 1 and stored on the message before setRead. This
            // keeps the message and the saved status the same.
            if (receivedStatus == null) {
                receivedStatus = Message.ReceivedStatus(1)
                message.receivedStatus = receivedStatus
            }
            receivedStatus.setRead()
            RongCoreClient.getInstance().setMessageReceivedStatus(message.messageId, message.receivedStatus, SetReceivedStatusCallback(callback))
        }
    }

    /**
     * 发送已读回执
     */
    fun sendReadReceipt(message: Message, callback: IRongCoreCallback.OperationCallback?) {
        // Private mode needs both the navigator flag and a stored status of 1. A missing key
        // counts as 1.
        val isPrivateReadReceiptEnabled = ChatNavigator.getInstance().isPrivateReadReceiptEnabled
        
        val keyValueStore = KeyValueStore.getInstance("privacy_config_cache")
        val receiptStatus = keyValueStore
            .getIntOrDefault(
                "read_receipt_status",
                1
            )
        
        val isPrivate = isPrivateReadReceiptEnabled && receiptStatus == 1
        val sentTime = message.sentTime
        
        // Resend type 2 must match the check in ReadReceiptResponseListener, or results are
        // ignored.
        ResendManager.getInstance().resend(
            message,
            2,
            null,
            isPrivate,
            ReadReceiptResponseListener(message, callback, sentTime)
        )
    }

    /**
     * 标记消息接收状态回调
     */
    class SetReceivedStatusCallback(private val callback: IRongCoreCallback.ResultCallback<Boolean>?) : 
        IRongCoreCallback.ResultCallback<Boolean>() {
        
        override fun onSuccess(result: Boolean) {
            Logger.get().d(TAG, "setMessageReceivedStatus onSuccess $result")
            callback?.onSuccess(result)
        }

        override fun onError(e: IRongCoreEnum.CoreErrorCode) {
            Logger.get().d(TAG, "setMessageReceivedStatus  onError $e")
            callback?.onError(e)
        }
    }

    /**
     * 已读回执响应监听器
     */
    class ReadReceiptResponseListener(
        private val message: Message,
        private val callback: IRongCoreCallback.OperationCallback?,
        private val sentTime: Long
    ) : UploadCallback {

        override fun onUploadError(targetId: String, orgCode: String, resendType: Int, errorCode: IRongCoreEnum.CoreErrorCode) {
            // Results for another target, for another channel or with another resend type are
            // dropped. This includes results that arrive after the current conversation has
            // changed.
            if (TextUtils.equals(targetId, CurrentConversation.targetId) && 
                TextUtils.equals(message.channelId, orgCode) && 
                resendType == 2) {
                
                callback?.onError(errorCode)
                Logger.get().d(TAG, "onReadReceiptResponsePrivate sendReadReceiptMessage failed $errorCode")
                
                // Sized for the four keys below. msg_id is always empty.
                val params: MutableMap<String, Any> = ArrayMap(4)
                params["msg_id"] = ""
                val content = message.content
                
                // read_time prefers a positive lastMessageSendTime and otherwise falls back to the
                // sentTime captured at send.
                if (content is ReadReceiptMessage) {
                    if (content.lastMessageSendTime > 0) {
                        params["read_time"] = content.lastMessageSendTime
                    } else {
                        params["read_time"] = sentTime
                    }
                } else {
                    params["read_time"] = sentTime
                }
                
                params["conversationType"] = 1
                params["fail_reason"] = errorCode.value
                
                AnalyticsTracker.getInstance()
                    .tracker
                    .track("messageReadReceiptFailed", params)
            }
        }

        override fun onUploadSuccess(targetId: String, orgCode: String, resendType: Int) {
            if (TextUtils.equals(targetId, CurrentConversation.targetId) && 
                TextUtils.equals(message.channelId, orgCode) && 
                resendType == 2) {
                
                callback?.onSuccess()
                Logger.get().d(TAG, "onReadReceiptResponsePrivate sendReadReceiptMessage success")
            }
        }
    }
}
