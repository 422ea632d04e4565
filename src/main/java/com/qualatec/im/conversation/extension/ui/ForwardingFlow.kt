package com.qualatec.im.conversation.extension.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the source flow through a [FilterCollector]. */
class ForwardingFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect call wraps the given collector anew and collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        flow.collect(FilterCollector(collector))
}
