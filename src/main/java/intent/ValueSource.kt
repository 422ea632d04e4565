package intent

/**
 * A sticker page to add.
 */
data class ValueSource(val id: String, val title: String?, val message: String?, val content: String?, val path: String?, val mineUrl: String?) : ExtensionAction
