/*
 * Forwards only values that are UnPublishFailed events and silently drops every other value, so
 * the wrapped collector sees one event type.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import kotlinx.coroutines.flow.FlowCollector

class GroupInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        if (value is RtcError.SubPub.UnPublishFailed) {
            collector.emit(value)
        }
    }
}
