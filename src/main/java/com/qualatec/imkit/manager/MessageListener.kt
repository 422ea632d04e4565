/*
 * A single-method callback that MessageDispatcher invokes directly for each message it dispatches.
 */
package com.qualatec.imkit.manager

import io.rong.imlib.model.Message

/**
 * 接收由 MessageDispatcher 分发的消息的监听
 */
interface MessageListener {
    fun onMessage(message: Message)
}
