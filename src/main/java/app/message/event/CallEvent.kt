/*
 * Bundles a UI message, its list position and an integer call type.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage

class CallEvent(
    val uiMessage: UiMessage,
    val position: Int,
    val callType: Int
) : MessageEvent
