/*
 * Passes on only the Pair values of an untyped flow, leaving the type check to
 * PairFilterFlowCollector on each collection.
 */
package io.rongcloud.beemcall.main.view.window.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairFilterFlow2(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return source.collect(PairFilterFlowCollector(collector))
    }
}
