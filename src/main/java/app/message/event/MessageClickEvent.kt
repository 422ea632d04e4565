/*
 * Sealed base for clicks on a message's view; PrimaryClick and SecondaryClick differ only in type,
 * and each passes both values straight to the base constructor.
 */
package app.message.event

import android.view.View
import com.qualatec.imkit.model.UiMessage

/**
 * MessageClick的基类
 */
sealed class MessageClickEvent(
    val uiMessage: UiMessage,
    val clickView: View,
) : MessageEvent {

    class PrimaryClick(
        uiMessage: UiMessage,
        clickView: View
    ) : MessageClickEvent(
        uiMessage = uiMessage,
        clickView = clickView,
    )

    class SecondaryClick(
        uiMessage: UiMessage,
        clickView: View
    ) : MessageClickEvent(
        uiMessage = uiMessage,
        clickView = clickView
    )
}
