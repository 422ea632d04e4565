/*
 * Presents a flow of basic-info states as a flow of MeetingProp by collecting the source through
 * PoolStateCollector each time it is collected.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.application.pool.state.MeetingProp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import meeting.state.MeetingBasicInfoState

class PoolStateFlow(private val source : Flow<MeetingBasicInfoState>) : Flow<MeetingProp> {
    override suspend fun collect(collector: FlowCollector<MeetingProp>) {
        // Collection suspends until the source completes or is cancelled, and exceptions from the
        // source or the downstream collector propagate to the caller.
        source.collect(PoolStateCollector(collector))
    }

}
