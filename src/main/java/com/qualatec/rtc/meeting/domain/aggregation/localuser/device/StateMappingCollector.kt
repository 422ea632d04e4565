/*
 * Maps each incoming value, cast to CameraInfo, to its videoPermission and emits that downstream,
 * one output per input.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector<T>(private val collector: FlowCollector<VideoPermission>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type makes this cast throw.
        val cameraInfo = value as CameraInfo
        collector.emit(cameraInfo.videoPermission)
    }

}
