package app.rtc.meeting

import app.error2.ErrorCategory
import app.error2.MessageError
import com.qualatec.rtc.common.extension.EventFlowSource

/**
 * 房间扩展接口
 */
interface RtcMeetingExtension : EventFlowSource<ErrorCategory, MessageError> {
    /**
     * 是否录制中
     */
    val isRecording: Boolean
}
