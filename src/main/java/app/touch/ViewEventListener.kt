/*
 * Callback contract for message events, with or without a view, plus handled and end
 * notifications.
 */
package app.touch

import android.view.View
import app.message.event.MessageEvent

interface ViewEventListener {

    fun onViewEvent(view: View, event: MessageEvent)


    fun onEvent(event: MessageEvent)


    fun onViewEventHandled(view: View, event: MessageEvent): Boolean


    fun onEventEnd(event: MessageEvent)
}
