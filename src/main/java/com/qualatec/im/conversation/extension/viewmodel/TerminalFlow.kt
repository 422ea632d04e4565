/*
 * Takes no input and emits a single lock-state-end record change to the collector.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.RecordChange
import kotlinx.coroutines.flow.FlowCollector

class TerminalFlow {
    suspend operator fun invoke(collector: FlowCollector<RecordChange.LockStateEnd>) {
        collector.emit(RecordChange.LockStateEnd)
    }
}
