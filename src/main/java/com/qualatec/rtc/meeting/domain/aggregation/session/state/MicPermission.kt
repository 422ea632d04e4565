/*
 * Decides whether a user role may use the microphone from the device settings and the meeting
 * state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

data class MicPermission(
    val meetingDeviceInfo: MeetingDeviceInfo,
    val meetingState: MeetingState
) {
    fun isAllowedFor(userRole: UserRole): Boolean {
        return if (userRole == UserRole.Audience) {
            // An Audience user is refused only when everyone is muted and opening the mic is not
            // allowed, unless they are connected in the waiting room.
            if (meetingDeviceInfo.muteAll && !meetingDeviceInfo.allowOpenMic) {
                meetingState is MeetingState.Connected && meetingState.connectedState is ConnectedState.WaitingRoom
            } else {
                true
            }
        } else {
            true
        }
    }
}
