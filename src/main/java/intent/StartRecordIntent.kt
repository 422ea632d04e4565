package intent

/**
 * Finishes the recording; playMusic plays the end sound.
 */
data class StartRecordIntent(val playMusic: Boolean) : ExtensionAction
