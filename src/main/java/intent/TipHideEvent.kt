package intent

object TipHideEvent : ExtensionAction
