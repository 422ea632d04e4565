/*
 * Refresh options: two scroll flags and a target position, -1 by default.
 */
package chat.position

data class RefreshInfo(val needScrollToBottom: Boolean = false,
                               val canScroll: Boolean = true,
                               val scrollToPosition: Int = -1
)
