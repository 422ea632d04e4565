package uievent

import intent.ExtensionAction

/**
 * The saved draft was put back into the input.
 */
object DraftRestored : ExtensionAction
