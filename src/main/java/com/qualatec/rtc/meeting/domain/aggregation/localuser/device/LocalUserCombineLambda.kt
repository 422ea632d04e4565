package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo

/**
 * 合并本地用户设备状态
 */
internal class LocalUserCombineLambda {
    suspend operator fun invoke(
        micInfo: MicAudioInfo,
        cameraInfo: CameraInfo,
        speakerInfo: SpeakerInfo,
        sharingInfo: ScreenShareInfo
    ): DeviceInfo {
        // The constructor takes speaker first, so its argument order differs from the parameter
        // order.
        return DeviceInfo(speakerInfo, micInfo, cameraInfo, sharingInfo)
    }
}
