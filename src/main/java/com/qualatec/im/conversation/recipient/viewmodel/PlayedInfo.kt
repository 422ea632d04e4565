/*
 * Holds one member's played, read and delivered times, formatted on demand, plus an isLast flag
 * that ReceiptStateUpdater sets on the played list's final entry.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import app.util5.AppContext
import app.util5.DateUtils2

data class PlayedInfo(
    val userInfo: MemberProfile,
    val playedTime: Long,
    val readTime: Long,
    val deliveredTime: Long,
    var isLast: Boolean = false
) {
    /**
     * A zero time gives empty text; the two getters below keep the same rule.
     */
    val deliveredTimeText: String
        get() = if (deliveredTime == 0L) "" else DateUtils2.formatSmartDateTime(deliveredTime, true, AppContext.getInstance().application)

    val playedTimeText: String
        get() = if (playedTime == 0L) "" else DateUtils2.formatSmartDateTime(playedTime, true, AppContext.getInstance().application)

    val readTimeText: String
        get() = if (readTime == 0L) "" else DateUtils2.formatSmartDateTime(readTime, true, AppContext.getInstance().application)
}
