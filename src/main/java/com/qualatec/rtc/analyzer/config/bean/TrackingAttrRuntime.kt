/*
 * Turns one parsed log CSV row into the runtime state of a single tracking-attribute occurrence.
 * fillFromCsvRow reads the line number, timestamp, level and content through LogCsvColumns. It
 * copies the values of the properties named in selfAttr.containsProps and records an ErrorRule
 * when the row reports one. The companion also holds label constants for error types and a
 * null-tolerant property lookup.
 */
package com.qualatec.rtc.analyzer.config.bean

import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.time2.TimeProvider

@Serializable
class TrackingAttrRuntime {
    var isMounted: Boolean = false
    var isFilled: Boolean = false
    var isOccupyLog: Boolean = false
    var isInsert: Boolean = false
    @Transient
    var runtimeScopeTable: MutableList<MutableList<String>>? = null
    var runtimeOriginLine: Int? = null
    var runtimeTs: Long? = null
    /**
     * Stays empty only when no row was given; a filled runtime always gets a formatted value.
     */
    var formatRuntimeTs: String = ""
    var runtimeLevel: Int? = null
    @Transient
    var runtimeContent: String? = null
    var runtimeOperationId: String? = null
    var runtimeReportErrorRule: ErrorRule? = null
    var runtimeSubTableLine: Int? = null
    var runtimeSeq: Int? = null
    /**
     * Keyed by message text, so two rules with the same message keep only the later one;
     * fillFromCsvRow adds at most one entry.
     */
    var errors: MutableMap<String, ErrorRule> = mutableMapOf()
    var isUndefine: Boolean = false
    var isNeedDelete: Boolean = false
    var containsProperties: MutableMap<String, String> = mutableMapOf()


    // Copies through a JSON round trip; transient fields are not carried over.
    fun deepCopy(): TrackingAttrRuntime {
        return Json.decodeFromString<TrackingAttrRuntime>(Json.encodeToString(this))
    }
    companion object {
        val type_error_timeout = "流程结束超时"
        val type_info_miss = "配置埋点未匹配"
        val type_info_count = "配置埋点数量错误"
        val type_info_undefine = "配置缺少该埋点定义"
        val type_info_loss_attr = "配置埋点属性缺少"
        val type_info_appear = "埋点不应出现在父节点中"
        val type_info_runtime = "运行时异常"

        fun getContainsProperty(runtime: TrackingAttrRuntime?, propertyKey: String): String? {
            return runtime?.containsProperties?.get(propertyKey)
        }

        /**
         * A null row yields an unfilled runtime where only isInsert is set, and isFilled stays
         * false.
         */
        fun fillFromCsvRow(row: List<String>?, runtimeSubTableLine: Int?, selfAttr: TrackingAttr?, isInsert: Boolean = false): TrackingAttrRuntime {
            val runtime = TrackingAttrRuntime()
            runtime.isInsert = isInsert
            if (row == null) return runtime
            runtime.isFilled = true
            // A missing column leaves null, but a non-numeric value makes toInt or toLong throw
            // NumberFormatException.
            runtime.runtimeOriginLine = LogCsvColumns.getColumnValue(row, LogCsvColumns.lineNumColumn)?.toInt()
            runtime.runtimeTs = LogCsvColumns.getColumnValue(row, LogCsvColumns.timeColumn)?.toLong()
            // A missing timestamp is formatted as 0 instead of leaving the string empty.
            runtime.formatRuntimeTs = TimeProvider.millisToString(runtime.runtimeTs ?: 0)
            runtime.runtimeLevel = LogCsvColumns.getColumnValue(row, LogCsvColumns.levelColumn)?.toInt()
            runtime.runtimeContent = LogCsvColumns.getColumnValue(row, LogCsvColumns.contentColumn)
            runtime.runtimeSubTableLine = runtimeSubTableLine
            // Only properties actually found in the row are stored, so getContainsProperty returns
            // null for the absent ones.
            selfAttr?.containsProps?.forEach { prop ->
                LogCsvColumns.getContentAttribute(row, prop)?.let { propVal ->
                    runtime.containsProperties[prop] = propVal
                }
            }

            val errorLevel = LogCsvColumns.getContentAttribute(row, "errorLevel")
            val errorMessage = LogCsvColumns.getContentAttribute(row, "message")
            // Both attributes are required; a row with errorLevel but no message records no error.
            if (errorLevel != null && errorMessage != null) {
                val errRule = ErrorRule(errorLevel, errorMessage)
                runtime.runtimeReportErrorRule = errRule
                runtime.errors[errorMessage] = errRule
            }
            return runtime
        }
    }
}
