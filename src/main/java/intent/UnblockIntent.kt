package intent

/**
 * Removes the peer from the block list.
 */
object UnblockIntent : ExtensionAction
