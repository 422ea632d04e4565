/*
 * Immutable broadcast room state; isDeleted defaults to false.
 */
package broadcast

data class BroadcastState(
    /**
     * 当前房间是否已经解散
     */
    val isDeleted: Boolean = false
)
