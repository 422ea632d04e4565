/*
 * Serializable request holding mSeqId, meetingId and syncVersion, each with a default value.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class RecordReq(val mSeqId: String = "", val meetingId: String = "", val syncVersion: Long = 0)
