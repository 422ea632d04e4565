package com.qualatec.rtc.meeting.domain.aggregation.localuser

import kotlinx.serialization.Serializable

/**
 * 提示类型的类
 */
@Serializable
sealed class CameraPermissionTip {

    // 强制关闭视频权限
    @Serializable
    data class ForceClose(val isOpened: Boolean) : CameraPermissionTip()

    // 强制开启视频权限
    @Serializable
    data class ForceOpen(val isOpened: Boolean, val cameraCountDown: CameraCountDown) : CameraPermissionTip()

    // 没有任何权限相关的提示
    @Serializable
    object None : CameraPermissionTip()
}
