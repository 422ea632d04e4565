/*
 * Implements a two-argument suspend function type that builds a MeetingBasicInfoState from session
 * info and user info. An instance can be passed wherever a suspend (session, user) -> state
 * function is expected.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import meeting.state.MeetingBasicInfoState

class PoolEntryLambda : suspend (sessionInfo : MeetingSessionBasicInfo, userInfo : MeetingUserInfo) -> MeetingBasicInfoState {
    override suspend fun invoke(
        sessionInfo: MeetingSessionBasicInfo,
        userInfo: MeetingUserInfo
    ): MeetingBasicInfoState {
        // All the work is delegated to MeetingBasicInfoState.create, with the session argument
        // first and the user argument second.
        return MeetingBasicInfoState.create(sessionInfo, userInfo)
    }

}
