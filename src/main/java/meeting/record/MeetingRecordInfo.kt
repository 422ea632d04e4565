/*
 * Immutable recording state: a control flag, the task id and state, and the users allowed to
 * record, with idle defaults.
 */
package meeting.record

import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState

data class MeetingRecordInfo constructor(
    val controlEnable: Boolean = true,
    val taskId: String = "",
    val taskState: RecordState = RecordState.IDLE,
    val enableRecordUserIds: List<String> = listOf(),
)
