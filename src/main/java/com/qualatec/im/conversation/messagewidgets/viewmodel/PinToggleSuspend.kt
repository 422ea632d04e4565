package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.pin.PinUiStateHolder
import com.qualatec.imkit.model.UiMessage

class PinToggleSuspend(private val selectedMessage: UiMessage) {
    suspend fun invoke() {
        // Pinned messages go through the unpin dialog; others through the pin dialog.
        if (selectedMessage.isPinnedMessage()) {
            PinUiStateHolder.showUnpinDialog(selectedMessage)
        } else {
            PinUiStateHolder.showPinDialog(selectedMessage)
        }
    }
}
