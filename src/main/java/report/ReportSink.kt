/*
 * Declares the single callback through which keyed report maps are delivered.
 */
package report

/**
 * 上报数据的接收方
 */
interface ReportSink {
    fun onReport(key: String, data: Map<String, Any?>)
}
