package intent

/**
 * A saved draft text to restore into the input.
 */
data class DraftEvent(val draft: String) : ExtensionAction
