/*
 * Wraps the value from a value source in one add-sticker-page keyboard action and emits it to the
 * collector.
 */
package com.qualatec.im.conversation.extension.viewmodel

import intent.ValueSource
import app.conversation.input.SoftKeyboardAction
import kotlinx.coroutines.flow.FlowCollector

class ValueFlow(
    private val source: ValueSource
) {
    suspend operator fun invoke(collector: FlowCollector<SoftKeyboardAction.AddStickerPage>) {
        collector.emit(SoftKeyboardAction.AddStickerPage(source.value))
    }
}
