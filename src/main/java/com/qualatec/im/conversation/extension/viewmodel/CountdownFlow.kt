/*
 * Turns a countdown update into soft-keyboard actions: first the remaining value as a height
 * change, then a sticker reset once the count runs out.
 */
package com.qualatec.im.conversation.extension.viewmodel

import intent.CountdownSource
import app.conversation.input.SoftKeyboardAction
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlow(
    private val source: CountdownSource.Update2
) {
    suspend operator fun invoke(collector: FlowCollector<SoftKeyboardAction>) {
        collector.emit(SoftKeyboardAction.HeightChanged(source.remaining))
        // Both zero and negative counts trigger the reset: remaining 0 emits two actions,
        // remaining 3 only one.
        if (source.remaining <= 0) {
            collector.emit(SoftKeyboardAction.ResetStickerState.instance)
        }
    }
}
