package com.qualatec.im.conversation.messagelist.viewmodel

import chat.state2.MessageListState

/**
 * 消息列表状态监听器
 */
interface MessageStateListener {

    /**
     * Receives the new MessageListState after each change.
     */
    fun onStateChanged(state: MessageListState)
}
