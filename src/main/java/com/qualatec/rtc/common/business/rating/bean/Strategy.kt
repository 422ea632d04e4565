/*
 * Holds a report time interval and a report rate, both defaulting to zero.
 */
package com.qualatec.rtc.common.business.rating.bean

data class Strategy(
    // 上报时间间隔
    var reportTimeInterval: Long = 0,
    // 上报频率
    var reportRate: Int = 0
)
