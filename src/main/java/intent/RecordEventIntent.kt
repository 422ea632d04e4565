package intent

object RecordEventIntent : ExtensionAction
