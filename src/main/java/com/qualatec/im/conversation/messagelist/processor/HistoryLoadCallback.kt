/*
 * Declares the callback that receives a history load result together with an optional first unread
 * message and a success flag.
 */
package com.qualatec.im.conversation.messagelist.processor

import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import io.rong.imlib.model.Message

interface HistoryLoadCallback {
    fun onLoaded(
        firstUnreadMessage: Message?,
        loadResult: HistoryMessageLoadResult?,
        isSuccess: Boolean
    )
}
