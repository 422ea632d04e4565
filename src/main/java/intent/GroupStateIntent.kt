package intent

/**
 * Whether the user is still in the group; resId is the banner text.
 */
data class GroupStateIntent(val isInGroup: Boolean, val resId: Int?) : ExtensionAction
