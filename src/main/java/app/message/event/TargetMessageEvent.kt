/*
 * Pairs a UI message with a target id string.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class TargetMessageEvent(
    val targetId: String,
    val uiMessage: UiMessage
) : MessageEvent
