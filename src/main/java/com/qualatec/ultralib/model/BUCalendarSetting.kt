/*
 * Holds calendar settings; firstDayOfWeek becomes 1 when the caller omits it.
 */
package com.qualatec.ultralib.model

data class BUCalendarSetting(var firstDayOfWeek: Int = 1, var noticeType: BMCalendarConst.BMNotificationType, var onlyDigest: Boolean)
