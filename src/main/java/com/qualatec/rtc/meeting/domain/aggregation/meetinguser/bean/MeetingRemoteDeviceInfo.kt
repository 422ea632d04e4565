/*
 * Groups a remote participant's mic, camera and share states, and exposes boolean shortcuts
 * derived from them.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

data class MeetingRemoteDeviceInfo(
    val micState: MicAudioInfo = MicAudioInfo(),
    val cameraState: VideoInfo = VideoInfo(),
    val shareState: VideoInfo = VideoInfo()
) {
    /**
     * The mic counts as open when it is not muted.
     */
    val isMicOpen: Boolean get() = !micState.isMuted
    val isShareOpen: Boolean get() = shareState.isOpened
    val isVideoOpen: Boolean get() = cameraState.isOpened
}
