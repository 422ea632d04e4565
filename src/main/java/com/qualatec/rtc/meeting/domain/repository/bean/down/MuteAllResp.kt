/*
 * Decodes a mute-all reply and applies it to the shared meeting session state, turning each
 * integer flag into a boolean on the device info inside the basic-info flow.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.updateState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.MeetingStateUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

@Serializable
data class MuteAllResp(
    val allMuteState: Int,
    val enableUserUnMute: Int
) : MeetingStateUpdater {

    override fun updateBasicInfo(updateFlow: MutableStateFlow<MeetingSessionBasicInfo>) {
        // Only 1 maps to true, so 0 or any other value, such as 2, gives false; all other session
        // and device fields are carried over by copy.
        updateFlow.updateState { session ->
            session.copy(
                meetingDeviceInfo = session.meetingDeviceInfo.copy(
                    muteAll = allMuteState == 1,
                    allowOpenMic = enableUserUnMute == 1
                )
            )
        }
    }
}
