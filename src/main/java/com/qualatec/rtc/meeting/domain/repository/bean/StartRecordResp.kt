/*
 * Deserialized response to starting a recording, with a task id and a state code; getRecordState
 * turns the raw code into a RecordState through RecordState.valueOf.
 */
package com.qualatec.rtc.meeting.domain.repository.bean

import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kotlinx.serialization.Serializable

@Serializable
data class StartRecordResp (
    val recordTaskId: String = "",
    val recordTaskState: Int = 0
){
    fun getRecordState(): RecordState {
        return RecordState.valueOf(recordTaskState)
    }
}
