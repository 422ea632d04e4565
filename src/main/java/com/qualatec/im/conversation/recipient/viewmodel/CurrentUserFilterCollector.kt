/*
 * Wraps a collector and forwards only values whose userId differs from the view model's current
 * user, dropping that user's own entry.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageReader
import kotlinx.coroutines.flow.FlowCollector

class CurrentUserFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: RecipientViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as GroupMessageReader).userId != model.currentUserId()) {
            collector.emit(value)
        }
    }
}
