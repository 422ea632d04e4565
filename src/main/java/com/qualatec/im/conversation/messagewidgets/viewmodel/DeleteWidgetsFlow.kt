// combineInternal 是 kotlinx.coroutines 的内部API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.qualatec.im.conversation.messagewidgets.viewmodel

import com.qualatec.im.util.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * 组合所有删除结果flow，记录每个结果的log后emit Unit
 */
class DeleteWidgetsFlow(private val flows: Array<out Flow<Result2<Boolean, Int>>>) : Flow<Unit> {
    /**
     * Emits nothing until every flow has produced a result. After that, a new result from any flow
     * logs all latest results again and emits another Unit.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The factory gives the transform a new array on each combination, sized to flows.
        collector.combineInternal(
            flows,
            DeleteArrayFactory(flows),
            DeleteCancelSuspendFunction()
        )
    }
}
