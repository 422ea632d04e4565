package uievent

import intent.ExtensionAction

/**
 * The recorder paused, released or failed.
 */
object RecordEnded : ExtensionAction
