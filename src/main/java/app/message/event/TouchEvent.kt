/*
 * Describes a touch on a message; touchDownPosition, if not null, is annotated to hold two floats,
 * and view may be null.
 */
package app.message.event

import android.view.View
import androidx.annotation.Size
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder

class TouchEvent(
    val uiMessage: UiMessage,
    val holder: ViewHolder,
    val position: Int,
    @Size(2) val touchDownPosition: FloatArray?,
    val mode: MessageListAdapter.DisplayMode,
    val view: View?
) : MessageEvent
