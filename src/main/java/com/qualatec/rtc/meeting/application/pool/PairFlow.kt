/*
 * Presents a flow of basic-info states as a flow of title and host-flag pairs by collecting the
 * source through PairCollector.
 */
package com.qualatec.rtc.meeting.application.pool

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import meeting.state.MeetingBasicInfoState

class PairFlow(private val source : Flow<MeetingBasicInfoState>) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        // Each collect call collects the source again, and nothing is cached or shared between
        // collectors.
        source.collect(PairCollector(collector))
    }

}
