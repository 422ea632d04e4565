/*
 * Serializable request carrying a sync timestamp and page size, for syncing meeting history.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class SyncMeetingHistoryReq(
    val syncTime: Long,
    val pageSize: Int,
)
