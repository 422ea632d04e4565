/*
 * Creates a new MessageUpdateListenerImpl on each invocation, each one using the given lifecycle
 * for its coroutine scope.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.lifecycle.Lifecycle

/**
 * 消息更新
 */
class MessageUpdateListenerProvider(private val lifecycle: Lifecycle) :
    () -> MessageUpdateListenerImpl {
    override fun invoke(): MessageUpdateListenerImpl {
        return MessageUpdateListenerImpl(lifecycle)
    }
}
