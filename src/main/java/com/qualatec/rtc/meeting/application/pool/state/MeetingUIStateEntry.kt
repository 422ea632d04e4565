/*
 * Bundles the state streams a meeting screen renders. These are meeting state, basic info, member
 * pool, duration timer, status report, device info, local network flag, speaker, recording, screen
 * share, message red point, waiting state, camera permission tip and MeetingProp. Each is a
 * StateFlow, so a collector gets a current value at once and then each update.
 */
package com.qualatec.rtc.meeting.application.pool.state

import meeting.state.MeetingBasicInfoState
import com.qualatec.rtc.common.domain.rtc.stream.RoomStatusReport
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.StateFlow
import kn.MeetingRecordInfoState
import sharestate.MeetingShareInfoState
import app.meeting.speaking.MeetingSpeakingInfoState
import app.timer.MeetingTimerState
import app.state2.WaitingState

/**
 * V reaches only MeetingMemberPoolState, so the pool's element type is the one choice callers
 * make; every other field has a fixed type.
 */
data class MeetingUIStateEntry<V : Any> constructor(
    val uiMeetingState: StateFlow<MeetingState>,
    val uiBasicInfoState: StateFlow<MeetingBasicInfoState>,
    val uiPoolState: StateFlow<MeetingMemberPoolState<V>>,
    val uiDurationState: StateFlow<MeetingTimerState>,
    val uiStatusReportState: StateFlow<RoomStatusReport>,
    val uiDeviceInfoState: StateFlow<DeviceInfo>,
    val uiLocalNetworkState: StateFlow<Boolean>,
    val uiSpeakerState: StateFlow<MeetingSpeakingInfoState>,
    val uiRecordState: StateFlow<MeetingRecordInfoState>,
    val uiScreenShareState: StateFlow<MeetingShareInfoState>,
    val uiMsgRedPointState: StateFlow<Boolean>,
    val waitingStateFlow: StateFlow<WaitingState>,
    val cameraPermissionTipStateFlow: StateFlow<CameraPermissionTip>,
    val meetingProp: StateFlow<MeetingProp>,
)
