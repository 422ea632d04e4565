/*
 * Emits one EnterGifOrStickerSearch action to the given collector. The action carries the isEnter
 * flag fixed at construction.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.SoftKeyboardAction
import kotlinx.coroutines.flow.FlowCollector

internal class EnterStateEmitter(
    private val isEnter: Boolean
) {
    suspend fun emitTo(collector: FlowCollector<SoftKeyboardAction.EnterGifOrStickerSearch>) {
        collector.emit(SoftKeyboardAction.EnterGifOrStickerSearch(isEnter))
    }
}
