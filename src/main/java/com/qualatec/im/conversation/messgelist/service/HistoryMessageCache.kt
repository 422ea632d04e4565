/*
 * Holds one conversation's history load: its first unread message, the result, the base time used
 * and the fetch state.
 */
package com.qualatec.im.conversation.messgelist.service

import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

internal data class HistoryMessageCache(
    val targetId: String,
    val channelId: String,
    val conversationType: Conversation.ConversationType,
    var firstUnreadMessage: Message?,
    var loadResult: HistoryMessageLoadResult?,
    var baseTime: Long,
    var state: FetchState
)
