/*
 * Long-press event data; equality compares touchPosition by array reference, not contents.
 */
package app.chat.event

import android.view.View
import com.qualatec.imkit.model.UiMessage

data class MessageItemLongClickEvent(val uiMessage: UiMessage, val touchPosition: FloatArray?, val anchor: View?)
