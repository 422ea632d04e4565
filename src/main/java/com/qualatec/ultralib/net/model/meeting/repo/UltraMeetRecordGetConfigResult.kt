package com.qualatec.ultralib.net.model.meeting.repo

/**
 * Flags follow UltraMeetRecordSetConfigBody: 1 means on, 2 means off.
 */
data class UltraMeetRecordGetConfigResult(

    /**
     * 1、开启分享；
     * 2、关闭分享
     */
    var enableShare: Int,

    /**
     * 1、开启下载；
     * 2、关闭下载
     */
    var enableDown: Int,

    /**
     * 1、开启禁止分享录播和私密录播不可分享
     * 2、关闭禁止分享
     */
    var enableProtection: Int

)
