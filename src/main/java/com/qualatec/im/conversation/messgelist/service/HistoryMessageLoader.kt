/*
 * Loads, prefetches and clears cached message history for a conversation, identified by target id,
 * type and channel id.
 */
package com.qualatec.im.conversation.messgelist.service

import io.rong.imlib.model.Conversation

interface HistoryMessageLoader {
    /**
     * Sends its result through the callback and may return null for the state, which the registry
     * treats as IDLE.
     */
    fun loadHistory(targetId: String,
                    conversationType: Conversation.ConversationType,
                    channelId: String,
                    baseTime: Long,
                    resultCallback: HistoryLoadCallback): FetchState?

    fun prefetch(targetId: String, conversationType: Conversation.ConversationType, channelId: String, baseTime: Long)

    fun clearCache(targetId: String, conversationType: Conversation.ConversationType, channelId: String)
}
