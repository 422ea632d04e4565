/*
 * Casts each upstream value to CallUserInfo and forwards it downstream; null or any other type
 * makes the cast throw.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlinx.coroutines.flow.FlowCollector

class ConnectionMapFlowCollector(private val downstream: FlowCollector<CallUserInfo>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as CallUserInfo)
    }
}
