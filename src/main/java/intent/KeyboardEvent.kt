package intent

/**
 * Requests the member list for the keyboard mention popup.
 */
object KeyboardEvent : ExtensionAction
