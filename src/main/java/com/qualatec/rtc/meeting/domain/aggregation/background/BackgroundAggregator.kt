package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import kotlinx.coroutines.flow.StateFlow
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate

interface BackgroundAggregator: EventFlowSource<BackgroundUpdate, BackgroundState> {

    fun reset()

    /**
     * May be null, so callers must handle an aggregator with no id.
     */
    val id: String?

    val state: StateFlow<BackgroundInfo>

    /**
     * Applies this background to the camera and marks it selected.
     */
    fun <V : Any> selectCamera(camera: LocalDeviceVideoController<V>)
}
