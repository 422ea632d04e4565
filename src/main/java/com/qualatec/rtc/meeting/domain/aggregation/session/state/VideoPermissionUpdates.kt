/*
 * Sets the video permission in the meeting session state flow, logging each call and raising the
 * version only when the value actually changes.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.updateState
import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<MeetingSessionBasicInfo>.updateVideoPermission(
    videoPermission: VideoPermission,
) {
    updateState {
        LogHelper.logInfo("updateVideoPermission", "videoPermission" to videoPermission)
        // Returning the state unchanged keeps the version, so version 3 with Denied stays 3 on
        // another Denied, while a different value makes it 4.
        if (it.meetingDeviceInfo.videoPermissionInfo.videoPermission == videoPermission) {
            it
        } else {
            it.copy(
                meetingDeviceInfo = it.meetingDeviceInfo.copy(
                    videoPermissionInfo = it.meetingDeviceInfo.videoPermissionInfo.copy(
                        videoPermission = videoPermission,
                        version = it.meetingDeviceInfo.videoPermissionInfo.version + 1
                    )
                )
            )
        }
    }
}
