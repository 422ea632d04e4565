package io.rongcloud.beemcall.main.model.beans

/** 用户流信息 */
data class StreamInfo(

    /** 是否接收到首帧 */
    val receiveFirstFrame: Boolean = false
)
