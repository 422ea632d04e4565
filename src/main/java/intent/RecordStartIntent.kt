package intent

/**
 * Starts a long-press recording.
 */
object RecordStartIntent : ExtensionAction
