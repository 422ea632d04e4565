package uievent

import intent.ExtensionAction

/**
 * The record button was released.
 */
object ReleaseRecord : ExtensionAction
