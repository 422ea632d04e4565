package uievent

import intent.ExtensionAction

/**
 * The secret-chat session of the conversation changed.
 */
object EncryptionChanged : ExtensionAction
