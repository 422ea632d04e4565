package intent

/**
 * Quotes the message with this uid in the input bar.
 */
data class AddReferenceIntent(val uid: String) : ExtensionAction
