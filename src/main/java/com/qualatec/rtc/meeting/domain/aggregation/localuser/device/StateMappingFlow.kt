/*
 * Maps a CameraInfo flow to a VideoPermission flow. Each collect subscribes to the source again
 * and wraps the downstream collector in StateMappingCollector, which does the conversion.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateMappingFlow(private val flow: Flow<CameraInfo>) : Flow<VideoPermission> {

    override suspend fun collect(collector: FlowCollector<VideoPermission>) {
        flow.collect(StateMappingCollector(collector))
    }
}
