package com.qualatec.im.conversation.model

import com.qualatec.imkit.model.UiMessage

/**
 * 历史消息加载结果
 *
 * @param resultMessages 查询到的历史消息
 * @param hasMore 是否还有更多的历史消息
 */
data class HistoryMessageLoadResult(
    val resultMessages: List<UiMessage>,
    val hasMore: Boolean
)
