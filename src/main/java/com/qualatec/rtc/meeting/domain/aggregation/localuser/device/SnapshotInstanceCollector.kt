/*
 * Lets only PublishFailed events reach the wrapped collector; every other value is dropped, so no
 * cast can fail here.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import kotlinx.coroutines.flow.FlowCollector

class SnapshotInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is RtcError.SubPub.PublishFailed) {
            collector.emit(value)
        }
    }
}
