package intent

import app.conversation.input.SoftKeyboardAction

sealed class SoftKeyboardEvent : ExtensionAction {
    /** Passes a keyboard action through unchanged. */
    data class Perform internal constructor(internal val action: SoftKeyboardAction) : SoftKeyboardEvent()
    data class Show(val isShow: Boolean) : SoftKeyboardEvent()
}
