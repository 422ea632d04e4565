package uievent

import intent.ExtensionAction

/**
 * The banner that replaces the input bar was clicked.
 */
object BannedClick : ExtensionAction
