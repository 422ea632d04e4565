package intent

/**
 * Shows or hides the input bar.
 */
data class VisibilityEvent(val isVisible: Boolean) : ExtensionAction
