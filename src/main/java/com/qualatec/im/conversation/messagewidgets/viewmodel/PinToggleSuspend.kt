package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.pin.PinUiStateHolder
import com.qualatec.imkit.model.UiMessage

class PinToggleSuspend(private val selectedMessage: UiMessage) {
    suspend fun invoke() {
        // Pinned messages are unpinned directly; others go through the pin dialog instead.
        if (selectedMessage.isPinnedMessage()) {
            PinUiStateHolder.instance.unpinMessage(selectedMessage)
        } else {
            PinUiStateHolder.instance.showPinDialog(selectedMessage)
        }
    }
}
