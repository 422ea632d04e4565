/*
 * Wraps a single UI message as a MessageEvent, with no other data.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class SingleMessageEvent(
    val uiMessage: UiMessage
) : MessageEvent
