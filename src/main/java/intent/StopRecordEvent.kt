package intent

/**
 * Stops a recording that is in progress.
 */
object StopRecordEvent : ExtensionAction
