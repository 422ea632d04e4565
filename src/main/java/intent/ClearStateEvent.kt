package intent

/**
 * Closes the quoted-message view.
 */
object ClearStateEvent : ExtensionAction
