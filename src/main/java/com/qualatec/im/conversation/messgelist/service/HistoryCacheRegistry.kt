/*
 * Keeps one process-wide HistoryMessageLoader and forwards cache clearing, history loading and
 * prefetching to it. Until setLoader is called every call does nothing, and loadHistory returns
 * FetchState.IDLE.
 */
package com.qualatec.im.conversation.messgelist.service

import io.rong.imlib.model.Conversation

object HistoryCacheRegistry {

    private var loader: HistoryMessageLoader? = null

    /**
     * Replaces any earlier loader; later calls all go to the new one.
     */
    fun setLoader(loader: HistoryMessageLoader) {
        this.loader = loader
    }

    fun clearCache(targetId: String, conversationType: Conversation.ConversationType, channelId: String) {
        loader?.clearCache(targetId, conversationType, channelId)
    }

    fun loadHistory(
        targetId: String,
        conversationType: Conversation.ConversationType,
        channelId: String,
        baseTime: Long,
        resultCallback: HistoryLoadCallback
    ): FetchState {
        // Both a missing loader and a null state from the loader are reported as IDLE.
        return loader?.loadHistory(targetId, conversationType, channelId, baseTime, resultCallback) ?: FetchState.IDLE
    }
    fun prefetch(targetId: String, conversationType: Conversation.ConversationType, channelId: String, baseTime: Long) {
        loader?.prefetch(targetId, conversationType, channelId, baseTime)
    }
}
