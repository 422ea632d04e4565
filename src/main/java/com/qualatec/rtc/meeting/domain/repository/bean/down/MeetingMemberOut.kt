package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**会议成员下行bean**/
@Serializable
data class MeetingMemberOut(
    val userId: String = "",
    val userNickName: String? = "",
    val userType: Int = 0,
    val userPic: String? = ""
)
