package intent

/**
 * Sends or stops the locked recording.
 */
object LockEventIntent : ExtensionAction
