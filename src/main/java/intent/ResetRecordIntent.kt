package intent

object ResetRecordIntent : ExtensionAction
