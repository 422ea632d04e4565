package intent

object TypingEventIntent : ExtensionAction
