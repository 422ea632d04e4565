package com.qualatec.ultralib.net.model.meeting.body

/**
 * Each flag uses 1 to turn on and 2 to turn off, not 0/1.
 */
data class UltraMeetRecordSetConfigBody(
    /**
     * 会议id.
     */
    var meetingId: String,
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
