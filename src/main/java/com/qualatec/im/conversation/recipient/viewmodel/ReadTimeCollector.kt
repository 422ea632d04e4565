/*
 * Wraps a collector of longs so it accepts read-info entities, passing on each readTime, or 0 for
 * a null entity.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.dbentity.MessageReadInfoEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ReadTimeCollector<in T : MessageReadInfoEntity?>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value?.readTime ?: 0L)
    }
}
