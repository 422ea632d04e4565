package com.qualatec.protocol.rtc.interf

// 将页面信息封装，便于收拢参数
data class MediaParams(
    val videoEnable: Boolean,
    val audioEnable: Boolean,
    val isCameraFront: Boolean,
    val isSpeakerOn: Boolean
)
