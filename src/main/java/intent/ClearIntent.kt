package intent

/**
 * Clears the text input.
 */
object ClearIntent : ExtensionAction
