/*
 * Declares the refresh hooks of a message list: redraw the whole list, redraw one message at a
 * position, or clear history.
 */
package message.callback

import com.qualatec.imkit.model.UiMessage

import chat.position.RefreshInfo

interface MessageRefreshCallback {
    fun refreshMessageList()

    /**
     * refreshInfo defaults to null.
     */
    fun refreshMessage(
        uiMessage: UiMessage,
        position: Int,
        forceRefresh: Boolean,
        refreshInfo: RefreshInfo? = null,
    )

    fun clearHistoryMessages()
}
