/*
 * Adds direct emission, scoped forwarding, and per-source removal to a source of event and error
 * flows.
 */
package com.qualatec.rtc.common.extension

import kotlinx.coroutines.CoroutineScope

interface FlowHub<ET, ER> : EventFlowSource<ET, ER>, CoroutineScope {
    fun emitEvent(event: ET)

    fun emitError(error: ER)

    fun collect(flowable: EventFlowSource<out ET, out ER>, scope: CoroutineScope)

    fun remove(flowable: EventFlowSource<ET, ER>)
}
