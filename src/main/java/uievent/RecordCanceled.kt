package uievent

import intent.ExtensionAction

/**
 * The recorder cancelled the recording.
 */
object RecordCanceled : ExtensionAction
