/*
 * Groups the local user's speaker, microphone, camera and screen-share states into one value, and
 * each part starts from its own defaults.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo

data class DeviceInfo(
    val speakerInfo: SpeakerInfo = SpeakerInfo(),
    val micInfo: MicAudioInfo = MicAudioInfo(),
    val cameraInfo: CameraInfo = CameraInfo(),
    val screenShareInfo: ScreenShareInfo = ScreenShareInfo())
