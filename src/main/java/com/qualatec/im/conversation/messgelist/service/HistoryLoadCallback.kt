/*
 * Gets the result of a history load.
 */
package com.qualatec.im.conversation.messgelist.service

import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import io.rong.imlib.model.Message

interface HistoryLoadCallback {
    /**
     * The first unread message and the result may be null; success reports the outcome.
     */
    fun onLoaded(firstUnreadMessage: Message?, result: HistoryMessageLoadResult?, success: Boolean)
}
