/*
 * Transform for combined delete results: logs each flow's latest result, then emits one Unit
 * downstream.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.util.Logger2
import com.qualatec.im.util.Result2
import kotlinx.coroutines.flow.FlowCollector

class DeleteCancelSuspendFunction : suspend (FlowCollector<Unit>, Array<Result2<Boolean, Int>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, deleteResult: Array<Result2<Boolean, Int>>) {
        // One verbose line per flow, so three flows log three success flags.
        deleteResult.forEach {
            Logger2.verbose(
                "TopWidgetsBarViewModel",
                "onDeleteForMeClick cancelSendingMessage ${it.isSuccess}"
            )
        }
        // Emitted only after every result is logged, once per combination.
        collector.emit(Unit)
    }
}
