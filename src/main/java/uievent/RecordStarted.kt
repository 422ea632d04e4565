package uievent

import intent.ExtensionAction

/**
 * The recorder started or resumed recording.
 */
object RecordStarted : ExtensionAction
