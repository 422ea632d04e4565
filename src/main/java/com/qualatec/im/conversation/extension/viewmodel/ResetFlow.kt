/*
 * Emits two partial changes in a fixed order: hide the soft keyboard, then a control reset.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.ControlEvent
import app.conversation.input.PartialChange
import app.conversation.input.SoftKeyboardAction
import kotlinx.coroutines.flow.FlowCollector

class ResetFlow {
    suspend operator fun invoke(collector: FlowCollector<PartialChange>) {
        // Goes first, so collectors see the keyboard hidden before the reset.
        collector.emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
        collector.emit(ControlEvent.Reset.instance)
    }
}
