/*
 * Carries a UI message, a message uid string and a jumpToDetail flag.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class JumpToDetailEvent(
    val uiMessage: UiMessage,
    val messageUid: String,
    val jumpToDetail: Boolean
) : MessageEvent
