package kn

import meeting.record.MeetingRecordInfo
import com.qualatec.rtc.meeting.application.pool.module.record.bean.RecordLoadingState

/**
 * 录制信息状态
 */
data class MeetingRecordInfoState(
    /**
     * 房间录制加载状态
     */
    val loadingState: RecordLoadingState = RecordLoadingState(),
    /**
     * 房间录制基础信息
     */
    val recordInfo: MeetingRecordInfo = MeetingRecordInfo()
)
