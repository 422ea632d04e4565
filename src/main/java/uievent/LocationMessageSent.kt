package uievent

import intent.ExtensionAction

/**
 * A location message was sent from the input bar.
 */
object LocationMessageSent : ExtensionAction
