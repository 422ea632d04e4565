/*
 * Emits the share user id of every session info it receives, with no filtering or deduplication,
 * so a repeated id is emitted again.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提取分享信息中的用户id
 */
internal class SessionIdMappingCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<MeetingSessionBasicInfo> {
    override suspend fun emit(value: MeetingSessionBasicInfo) {
        downstream.emit(value.shareInfo.shareUid)
    }
}
