/*
 * Sends read-status updates for messages and clears unread counts, reporting outcomes through
 * private callback classes. Each send goes through ResendManager.resend with its own resend type
 * (1 for syncing read status, 2 for private receipts, 3 for group receipts), and the matching
 * UploadCallback logs the result; only the sync path forwards the outcome to a caller. Clearing
 * unread status goes to IMCenter and, on success, posts the conversation on LiveDataBus so
 * listeners can refresh.
 */
package app.notification2

import app.upload2.UploadCallback
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.ConversationInfo
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.resend.ResendManager
import bus.LiveDataBus
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient

object ReadReceiptProcessor {
    fun clearUnreadStatus(message: Message) {
        // The callback keeps the message so that, on success, it can rebuild which conversation to
        // announce.
        IMCenter.getInstance().clearMessagesUnreadStatus(message.conversationType, message.targetId, message.channelId, ClearUnreadCallback(message))
    }

    fun syncReadStatus(message: Message, callback: IRongCoreCallback.OperationCallback?) {
        logger.d("ReadReceiptProcessor", "syncReadStatus syncConversationReadStatus targetId:${message.targetId}  msgUid:${message.uId}")
        // The caller's callback may be null; then the result is only logged.
        ResendManager.getInstance().resend(message, 1, null, SyncReadStatusCallback(message, callback))
    }

    fun sendPrivateReadReceipt(message: Message) {
        logger.d("ReadReceiptProcessor", "onReadReceiptResponsePrivate: ${message.conversationType}")
        ResendManager.getInstance().resend(message, 2, null, PrivateReadReceiptCallback(message))
    }

    fun sendGroupReadReceipt(message: Message, groupMessageRRList: List<Message>) {
        logger.d("ReadReceiptProcessor", "onReadReceiptResponseGroup: ${message.conversationType}")
        // Only the group path passes a list of messages to resend; the other paths pass null.
        ResendManager.getInstance().resend(message, 3, groupMessageRRList, GroupReadReceiptCallback(message))
    }

    /**
     * A getter, so Logger.get() is called on every log line rather than held in a field.
     */
    private val logger get() = Logger.get()

    private class ClearUnreadCallback(private val message: Message) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(aBoolean: Boolean?) {
            logger.d("ReadReceiptProcessor", "clearMessagesUnreadStatus =>$aBoolean")
            val info = ConversationInfo()
            info.conversationType = message.conversationType
            info.targetId = message.targetId
            info.channelId = message.channelId
            // Posted whatever the Boolean result is, so subscribers to this key get the
            // conversation even when the clear reported false.
            LiveDataBus.get().with("refresh_group_conversation_mentioned_count", ConversationInfo::class.java).post(info)
        }

        override fun onError(e: RongIMClient.ErrorCode) {
            logger.d("ReadReceiptProcessor", "clearMessagesUnreadStatus onError  => ${e.message}")
        }
    }

    /**
     * Bridges the resend result to the optional OperationCallback, passing the core error code
     * through on failure.
     */
    private class SyncReadStatusCallback(
        private val message: Message,
        private val callback: IRongCoreCallback.OperationCallback?
    ) : UploadCallback {
        override fun onUploadSuccess(targetId: String, orgCode: String, resendType: Int) {
            logger.d("ReadReceiptProcessor", "send srs success ${message.uId}")
            callback?.onSuccess()
        }

        override fun onUploadError(targetId: String, orgCode: String, resendType: Int, errorCode: IRongCoreEnum.CoreErrorCode) {
            logger.d("ReadReceiptProcessor", "send srs onSendError ${message.uId}")
            callback?.onError(errorCode)
        }
    }

    /**
     * The private and group receipt callbacks only log; no caller learns the result.
     */
    private class PrivateReadReceiptCallback(private val message: Message) : UploadCallback {
        override fun onUploadSuccess(targetId: String?, orgCode: String?, resendType: Int) {
            logger.d("ReadReceiptProcessor", "onReadReceiptResponsePrivate#onSuccess: ${message.conversationType}")
        }

        override fun onUploadError(targetId: String?, orgCode: String?, resendType: Int, errorCode: IRongCoreEnum.CoreErrorCode?) {
            logger.d("ReadReceiptProcessor", "onReadReceiptResponsePrivate#onSendError: $errorCode")
        }
    }

    private class GroupReadReceiptCallback(private val message: Message) : UploadCallback {
        override fun onUploadSuccess(targetId: String?, orgCode: String?, resendType: Int) {
            logger.d("ReadReceiptProcessor", "onReadReceiptResponseGroup#onSuccess: ${message.conversationType}")
        }

        override fun onUploadError(targetId: String?, orgCode: String?, resendType: Int, errorCode: IRongCoreEnum.CoreErrorCode?) {
            logger.d("ReadReceiptProcessor", "onReadReceiptResponseGroup#onSendError: $errorCode")
        }
    }
}
