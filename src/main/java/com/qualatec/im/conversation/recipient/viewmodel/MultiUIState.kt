package com.qualatec.im.conversation.recipient.viewmodel

/**
 * 多人消息 UI 状态
 */
data class MultiUIState(
    val showPlayedTitle: Boolean = false,
    val playedList: List<PlayedInfo> = emptyList(),
    val readList: List<ReadedInfo> = emptyList(),
    val deliveredList: List<DeliveredInfo> = emptyList(),
    val playedRemaining: Int = 0,  // "剩余成员" 部分的剩余数量
    val readRemaining: Int = 0,    // "已读" 部分的剩余数量
    val deliveredRemaining: Int = 0 // "已送达" 部分的剩余数量
) {
    /**
     * 是否有"已送达"区域的剩余数量需要显示
     * 即使 deliveredList 为空，只要 deliveredRemaining > 0 就应该显示 "剩余X"
     */
    val hasDeliveredRemaining: Boolean
        get() = deliveredRemaining > 0

    /**
     * 是否有"已送达"区域的内容需要显示（包括当前列表或剩余数量）
     */
    val hasDeliveredContent: Boolean
        get() = deliveredList.isNotEmpty() || hasDeliveredRemaining

    /**
     * "剩余成员" 标题是否应该显示
     * 条件：有剩余成员（playedRemaining > 0）且 showPlayedTitle 为 true
     */
    val shouldShowPlayedTitle: Boolean
        get() = playedRemaining > 0 && showPlayedTitle

    /**
     * 是否有"已读"区域的剩余数量需要显示
     */
    val hasReadRemaining: Boolean
        get() = readRemaining > 0

    /**
     * 是否有"已读"区域的内容需要显示（包括当前列表或剩余数量）
     */
    val hasReadContent: Boolean
        get() = readList.isNotEmpty() || hasReadRemaining
}
