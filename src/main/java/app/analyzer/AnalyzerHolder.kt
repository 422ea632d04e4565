/*
 * Supplies the log-analysis configuration, whose result callback forwards each reported event type
 * and data map unchanged to the analytics tracker.
 */
package app.analyzer

import com.qualatec.rtc.analyzer.AnalyzerConfig
import report.ReportSink
import app.analytics.AnalyticsTracker

/**
 * 日志分析模块的配置入口。
 */
object AnalyzerHolder {

    /**
     * 构建日志分析配置。
     *
     * @return 配置了结果上报回调的 [AnalyzerConfig] 实例
     */
    fun buildAnalyzer(): AnalyzerConfig {
        return AnalyzerConfig.Builder()
            .setResultReport(EventReporter())
            .build()
    }

    /**
     * 日志分析结果上报回调，转发到 [AnalyticsTracker]。
     */
    class EventReporter : ReportSink {
        override fun onReport(eventType: String, data: Map<String, Any?>) {
            // Called by the analysis service with each event; nothing is filtered or changed.
            AnalyticsTracker.getInstance().getTracker().report(eventType, data)
        }
    }
}
