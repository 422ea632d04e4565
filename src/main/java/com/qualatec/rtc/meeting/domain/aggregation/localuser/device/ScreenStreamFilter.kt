/*
 * Forwards only Screen-type streams to the wrapped collector and drops every other stream type
 * without emitting.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStreamFilter(
    private val downstream: FlowCollector<Stream>
) : FlowCollector<Stream> {
    override suspend fun emit(value: Stream) {
        if (value.streamType == StreamType.Screen) {
            downstream.emit(value)
        }
    }
}
