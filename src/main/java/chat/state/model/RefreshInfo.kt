package chat.state.model

/**
 * One reload of the message list: its type and the positions it touched (ends included).
 */
data class RefreshInfo(
    val type: RefreshType,
    val range: IntRange = IntRange.EMPTY
)
