package uievent

import intent.ExtensionAction

/**
 * Playback progress of the recorded clip.
 */
data class AudioPlayProgress(val progress: Long) : ExtensionAction
