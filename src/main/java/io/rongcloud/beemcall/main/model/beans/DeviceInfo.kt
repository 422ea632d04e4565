package io.rongcloud.beemcall.main.model.beans

/**
 * 用户设备相关
 *
 * Defaults describe a fresh participant: camera and mic muted, not answered, not busy, not
 * highlighted.
 */
data class DeviceInfo(
    /** 高亮 */
    val highlight: Boolean = false,

    /** 摄像头 */
    val cameraMute: Boolean = true,

    /** 麦克风 */
    val micMute: Boolean = true,

    /** 已接听 */
    val onThePhone: Boolean = false,

    /** 占线 */
    val busyLine: Boolean = false
) {
    /** The user sends audio: the mic is not muted. */
    val audioEnabled: Boolean get() = !micMute

    /** The user sends video: the camera is not muted. */
    val videoEnabled: Boolean get() = !cameraMute
}
