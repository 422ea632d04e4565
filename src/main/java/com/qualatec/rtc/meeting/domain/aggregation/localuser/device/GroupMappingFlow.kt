/*
 * Re-collects an UnPublishFailed source through GroupScreenFilterCollector, so collectors receive
 * only failures that include a screen stream.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMappingFlow(
    private val source: Flow<RtcError.SubPub.UnPublishFailed>
) : Flow<RtcError.SubPub.UnPublishFailed> {

    /**
     * Every collect call collects the source anew; nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<RtcError.SubPub.UnPublishFailed>) {
        source.collect(
            GroupScreenFilterCollector(
                collector
            )
        )
    }
}
