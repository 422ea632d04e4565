/*
 * Emits StateEvent.Triggered once. The in-projection lets collectors of any supertype receive it.
 */
package com.qualatec.im.conversation.extension.viewmodel

import inputchange.StateEvent
import kotlinx.coroutines.flow.FlowCollector

class StateEventEmitter() {
    suspend fun emitTo(collector: FlowCollector<in StateEvent.Triggered>) {
        collector.emit(StateEvent.Triggered)
    }
}
