/*
 * Lock scenes for the meeting, microphone, camera and screen share, each a singleton object.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

sealed class LockScene {
    object MeetingLock: LockScene()
    object MicLock: LockScene()
    object CameraLock: LockScene()
    object ScreenShareLock: LockScene()
}
