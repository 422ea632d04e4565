package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.z_2

/** 会议状态更新接口 */
interface MeetingStateUpdater {
    /**
     * Takes a z_2 of MeetingSessionBasicInfo as the update source, not a single value.
     */
    fun updateBasicInfo(updateFlow: z_2<MeetingSessionBasicInfo>)
}
