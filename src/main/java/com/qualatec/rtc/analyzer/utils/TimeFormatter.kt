/*
 * Turns millisecond timestamps into display text via TimeProvider, showing "-" when they are null
 * or not positive.
 */
package com.qualatec.rtc.analyzer.utils

import app.time2.TimeProvider

/** 将时间戳格式化为可读时间。 */
object TimeFormatter {
  /** 格式化时间戳，为空或不大于 0 时返回 '-'。 */
  fun formatTimestamp(ts: Long?): String {
    return if (ts == null || ts <= 0) "-" else TimeProvider.millisToString(ts)
  }
}
