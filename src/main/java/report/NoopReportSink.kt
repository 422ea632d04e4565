/*
 * Provides a ReportSink that discards every report it receives.
 */
package report

class NoopReportSink : ReportSink {
    override fun onReport(key: String, data: Map<String, Any?>) {
        // 什么都不做（空实现）
    }
}
