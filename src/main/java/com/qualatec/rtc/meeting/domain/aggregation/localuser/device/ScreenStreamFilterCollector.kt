/*
 * Forwards a publish failure only when at least one of its streams is a screen stream, dropping
 * the rest.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.FlowCollector

class ScreenStreamFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-PublishFailed values make this cast throw; an empty streams list drops the event.
        val streams = (value as RtcError.SubPub.PublishFailed).streams
        val streamsCollection =
            streams.any {
                it.streamType == StreamType.Screen
            }
        if (streamsCollection) {
            collector.emit(value)
        }
    }

}
