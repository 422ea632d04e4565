package intent

object RecordingEvent : ExtensionAction
