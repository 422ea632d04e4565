/*
 * Collects upstream publish-success events through a PublishSuccessCollector wrapped around the
 * downstream collector, so that collector decides what reaches downstream.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassThroughFlow(private val upstream: Flow<RtcEvent.StreamResult.PublishSuccess>) :
    Flow<RtcEvent.StreamResult.PublishSuccess> {

    override suspend fun collect(collector: FlowCollector<RtcEvent.StreamResult.PublishSuccess>) {
        upstream.collect(PublishSuccessCollector(collector))
    }
}
