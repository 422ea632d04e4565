package intent

/**
 * Resets the input container style.
 */
object ContainerStyleIntent : ExtensionAction
