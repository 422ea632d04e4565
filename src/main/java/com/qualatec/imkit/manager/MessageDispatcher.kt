/*
 * Holds at most one listener and hands each dispatched message straight to it on the calling
 * thread; while no listener is set, dispatch drops the message.
 */
package com.qualatec.imkit.manager

import io.rong.imlib.model.Message

object MessageDispatcher {
    @JvmField
    var listener: MessageListener? = null

    fun dispatch(message: Message) {
        listener?.onMessage(message)
    }

    fun setListener(listener: MessageListener?) {
        this.listener = listener
    }
}
