package intent

object ChangeSource : ExtensionAction
