package intent

/**
 * The current recording duration in milliseconds.
 */
data class RecordDurationIntent(val durationInMills: Long) : ExtensionAction
