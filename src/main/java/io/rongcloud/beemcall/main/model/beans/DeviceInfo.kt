package io.rongcloud.beemcall.main.model.beans

/** 用户设备相关 */
data class DeviceInfo(
    /** 高亮 */
    private val highlight: Boolean = false,

    /** 摄像头 */
    private val cameraMute: Boolean = true,

    /** 麦克风 */
    private val micMute: Boolean = true,

    /** 已接听 */
    private val onThePhone: Boolean = false,

    /** 占线 */
    private val busyLine: Boolean = false
) {
    /**
     * Defaults describe a fresh participant: camera and mic muted, not answered, not busy, not
     * highlighted.
     */
    fun getBusyLine(): Boolean = busyLine
    fun getCameraMute(): Boolean = cameraMute
    fun getHighlight(): Boolean = highlight
    fun getMicMute(): Boolean = micMute
    fun getOnThePhone(): Boolean = onThePhone

}
