/*
 * Forwards a publish-success event downstream only when one of its streams is Mic or Camera; any
 * other event type fails the cast.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发布成功事件中包含麦克风或摄像头流时转发该事件
 */
internal class ActiveStreamCollector(private val downstream: FlowCollector<RtcEvent>) :
    FlowCollector<RtcEvent> {
    override suspend fun emit(value: RtcEvent) {
        (value as RtcEvent.StreamResult.PublishSuccess).streams.forEach {
            if ((it.streamType == StreamType.Mic) || (it.streamType == StreamType.Camera)) {
                downstream.emit(value)
                // Stop at the first match so the event is emitted only once.
                return
            }
        }
    }
}
