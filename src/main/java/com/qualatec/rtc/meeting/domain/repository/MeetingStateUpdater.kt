package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** 会议状态更新接口 */
interface MeetingStateUpdater {
    /**
     * Takes a MutableStateFlow of MeetingSessionBasicInfo as the update source, not a single value.
     */
    fun updateBasicInfo(updateFlow: MutableStateFlow<MeetingSessionBasicInfo>)
}
