package io.rong.imlib.navigation

import androidx.annotation.Keep

/**
 * 导航配置，对应配置 JSON
 */
@Keep
data class ImNaviConfig(
    val syncMessageHost: String?,
    val recallMinute: Int,
    val imRemindTimeout: Int,
    val autoDownloadSize: Int,
    val ugMsg: Int,
    val chatroomMsg: Boolean,
    val joinMChrm: Boolean,
    val videoTimes: Int,
    val logPolicy: LogPolicy?,
    val historyMsg: Boolean,
    val logSwitch: Int,
    val ossConfig: Array<MediaConfig>?,
    val gifSize: Int,
    val activeServer: String?
)
