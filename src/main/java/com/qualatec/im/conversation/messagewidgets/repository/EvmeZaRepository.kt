/*
 * Holds one list of UiMessage values shared by every caller of this object, and turns a batch
 * lookup of locally stored messages into a Flow. getClusterMessagesFlow takes the conversation
 * type, target and channel from the cluster's first message, along with the cluster's message
 * UIDs. The callback then either emits the found list once and closes, or closes without emitting.
 * setCachedMessages replaces the whole cache, and the getters read from it.
 */
package com.qualatec.im.conversation.messagewidgets.repository

import cluster.MessageCluster
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object EvmeZaRepository {
    
    private val cachedMessages = mutableListOf<UiMessage>()
    
    /**
     * Get cluster messages
     */
    fun getClusterMessagesFlow(evmeZaUiMessage: MessageCluster): Flow<List<Message>> {
        return callbackFlow {
            io.rong.imlib.ChannelClient.getInstance().getBatchLocalMessages(
                evmeZaUiMessage.firstMessage.conversationType,
                evmeZaUiMessage.firstMessage.targetId,
                evmeZaUiMessage.firstMessage.channelId,
                evmeZaUiMessage.messageUIds,
                object : io.rong.imlib.IRongCoreCallback.IGetBatchLocalMessageCallback {
                    override fun onError(errorCode: io.rong.imlib.IRongCoreEnum.CoreErrorCode?) {
                        "getClusterMessages error: $errorCode"
                        close()
                    }

                    override fun onSuccess(messageList: List<Message>?, mismatchList: List<String>?) {
                        // A null or empty result emits nothing, so the collector sees the flow
                        // finish with no list; mismatchList is ignored.
                        if (messageList != null && messageList.isNotEmpty()) {
                            trySend(messageList)
                            close()
                        } else {
                            close()
                        }
                    }
                }
            )
            
            // Suspends the producer until a callback branch calls close; without it the block
            // would return before the asynchronous result arrives.
            awaitClose()
        }
    }
    
    /**
     * Get first cached message
     */
    fun getFirstCachedMessage(): UiMessage? {
        return cachedMessages.firstOrNull()
    }
    
    /**
     * Get cached messages
     */
    fun getCachedMessages(): List<UiMessage> {
        // Returns a copy, so a later setCachedMessages call does not change a list a caller
        // already holds.
        return cachedMessages.toList()
    }
    
    /**
     * Set cached messages
     */
    fun setCachedMessages(messages: List<UiMessage>) {
        // Clearing first stops entries from piling up across calls; an empty argument empties the
        // cache.
        cachedMessages.clear()
        cachedMessages.addAll(messages)
    }

}
