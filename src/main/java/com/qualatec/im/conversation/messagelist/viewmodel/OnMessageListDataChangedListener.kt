package com.qualatec.im.conversation.messagelist.viewmodel

import chat.state2.MessageListState

/**
 * Told of every message-list UI state that MessageListViewModel builds (besides its state flow).
 */
fun interface OnMessageListDataChangedListener {
    fun onStateChanged(state: MessageListState)
}
