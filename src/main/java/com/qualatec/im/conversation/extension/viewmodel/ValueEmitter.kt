/*
 * Turns the show flag of a visibility source into one soft-keyboard show-or-hide action for the
 * collector.
 */
package com.qualatec.im.conversation.extension.viewmodel

import intent.CountdownSource
import app.conversation.input.SoftKeyboardAction
import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(
    private val source: CountdownSource.Visible
) {
    suspend operator fun invoke(collector: FlowCollector<SoftKeyboardAction.IsShowSoftKeyBoard>) {
        collector.emit(SoftKeyboardAction.IsShowSoftKeyBoard(source.show))
    }
}
