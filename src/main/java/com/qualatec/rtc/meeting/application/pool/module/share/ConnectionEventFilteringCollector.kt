/*
 * Forwards to the downstream collector only values that are screen share device events and drops
 * every other value.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent

/**
 * 类说明：屏幕共享事件过滤
 */
internal class ConnectionEventFilteringCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val r = value
        // This is a plain type test with no cast, so a value of any other type is dropped rather
        // than throwing.
        if (r is MeetingEvent.DeviceEvent.ScreenShareEvent) {
            downstream.emit(value)
        }
    }
}
