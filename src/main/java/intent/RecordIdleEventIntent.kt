package intent

object RecordIdleEventIntent : ExtensionAction
