/*
 * Holds a start and end Long; only startTime can be reassigned.
 */
package com.qualatec.rtc.common.business.rating.bean

data class Periods(
    var startTime: Long,
    val endTime: Long
)
