package intent

import app.media.PictureCallbackEvent

sealed class MessageEvent : ExtensionAction {
    /** Media picked in the gallery for the conversation named conversationTitle. */
    data class PictureCallback(val event: PictureCallbackEvent?, val conversationTitle: String?) : MessageEvent()
}
