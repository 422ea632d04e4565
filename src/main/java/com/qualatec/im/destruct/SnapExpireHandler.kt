/*
 * Handles the expiry of received self-destructing snap messages. onSnapMessageReceived passes only
 * incoming messages, with their countdown start time, to SnapResendManager. expireSnapMessage
 * looks a message up by UID and swaps its stored content for a BeemSnapExpiredMessage that keeps
 * the original UID, sent time and object name. It then records the expiry through
 * SnapMessageManager and refreshes the message on the main thread.
 */
package com.qualatec.im.destruct

import com.qualatec.imkit.resend.SnapResendManager
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.message.MessageType
import com.qualatec.protocol.im.message.destruct.BeemSnapExpiredMessage
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SnapExpireHandler : CoroutineScope {

    /**
     * The SupervisorJob means a failed coroutine launched here does not cancel the scope or its
     * other coroutines; work runs on the IO dispatcher.
     */
    private val context = Dispatchers.IO + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = context

    fun onSnapMessageReceived(messageIn: Message?, snapStartTime: Long) {
        if (messageIn == null) {
            return
        }
        // A null message or one we sent ourselves is dropped without being queued.
        if (messageIn.messageDirection == Message.MessageDirection.SEND) {
            return  // 只处理接收到的消息
        }
        SnapResendManager.enqueueMessage(messageIn, snapStartTime)
    }


    fun expireSnapMessage(messageUid: String) {
        val snapMessageExpiredTip = "snapMessage $messageUid"

        // The lookup is asynchronous, so every change below happens inside this callback.
        ChannelClient.getInstance().getMessageByUid(messageUid, object : IRongCoreCallback.ResultCallback<Message?>() {
            override fun onSuccess(message: Message?) {
                if (message == null) return

                // 已是撤回消息则不覆盖
                if (message.content is RecallNotificationMessage) return

                // 已是过期消息
                if (message.content is BeemSnapExpiredMessage) return

                // The same type string is set as the local object name and passed to the stored
                // update, so the copy in memory and the stored record match.
                val snapExpiredMessageType = MessageType.SNAP_EXPIRED_MESSAGE.value()

                // 创建BeemSnapExpiredMessage
                val beemSnapExpiredMessage = BeemSnapExpiredMessage()
                beemSnapExpiredMessage.originalMessageId = message.uId
                beemSnapExpiredMessage.originalTimestamp = message.sentTime
                // These fields are copied before objectName is overwritten below; reversing the
                // order would store the expired type as the original name.
                beemSnapExpiredMessage.originalObjName = message.objectName

                // 更新本地消息为过期消息
                message.objectName = snapExpiredMessageType
                RongCoreClient.getInstance().updateMessageContent(
                    message.messageId,
                    beemSnapExpiredMessage,
                    snapExpiredMessageType
                )
                // The in-memory content is replaced as well, so the refresh shows the expired
                // message.
                message.content = beemSnapExpiredMessage

                // 标记为已过期
                val messageUid = message.uId
                // This persists asynchronously in SnapMessageManager's own scope, so it may finish
                // after the UI refresh.
                SnapMessageManager.setExpired(messageUid, true)

                // 刷新界面中的消息
                launch (Dispatchers.Main) {
                    // The refresh is launched on Main in this handler's scope.
                    BaseIM.getInstance().refreshMessage(message)
                }
            }

            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                // 获取消息错误
                val errorCodeNum = errorCode?.code
                // If errorCode is null, the text shows null in place of a number.
                val errorTips = "snapMessage occur an error $errorCodeNum of $messageUid"
            }
        })
    }
}
