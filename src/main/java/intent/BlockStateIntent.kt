package intent

/**
 * The peer was blocked or unblocked; resId is the banner text, null for none.
 */
data class BlockStateIntent(val isBlock: Boolean, val resId: Int?) : ExtensionAction
