package intent

object OpenStateEvent : ExtensionAction
