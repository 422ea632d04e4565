package intent

data class ValueIntent(val value: Int) : ExtensionAction
