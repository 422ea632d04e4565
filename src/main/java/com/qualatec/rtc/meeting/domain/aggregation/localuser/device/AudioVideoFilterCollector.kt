/*
 * Forwards a publish failure only if one of its streams is a mic or camera stream.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.FlowCollector

class AudioVideoFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be PublishFailed, or the cast throws; an empty streams list makes any false,
        // so the event is dropped.
        val streams = (value as RtcError.SubPub.PublishFailed).streams
        val streamsCollection = streams.any {
            it.streamType == StreamType.Mic || it.streamType == StreamType.Camera
        }
        if (streamsCollection) {
            collector.emit(value)
        }
    }

}
