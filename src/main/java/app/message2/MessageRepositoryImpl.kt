/*
 * Implements the message repository by forwarding each call to an IM SDK singleton (IMCenter,
 * ChannelClient or RongCoreClient). The caller's ResultCallback2 is wrapped in a private adapter
 * that matches the callback type that singleton expects. The adapters turn the SDK's error enum
 * into its integer code. The caller's callback may be null, in which case results are dropped
 * through safe calls. No state is shared between calls; only the first-unread lookup carries extra
 * data, a start timestamp, into its adapter.
 */
package app.message2

import callback2.ResultCallback2
import com.qualatec.imkit.manager.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

/**
 * 消息仓库实现类
 */
class MessageRepositoryImpl : MessageRepository {
    
    /**
     * IMCenter expects a RongIMClient.ResultCallback, so DeleteCallback bridges it to
     * ResultCallback2 and reports the Boolean outcome of the batch delete.
     */
    override fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        messageIds: IntArray,
        messageUids: Array<String?>,
        hasExpansion: Boolean,
        callback: ResultCallback2<Boolean?>?
    ) {
        IMCenter.getInstance().deleteMessages(
            conversationType,
            targetId,
            channelId,
            messageIds,
            messageUids,
            hasExpansion,
            DeleteCallback(callback)
        )
    }
    
    /**
     * The RecallNotificationMessage produced by the SDK is handed to the caller unchanged, through
     * RecallCallback.
     */
    override fun recallMessage(
        message: Message, 
        pushContent: String?, 
        callback: ResultCallback2<RecallNotificationMessage?>?
    ) {
        IMCenter.getInstance().recallMessage(message, pushContent, RecallCallback(callback))
    }
    
    override fun getRemoteHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        dateTime: Long,
        count: Int,
        callback: ResultCallback2<List<Message?>?>?
    ) {
        // Unlike the IMCenter calls, this wrapper extends IRongCoreCallback.ResultCallback, so errors arrive as IRongCoreEnum.CoreErrorCode instead
        // of RongIMClient.ErrorCode, but they map to an Int the same way.
        ChannelClient.getInstance().getRemoteHistoryMessages(
            conversationType,
            targetId,
            channelId,
            dateTime,
            count,
            RemoteHistoryCallback(callback)
        )
    }
    
    /**
     * Looks up a message by its integer id through RongCoreClient. A null Message delivered to
     * onSuccess is forwarded as a success with null, not turned into an error.
     */
    override fun getMessage(
        messageId: Int, 
        callback: ResultCallback2<Message?>?
    ) {
        RongCoreClient.getInstance().getMessage(messageId, MessageCallback(callback))
    }
    
    /**
     * The SDK reports a List<Message>, which is passed to the caller's List<Message?>? callback
     * without copying or conversion.
     */
    override fun getMessagesByIds(
        messageIds: List<Int>, 
        callback: ResultCallback2<List<Message?>?>?
    ) {
        RongCoreClient.getInstance().getMessagesByIds(messageIds, MessagesByIdsCallback(callback))
    }
    
    /**
     * Sets the extra value through IMCenter, which uses the RongIMClient callback type, as
     * deleteMessages and recallMessage do.
     */
    override fun setMessageExtra(
        message: Message,
        value: String?,
        callback: ResultCallback2<Boolean?>?
    ) {
        IMCenter.getInstance().setMessageExtra(message, value, SetExtraCallback(callback))
    }
    
    override fun getTheFirstUnreadMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        callback: ResultCallback2<Message?>?
    ) {
        // The start time is captured before the request is issued, so the elapsed time computed in
        // the callback includes the SDK round trip. For example, a start of 1000 and a callback at
        // 1250 give 250 ms.
        val start = System.currentTimeMillis()
        ChannelClient.getInstance().getTheFirstUnreadMessage(
            conversationType,
            targetId,
            channelId,
            FirstUnreadCallback(start, callback)
        )
    }
    
    /**
     * Works like getMessage, except that the lookup uses the message UID string instead of the
     * integer id.
     */
    override fun getMessageByUid(
        uid: String, 
        callback: ResultCallback2<Message?>?
    ) {
        RongCoreClient.getInstance().getMessageByUid(uid, MessageByUidCallback(callback))
    }
    
    /**
     * 删除消息回调封装
     */
    private class DeleteCallback(private val callback: ResultCallback2<Boolean?>?) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(data: Boolean) {
            callback?.onSuccess(data)
        }
        
        override fun onError(e: RongIMClient.ErrorCode?) {
            // A null ErrorCode becomes -1, so the caller always receives an Int. Every adapter
            // below applies the same rule to its own enum type.
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 撤回消息回调封装
     */
    private class RecallCallback(private val callback: ResultCallback2<RecallNotificationMessage?>?) : RongIMClient.ResultCallback<RecallNotificationMessage>() {
        override fun onSuccess(recallNotificationMessage: RecallNotificationMessage) {
            callback?.onSuccess(recallNotificationMessage)
        }
        
        override fun onError(e: RongIMClient.ErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 远程历史消息回调封装
     */
    private class RemoteHistoryCallback(private val callback: ResultCallback2<List<Message?>?>?) : IRongCoreCallback.ResultCallback<List<Message>>() {
        override fun onSuccess(messages: List<Message>) {
            // The non-null List<Message> is delivered as is. Kotlin's covariant List lets it
            // satisfy the List<Message?>? parameter.
            callback?.onSuccess(messages)
        }
        
        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 获取消息回调封装
     */
    private class MessageCallback(private val callback: ResultCallback2<Message?>?) : IRongCoreCallback.ResultCallback<Message>() {
        override fun onSuccess(data: Message?) {
            // Null is allowed here and passed through. A null result reaches the caller as a
            // success with no message.
            callback?.onSuccess(data)
        }
        
        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 批量获取消息回调封装
     */
    private class MessagesByIdsCallback(private val callback: ResultCallback2<List<Message?>?>?) : IRongCoreCallback.ResultCallback<List<Message>>() {
        override fun onSuccess(data: List<Message>?) {
            data?.let { callback?.onSuccess(it) }
        }
        
        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 设置消息附加信息回调封装
     */
    private class SetExtraCallback(private val callback: ResultCallback2<Boolean?>?) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(data: Boolean) {
            callback?.onSuccess(data)
        }
        
        override fun onError(e: RongIMClient.ErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 获取第一条未读消息回调封装
     */
    private class FirstUnreadCallback(
        private val start: Long,
        private val callback: ResultCallback2<Message?>?
    ) : IRongCoreCallback.ResultCallback<Message>() {
        override fun onSuccess(data: Message?) {
            // The time is read when the SDK answers, and start comes from
            // getTheFirstUnreadMessage, so end minus start is the elapsed milliseconds for this
            // request.
            val end = System.currentTimeMillis()
            // 耗时信息只拼接，不输出
            "getTheFirstUnreadMessage cost:" + (end - start)
            callback?.onSuccess(data)
        }
        
        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
    
    /**
     * 通过UID获取消息回调封装
     */
    private class MessageByUidCallback(private val callback: ResultCallback2<Message?>?) : IRongCoreCallback.ResultCallback<Message>() {
        override fun onSuccess(data: Message?) {
            // Null is passed through as a success with null, just as in MessageCallback.
            callback?.onSuccess(data)
        }
        
        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
            callback?.onError(e?.code ?: -1)
        }
    }
}
