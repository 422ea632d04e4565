/*
 * A Flow of readers that drops the current user by collecting the upstream flow through
 * CurrentUserFilterCollector.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReaderFilterFlow(
    private val flow: Flow<GroupMessageReader?>,
    private val model: RecipientViewModel
) : Flow<GroupMessageReader?> {

    override suspend fun collect(collector: FlowCollector<GroupMessageReader?>) {
        // The filter is applied anew on each collect.
        flow.collect(CurrentUserFilterCollector(collector, model))
    }
}
