// combineInternal 是 kotlinx.coroutines 的内部API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.qualatec.im.conversation.messagewidgets.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * 组合所有输入flow，每次组合结果更新时emit Unit
 */
class WidgetsCombineFlow(private val flows: Array<Flow<*>>) : Flow<Unit> {
    /**
     * Emits nothing until each flow has produced a value. After that, any new value emits one
     * Unit. The combined values themselves are never passed on.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.combineInternal(
            flows, { arrayOfNulls(flows.size) },
            { cancelMessageSending(collector) }
        )
    }

    /**
     * emit Unit
     */
    private suspend fun cancelMessageSending(collector: FlowCollector<Unit>) {
        // Runs once per combination, so collectors see only that something changed.
        collector.emit(Unit)
    }
}
