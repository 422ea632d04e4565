/*
 * Holds a target position, -1 by default, and a delay, 300 by default.
 */
package chat.position

data class JumpToDetailInfo(val position: Int = -1, val delayTime: Long = 300) {
    override fun toString(): String = "JumpToDetailInfo(position=$position delayTime=$delayTime)"
}
