package intent

/**
 * Plays or pauses the recorded clip.
 */
object PlayRecordVoiceIntent : ExtensionAction
