/*
 * Wraps a flow so that each collection forwards only screen share events from the source to the
 * collector.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 类说明：屏幕共享事件过滤 Flow
 */

internal class ConnectionEventFilteredFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new filtering collector is made for each collection.
        source.collect(ConnectionEventFilteringCollector(collector))
    }
}
