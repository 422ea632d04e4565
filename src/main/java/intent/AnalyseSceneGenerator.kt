package intent

/**
 * Starts a robot chat scene in the input bar.
 */
object AnalyseSceneGenerator : ExtensionAction
