package uievent

import intent.ExtensionAction

/**
 * A new count for the input bar.
 */
data class CountChanged(val count: Int) : ExtensionAction
