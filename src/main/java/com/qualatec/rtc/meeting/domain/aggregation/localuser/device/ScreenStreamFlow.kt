/*
 * Runs the upstream through ScreenStreamFilter on each collection, so collectors receive only
 * Screen-type streams.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStreamFlow(
    private val upstream: Flow<Stream>
) : Flow<Stream> {
    override suspend fun collect(collector: FlowCollector<Stream>) {
        upstream.collect(
            ScreenStreamFilter(collector)
        )
    }
}
