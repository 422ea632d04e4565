/*
 * Turns a flow of nullable read-info entities into read times by collecting the source through
 * ReadTimeCollector, so a null entity becomes 0.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.dbentity.MessageReadInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadTimeFlow(private val source: Flow<MessageReadInfoEntity?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(ReadTimeCollector(collector))
    }
}
