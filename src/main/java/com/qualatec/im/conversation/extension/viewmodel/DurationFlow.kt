/*
 * Emits one record count-up change that carries the millisecond duration given at construction,
 * unchanged.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.RecordChange
import kotlinx.coroutines.flow.FlowCollector

class DurationFlow(private val durationInMills: Long) {
    suspend operator fun invoke(collector: FlowCollector<RecordChange.RecordCountUp>) {
        collector.emit(RecordChange.RecordCountUp(durationInMills))
    }
}
