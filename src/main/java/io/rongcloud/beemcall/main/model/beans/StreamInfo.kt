package io.rongcloud.beemcall.main.model.beans

/** 用户流信息 */
data class StreamInfo(

    /** 是否接收到首帧 */
    private val receiveFirstFrame: Boolean = false
) {
    /**
     * Defaults to false, so a new StreamInfo means no first frame yet.
     */
    fun getReceiveFirstFrame(): Boolean = receiveFirstFrame
}
