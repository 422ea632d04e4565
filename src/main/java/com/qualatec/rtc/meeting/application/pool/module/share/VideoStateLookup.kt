/*
 * Looks up a user's extra info in the pool state's userLinkedMap by user id and returns null when
 * the id has no entry.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState

/**
 * 类说明：获取用户视频状态
 */

internal class VideoStateLookup {
    public suspend operator fun invoke(userId: String, state: MeetingMemberPoolState): MeetingMemberPoolState.UserExtraInfoState? {
        return state.userLinkedMap[userId]
    }
}
