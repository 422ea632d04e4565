/*
 * Wraps a meeting event flow so that each collection keeps only start-share and start-document
 * success events.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent

/**
 * 类说明：事件类型过滤 Flow
 */

internal class EventTypeFilteredFlow(private val source: Flow<MeetingEvent>) : Flow<MeetingEvent> {
    override suspend fun collect(collector: FlowCollector<MeetingEvent>) {
        source.collect(EventTypeFilteringCollector(collector))
    }
}
