/*
 * Holds the 30-day window, 2,592,000,000 ms, that CallLogDao queries use as their default.
 */
package app.calllog.db

/**
 * 通话日志默认查询时长：30 天（毫秒）。
 */
object CallLogRetention {
    const val RETENTION_MILLIS: Long = 30L * 24L * 60L * 60L * 1000L
}
