package io.rongcloud.beemcall.main.view.widget

/**
 * 摄像头状态
 * @param isCameraOn 摄像头是否打开
 * @param isCameraEnable 摄像头是否可用
 */
data class CameraState2(var isCameraOn: Boolean = false, var isCameraEnable: Boolean = false) {
    override fun toString(): String {
        // Log text names the type CameraState, without the 2.
        return "CameraState(isCameraOn=$isCameraOn, isCameraEnable=$isCameraEnable)"
    }
}
