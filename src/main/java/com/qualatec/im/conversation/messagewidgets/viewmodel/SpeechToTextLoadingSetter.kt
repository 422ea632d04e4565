/*
 * Loading callback that sets the speech-to-text flag on the clicked message, or does nothing when
 * it is null.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import com.qualatec.imkit.model.UiMessage

class SpeechToTextLoadingSetter(private val clickedMessage: UiMessage?) : (Boolean) -> Unit {
    override fun invoke(onOff: Boolean) {
        clickedMessage?.isSpeechToTextLoading = onOff
    }
}
