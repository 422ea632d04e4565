/*
 * Cold flow over an untyped upstream that lets only ShowQuickEmoji events through, building a new
 * filtering collector for each collect.
 */
package com.qualatec.im.conversation.extension.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEventFilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StateEventFilterCollector(collector))
    }
}
