package io.rongcloud.beemcall.main.view.group

/**
 * 一些基础状态
 */
data class CallBaseParams(
    val isSingleCall: Boolean = false,
    val isAudioCall: Boolean = false,
    val currPage: Int = 0,
    val orientation: Int = 1
)
