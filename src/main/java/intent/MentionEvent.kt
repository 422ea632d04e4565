package intent

object MentionEvent : ExtensionAction
