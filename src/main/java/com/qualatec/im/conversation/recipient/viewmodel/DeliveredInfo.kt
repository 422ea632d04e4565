/*
 * Holds a member's delivery time, formatted for display (empty text when the time is 0), plus an
 * isLast flag the updater sets.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import app.util5.AppContext
import app.util5.DateUtils2

data class DeliveredInfo(
    val userInfo: MemberProfile,
    val deliveredTime: Long,
    var isLast: Boolean = false
) {
    val deliveredTimeText: String
        get() = if (deliveredTime == 0L) "" else DateUtils2.formatSmartDateTime(deliveredTime, true, AppContext.getInstance().application)
}
