/*
 * Cold flow that applies the HideQuickEmoji filter to an untyped upstream, running upstream anew
 * with a fresh filtering collector on each collect.
 */
package com.qualatec.im.conversation.extension.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionEventFilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionEventFilterCollector(collector))
    }
}
