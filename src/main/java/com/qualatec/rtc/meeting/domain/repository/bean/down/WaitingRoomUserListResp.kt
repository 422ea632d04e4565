/*
 * Describes a serializable response listing waiting-room meeting users, together with a maximum
 * timestamp and an integer more-data flag.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.repository.bean.up.MeetingUserOut
import kotlinx.serialization.Serializable

@Serializable
data class WaitingRoomUserListResp(
    val meetingUsers: List<MeetingUserOut>, // 参会用户
    val maxTime: Long,                      // 最大时间戳
    val hasMore: Int                        // 是否还有更多数据
)
