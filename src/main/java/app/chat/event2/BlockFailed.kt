/*
 * Editor event that reports a block failure with its integer error code.
 */
package app.chat.event2

data class BlockFailed(val errorCode: Int) : EditorEvent
