/*
 * Wraps an untyped flow so each value reaches the collector as a CallUserInfo, casting it in
 * ConnectionMapFlowCollector during collection.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionMapFlow(private val source: Flow<Any?>) : Flow<CallUserInfo> {
    override suspend fun collect(collector: FlowCollector<CallUserInfo>) {
        return source.collect(ConnectionMapFlowCollector(collector))
    }
}
