/*
 * Callbacks for redrawing one message row and for reporting a voice message as listened.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

interface RefreshListener {
    fun onUiMessageRefresh(uiMessage: UiMessage)
    fun onVoiceMessageListened(message: Message)
}
