/*
 * Emits RecordSendEvent and then LongClickRecordBegin. Each emit suspends until the collector has
 * taken the value.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.RecordChange
import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingState() {
    suspend fun emitTo(collector: FlowCollector<RecordChange>) {
        collector.emit(RecordChange.RecordSendEvent)
        collector.emit(RecordChange.LongClickRecordBegin)
    }
}
