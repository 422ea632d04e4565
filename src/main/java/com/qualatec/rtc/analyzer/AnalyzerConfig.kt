/*
 * Holds the four pluggable parts used by log analysis: CSV conversion, file path resolution, row
 * filtering and result reporting, each with a default. Instances come only from the nested
 * Builder. buildDefault returns all defaults, while build overlays every builder value that is
 * non-null. The fields stay public vars, so a built config can still be changed in place.
 */
package com.qualatec.rtc.analyzer

import csv.CsvConverter
import csv.DefaultCsvConverter
import app.filepath.DefaultFilePathResolver
import app.filepath.FilePathResolver
import app.log.filter.LogRowFilter
import app.log.filter.RtcLogRowFilter
import report.NoopReportSink
import report.ReportSink

class AnalyzerConfig private constructor() {
    /** 对应文件格式的转换工具 */
    var fileCsvConverter: CsvConverter = DefaultCsvConverter()

    /** 文件操作 */
    var fileOperation: FilePathResolver = DefaultFilePathResolver()

    /** 默认过滤器 */
    var defaultFileFilter: LogRowFilter = RtcLogRowFilter()

    /** 结果上报 */
    var resultReport: ReportSink? = NoopReportSink()

    /**
     * A null argument keeps the current value. For example, building with only setResultReport(x)
     * yields the default converter, resolver and filter plus reporter x.
     */
    private fun updateNonNull(
        fileCsvConverter: CsvConverter?, fileOperation: FilePathResolver?,
        defaultFileFilter: LogRowFilter?, resultReport: ReportSink?,
    ) {
        this.fileCsvConverter = fileCsvConverter ?: this.fileCsvConverter
        this.fileOperation = fileOperation ?: this.fileOperation
        this.defaultFileFilter = defaultFileFilter ?: this.defaultFileFilter
        // Passing null here cannot clear the reporter; only assigning the var directly can make it
        // null.
        this.resultReport = resultReport ?: this.resultReport
    }

    /**
     * Only resultReport has a setter, so the other three fields stay null and build always keeps
     * their defaults.
     */
    class Builder {
        private var fileCsvConverter: CsvConverter? = null
        private var fileOperation: FilePathResolver? = null
        private var defaultFileFilter: LogRowFilter? = null
        private var resultReport: ReportSink? = null

        /**
         * Ignores anything set on this builder.
         */
        fun buildDefault(): AnalyzerConfig {
            return AnalyzerConfig()
        }

        fun build(): AnalyzerConfig {
            return AnalyzerConfig().apply {
                updateNonNull(
                    fileCsvConverter,
                    fileOperation,
                    defaultFileFilter,
                    resultReport
                )
            }
        }

        fun setResultReport(resultReport: ReportSink?): Builder {
            this.resultReport = resultReport
            return this
        }
    }
}
