/*
 * Declares how callers add and remove OnReceiveMessageListener instances for incoming messages.
 */
package com.qualatec.im.conversation.messagelist.service

import com.qualatec.protocol.im.interf.OnReceiveMessageListener

interface ReceiveMessageListenerRegistry {
    fun addOnReceiveMessageListener(listener: OnReceiveMessageListener)
    fun removeOnReceiveMessageListener(listener: OnReceiveMessageListener)
}
