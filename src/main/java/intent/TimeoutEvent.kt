package intent

/**
 * The recording reached its time limit.
 */
data class TimeoutEvent(val timeout: Long) : ExtensionAction
