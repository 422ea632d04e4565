package intent

object StartTimerIntent : ExtensionAction
