package intent

/**
 * Ends the locked-recording display.
 */
object DisplayEventIntent : ExtensionAction
