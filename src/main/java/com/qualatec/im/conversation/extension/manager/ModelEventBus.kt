/*
 * Passes integer values to collectors of intFlow through a rendezvous channel, each value reaching
 * one collector while its sender coroutine waits.
 */
package com.qualatec.im.conversation.extension.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

object ModelEventBus {

    private val channel = Channel<Int>()
    val intFlow = channel.receiveAsFlow()

    fun sendModel(scope: CoroutineScope, model: Int) {
        scope.launch {
            channel.send(model)
        }
    }


}
