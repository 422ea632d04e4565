/*
 * Pairs a UI message with an Android Context as a MessageEvent.
 */
package app.message.event

import android.content.Context
import com.qualatec.imkit.model.UiMessage

class ContextMessageEvent(val uiMessage: UiMessage, val context: Context) : MessageEvent
