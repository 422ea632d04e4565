/*
 * Wraps an upstream flow so that each collection runs through a fresh ParticipantChangeFilter,
 * keeping only resource control events.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantChangeFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ParticipantChangeFilter(collector))
    }

}
