package intent

/**
 * Cancels the running timer.
 */
object StopTimerIntent : ExtensionAction
