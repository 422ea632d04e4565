/*
 * Wraps callback-based message operations on a MessageApi as flows and forwards receive-listener
 * registration to the IMCenter singleton. Each load, delete, recall or update method returns a
 * callbackFlow that, once collected, makes one provider call, sends one Result2 from whichever
 * callback fires (Success with the mapped payload, Failure with the error code) and then closes.
 * All calls share the provider, which is resolved on first use; no results are kept between calls.
 */
package com.qualatec.im.conversation.messagelist.service

import callback2.ResultCallback2
import com.qualatec.im.util.Result2
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.interf.OnReceiveMessageListener
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.message.MessageApi
import app.message.MessageApiDelegate

/**
 * 单例数据仓库
 */
object MessageListRepository : ReceiveMessageListenerRegistry, CoroutineScope {

    /**
     * The default lazy is synchronized, so concurrent first calls still resolve MessageApiDelegate
     * only once.
     */
    private val providerLazy = lazy<MessageApi> {
        MessageApiDelegate
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the others launched in this object's
     * scope; work runs on the IO dispatcher.
     */
    private val context: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val provider: MessageApi
        get() = providerLazy.value


    /**
     * Registration is forwarded as is, so the same listener instance must be passed later to
     * removeOnReceiveMessageListener to detach it.
     */
    override fun addOnReceiveMessageListener(listener: OnReceiveMessageListener) {
        IMCenter.getInstance().addOnReceiveMessageListener(listener)
    }

    override fun removeOnReceiveMessageListener(listener: OnReceiveMessageListener) {
        IMCenter.getInstance().removeOnReceiveMessageListener(listener)
    }

    /**
     * 删除消息
     * @param conversationType 会话类型
     * @param targetId 目标id
     * @param channelId 频道id
     * @param messageIds 聊天信息id
     * @param messageUids 聊天信息uid数组
     * @param hasExpansion 是否需要处理扩展
     */
    fun loadHistory(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        messageIds: IntArray,
        messageUids: Array<String?>,
        hasExpansion: Boolean
    ): Flow<Result2<Boolean, Int>> {
        // Despite the method name, this collects the result of provider.deleteMessages for the
        // given ids and uids.
        return callbackFlow {
            provider.deleteMessages(conversationType, targetId, channelId, messageIds, messageUids, hasExpansion, object : ResultCallback2<Boolean?>{
                override fun onSuccess(t: Boolean?) {
                    // send suspends but callbacks are plain functions, so each callback launches a
                    // coroutine in the producer scope to send and then close the channel.
                    launch {
                        // A null result is reported as Success(false), never as a Failure.
                        send(Result2.Success(t == true))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }

            })
            // Keeps the flow open until close() runs in a callback; if the collector stops first,
            // the producer scope is cancelled, so a later callback's launch does not send
            // anything.
            awaitClose {
                cancel()
            }
        }
    }

    fun loadMessagesByIds(messageIds: List<Int>): Flow<Result2<List<Message>, Int>> {
        return callbackFlow {
            provider.getMessagesByIds(messageIds, object : ResultCallback2<List<Message?>?> {
                override fun onSuccess(t: List<Message?>?) {
                    launch {
                        // A null list becomes an empty list and null entries are dropped, so
                        // requesting ids [1, 2, 3] with one of them missing can yield two
                        // messages.
                        send(Result2.Success(t.orEmpty().filterNotNull()))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }
            })

            awaitClose {
                cancel()
            }
        }
    }

    /**
     * 通过消息id获取消息
     */
    fun loadMessageById(messageId: Int): Flow<Result2<Message?, Int>> {
        return callbackFlow {
            // Success(null) means the call succeeded but found no message for this id, which is
            // different from a Failure.
            provider.getMessageById(messageId, object : ResultCallback2<Message?>{
                override fun onSuccess(t: Message?) {
                    launch {
                        send(Result2.Success(t))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }

            })

            awaitClose {
                cancel()
            }
        }
    }

    /**
     * 通过消息uid获取消息
     */
    fun loadMessageByUid(uid: String): Flow<Result2<Message?, Int>> {
        return callbackFlow {
            // Same contract as loadMessageById, but the lookup is by uid.
            provider.getMessageByUid(uid, object : ResultCallback2<Message?>{
                override fun onSuccess(t: Message?) {
                    launch {
                        send(Result2.Success(t))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }

            })
            awaitClose {
                cancel()
            }
        }
    }

    /**
     * 撤回消息
     */
    fun recallMessage(message: Message, pushContent: String?): Flow<Result2<RecallNotificationMessage, Int>>{
        return callbackFlow {
            provider.recallMessage(message, pushContent, object : ResultCallback2<RecallNotificationMessage?>{
                override fun onSuccess(t: RecallNotificationMessage?) {
                    launch {
                        // A successful callback without a notification is turned into a Failure
                        // carrying RongIMClient's UNKNOWN code, so Success always holds a non-null
                        // RecallNotificationMessage.
                        send(if (t != null) Result2.Success(t) else Result2.Failure(RongIMClient.ErrorCode.UNKNOWN.code))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }

            })
            awaitClose {
                cancel()
            }
        }
    }

    /**
     * 修改消息
     */
    fun updateMessage(message: Message, value: String?): Flow<Result2<Boolean, Int>>{
        return callbackFlow {
            // Stores value as the message's extra through the provider; a null value is passed on
            // unchanged.
            provider.setMessageExtra(message, value, object : ResultCallback2<Boolean?>{
                override fun onSuccess(t: Boolean?) {
                    launch {
                        // As with deletion, a null success payload maps to Success(false).
                        send(Result2.Success(t == true))
                        close()
                    }
                }

                override fun onError(errorCode: Int) {
                    launch {
                        send(Result2.Failure(errorCode))
                        close()
                    }
                }
            })
            // Each flow is cold: every new collection repeats the provider call.
            awaitClose {
                cancel()
            }
        }
    }


    /**
     * 协程作用域
     */
    override val coroutineContext: CoroutineContext
        get() = context
}
