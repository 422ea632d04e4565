/*
 * Forwards downstream only start-share success events and start-document success events, and drops
 * every other meeting event.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent

/**
 * 类说明：事件类型过滤
 */
internal class EventTypeFilteringCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This unchecked cast throws a ClassCastException if a value that is not a MeetingEvent
        // arrives, so the source must carry only meeting events.
        val r = value as MeetingEvent
        if (r is MeetingEvent.DeviceEvent.ScreenShareEvent.StartShareSuccessEvent ||
            r is MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccessEvent
        ) {
            downstream.emit(value)
        }
    }
}
