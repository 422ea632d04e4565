package intent

/**
 * Entering (true) or leaving the GIF/sticker search.
 */
data class EnterStateEvent(val isEnter: Boolean) : ExtensionAction
