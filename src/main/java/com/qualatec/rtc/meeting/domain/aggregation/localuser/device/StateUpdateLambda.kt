package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip

/**
 * 根据摄像头关闭状态更新视频权限
 */
internal class StateUpdateLambda {
    suspend operator fun invoke(
        permissionTip: CameraPermissionTip,
        deviceInfo: DeviceInfo
    ): DeviceInfo {
        // Only videoPermission changes; all other camera and device fields are copied as they are.
        val newCameraInfo = deviceInfo.cameraInfo.copy(
            videoPermission = deviceInfo.cameraInfo.videoPermission.withClosed(deviceInfo.cameraInfo.isClosed)
        )
        return deviceInfo.copy(cameraInfo = newCameraInfo)
    }
}
