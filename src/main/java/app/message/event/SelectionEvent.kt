/*
 * Reports a UI message's selected state together with its list position.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class SelectionEvent(
    val selected: Boolean,
    val uiMessage: UiMessage,
    val position: Int
) : MessageEvent
