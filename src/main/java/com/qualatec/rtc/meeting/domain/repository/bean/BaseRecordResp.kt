/*
 * Deserialized recording response holding only a task state code, which falls back to 0 when the
 * field is absent.
 */
package com.qualatec.rtc.meeting.domain.repository.bean

import kotlinx.serialization.Serializable

@Serializable
data class BaseRecordResp(
    val recordTaskState: Int = 0
    )
