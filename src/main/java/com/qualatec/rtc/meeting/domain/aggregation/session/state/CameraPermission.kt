/*
 * Works out the video permission that applies to one user role from a stored permission and the
 * meeting state. Hosts, co-hosts and users in the waiting room get Denied, others keep the stored
 * value, and the version is copied unchanged.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

/**
 * Data class for resolving permissions
 */
data class CameraPermission(
    val videoPermissionInfo: VideoPermissionInfo,
    val meetingState: MeetingState
) {

    fun resolveForRole(
        userRole: UserRole,
    ): VideoPermissionInfo = VideoPermissionInfo(
        videoPermission = if (isHostOrCoHost(userRole) || isInWaitingRoom(meetingState)) {
            VideoPermission.Denied
        } else {
            videoPermissionInfo.videoPermission
        },
        version = videoPermissionInfo.version
    )

    fun isHostOrCoHost(userRole: UserRole): Boolean {
        return userRole == UserRole.Host || userRole == UserRole.CoHost
    }

    fun isInWaitingRoom(
        meetingState: MeetingState
    ): Boolean {
        // True only for Connected with a WaitingRoom sub-state, whatever its pending flag.
        if (meetingState is MeetingState.Connected) {
            val connectedState = meetingState.connectedState
            if (connectedState is ConnectedState.WaitingRoom) {
                return true
            }
        }
        return false
    }

}
