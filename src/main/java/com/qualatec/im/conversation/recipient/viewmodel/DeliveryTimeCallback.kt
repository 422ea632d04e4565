/*
 * Turns a Rong result callback into one coroutine channel value. Success sends the received Long,
 * error sends 0L, and the channel is closed after either, so collectors get exactly one value.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class DeliveryTimeCallback(
    private val producer: ProducerScope<Long>,
) : IRongCoreCallback.ResultCallback<Long>() {

    fun emitTimestamp(timeStamp: Long) {
        // The send suspends, so it runs in a coroutine on the producer's scope.
        producer.launch {
            producer.send(timeStamp)
            producer.close()
        }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        producer.launch {
            // An error reaches collectors as 0L instead of an exception.
            producer.send(0L)
            producer.close()
        }
    }

    override fun onSuccess(value: Long) {
        emitTimestamp(value)
    }
}
