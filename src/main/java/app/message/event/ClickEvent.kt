/*
 * Bundles a UI message, the clicked view and the list adapter's display mode.
 */
package app.message.event

import android.view.View
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.imkit.model.UiMessage

class ClickEvent(
    val uiMessage: UiMessage,
    val clickView: View,
    val scene: MessageListAdapter.DisplayMode
) : MessageEvent
