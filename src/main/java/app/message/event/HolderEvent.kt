/*
 * Pairs a UI message with an adapter ViewHolder as a MessageEvent.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder

class HolderEvent(
    val message: UiMessage,
    val holder: ViewHolder
) : MessageEvent
