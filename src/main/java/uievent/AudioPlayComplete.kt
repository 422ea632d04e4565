package uievent

import intent.ExtensionAction

/**
 * Playback of the recorded clip finished.
 */
object AudioPlayComplete : ExtensionAction
