/*
 * Forwards a value only when it is a Pair; null and every other value are dropped without any
 * signal.
 */
package io.rongcloud.beemcall.main.view.window.view

import kotlinx.coroutines.flow.FlowCollector

class PairFilterFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Pair<*, *>) {
            downstream.emit(value)
        }
    }
}
