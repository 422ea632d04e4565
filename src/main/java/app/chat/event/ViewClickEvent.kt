/*
 * Click event data pairing a message, its clicked view and MessageClickInfo.
 */
package app.chat.event

import android.view.View
import com.qualatec.imkit.model.UiMessage

data class ViewClickEvent(val uiMessage: UiMessage, val clickedView: View, val viewType: MessageClickInfo)
