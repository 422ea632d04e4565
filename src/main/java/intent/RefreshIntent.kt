package intent

object RefreshIntent : ExtensionAction
