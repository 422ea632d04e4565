package intent

/**
 * The recorder failed.
 */
object RecordErrorIntent : ExtensionAction
