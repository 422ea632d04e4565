/*
 * Flow error handler shaped like a catch action: it logs the throwable under the
 * ExtensionViewWrapper tag and emits no replacement value to the collector.
 */
package com.qualatec.im.conversation.extension.ui

import com.qualatec.baselib.common.log.Logger
import app.chat.event2.EditorEvent
import kotlinx.coroutines.flow.FlowCollector

class EventFlowErrorHandler :
    suspend FlowCollector<EditorEvent>.(e: Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<EditorEvent>,
        e: Throwable
    ) {
        Logger.get().e("ExtensionViewWrapper", "eventFlow error", e)
    }

}
