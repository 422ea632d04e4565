/*
 * Lets only PublishFailed events through to the wrapped collector and discards every other value
 * without error.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import kotlinx.coroutines.flow.FlowCollector

class ScreenSnapshotInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is RtcError.SubPub.PublishFailed) {
            collector.emit(value)
        }
    }
}
