/*
 * Maps each session basic info from the source to the user id in its share info, emitting one
 * string for each upstream value.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 类说明：从会话信息的分享信息中提取用户 Id
 */

internal class SessionIdMappedFlow(private val source: Flow<MeetingSessionBasicInfo>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SessionIdMappingCollector(collector))
    }
}
