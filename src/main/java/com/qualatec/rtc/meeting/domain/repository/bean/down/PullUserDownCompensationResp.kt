/*
 * Serializable response holding a list of compensation down data and maxSyncTime.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class PullUserDownCompensationResp(
    val downDataList: List<CompensationDownDataDTO>,
    val maxSyncTime: Long,
)
