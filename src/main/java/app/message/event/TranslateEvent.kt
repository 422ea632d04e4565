package app.message.event

import android.view.View
import com.qualatec.imkit.model.UiMessage

/**
 * Events of the translation shown under a message.
 */
sealed class TranslateEvent : MessageEvent {

    /** The "more" button beside a shown translation was tapped; anchorView is that button. */
    class MoreClick(val uiMessage: UiMessage, val anchorView: View) : TranslateEvent()
}
