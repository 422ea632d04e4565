package com.qualatec.im.conversation.messgelist.service

/**
 * Where the history fetch of one conversation stands (HistoryMessageCache.state).
 */
enum class FetchState {
    IDLE,
    LOADING,
    LOADED,
    CANCELED
}
