package chat.state2

/**
 * 未读数目的状态
 */
data class UnReadCountState(
    val count:Int,
    val showToBottomView: Boolean = false,
)
