/*
 * Wraps a source of any values so each collection passes through ScreenSnapshotInstanceCollector,
 * yielding only PublishFailed events.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenSnapshotInstanceFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            ScreenSnapshotInstanceCollector(collector)
        )
    }
}
