/*
 * Holds one member's read and delivered times plus an isLast flag; each text getter returns empty
 * text for a zero time and a DateUtils2 date otherwise.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import app.util5.AppContext
import app.util5.DateUtils2

data class ReadedInfo(
    val userInfo: MemberProfile,
    val readTime: Long,
    val deliveredTime: Long,
    var isLast: Boolean = false
) {
    val deliveredTimeText: String
        get() = if (deliveredTime == 0L) "" else DateUtils2.formatSmartDateTime(deliveredTime, true, AppContext.getInstance().application)

    val readTimeText: String
        get() = if (readTime == 0L) "" else DateUtils2.formatSmartDateTime(readTime, true, AppContext.getInstance().application)

}
