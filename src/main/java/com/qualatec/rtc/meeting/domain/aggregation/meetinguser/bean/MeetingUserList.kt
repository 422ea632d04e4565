/*
 * Pairs a map of MeetingUserController entries keyed by string, insertion-ordered by default, with
 * a refreshToken; changing only the token still makes copies compare unequal.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController

data class MeetingUserList<V : Any>(
    val userLinkedMap: Map<String, MeetingUserController<V>> = linkedMapOf(),
    val refreshToken: Int = 0
)
