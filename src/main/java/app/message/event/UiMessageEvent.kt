/*
 * Wraps one UI message as a MessageEvent and carries nothing else.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class UiMessageEvent(val uiMessage: UiMessage) : MessageEvent
