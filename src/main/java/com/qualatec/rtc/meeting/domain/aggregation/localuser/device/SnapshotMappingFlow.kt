/*
 * Re-collects a PublishFailed source through AudioVideoFilterCollector, so collectors receive only
 * failures involving a mic or camera stream.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SnapshotMappingFlow(
    private val source: Flow<RtcError.SubPub.PublishFailed>
) : Flow<RtcError.SubPub.PublishFailed> {

    /**
     * Each collect call collects the source anew; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<RtcError.SubPub.PublishFailed>) {
        source.collect(
            AudioVideoFilterCollector(
                collector
            )
        )
    }
}
