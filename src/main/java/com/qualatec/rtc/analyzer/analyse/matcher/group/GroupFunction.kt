/*
 * Decides whether a log row is already claimed by a sibling tracking element inside a stage, or is
 * marked as taken in its own column. occupiesBrotherStage reads the row's original line number and
 * hands each child of the parent stage through a TrackingWrapper visitor to occupiesStage,
 * occupiesState or occupiesOperation. Each of those reports a hit only when one of the element's
 * taken-up trackings sits on exactly that line. isSkipRow looks only at the row's own take-up
 * column.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.group

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import log3.FlutterLogger
import app.tracking2.TrackingWrapper

open class GroupFunction {
    companion object {
        const val TAG = "AnalyseBaseFunction"
        /**
         * Gates all debug logging in this class; while false, the messages are never built.
         */
        const val DEBUG = false
    }

    /**
     * 检查 row 是否是兄弟的限制区域
     */
    fun occupiesBrotherStage(row: List<String>, parent: TrackingBase?, index: Int, maxLine: Int): Boolean {
        // Only a TrackingStage has children to compare against, so a null or non-stage parent
        // never occupies the row.
        if (parent == null) return false
        if(parent !is TrackingStage) {
            return false
        }
        if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: parent=${parent.startTracking?.tag}, children=${parent.contains?.size}, index=$index ", TAG)
        // Children record original log line numbers, so the row is compared through its
        // line-number column rather than its table index. A row without that column is never
        // occupied.
        val lineStr = LogCsvColumns.getColumnValue(row, LogCsvColumns.lineNumColumn)
        val rowOrigin = lineStr?.toInt() ?: null // todo 这里 index 和 rowOrigin 不一样
        if (rowOrigin == null) return false

        var isTakeUp = false
        // return@childScope only ends one lambda call, so after the first hit the later children
        // are still iterated but left unchecked, and isTakeUp stays true.
        parent.contains?.forEach childScope@{
            if (isTakeUp) return@childScope

            TrackingWrapper.wrap(it).acceptVisitor(
                stageVisitor = { scope ->
                    isTakeUp = occupiesStage(row, scope, rowOrigin, maxLine)
                },
                stateVisitor = { state ->
                    isTakeUp = occupiesState(row, state, rowOrigin,  maxLine)
                },
                operationVisitor = { operation ->
                    isTakeUp = occupiesOperation(row, operation, rowOrigin, maxLine)
                }
            )
        }
        return isTakeUp
    }

    /**
     * 跳过不应被处理的行
     */
    fun isSkipRow(row: List<String>, parent: TrackingBase?, index: Int, maxLine: Int): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so a missing, empty or
        // other value does not skip the row.
        val takeUpColumn = LogCsvColumns.getColumnValue(row, LogCsvColumns.isTakeUpColumn)?.toBoolean() ?: null
        if (takeUpColumn == true) {
            return true
        }
        return false
    }


    /**
     *  检查 row 是否是兄弟的限制区域
     */
    fun occupiesOperation(row: List<String>, operation: TrackingOperation, rowLine: Int, maxLine: Int): Boolean {
        val s3 = operation.startTracking?.runtime?.runtimeOriginLine ?: -1
        val e1 = operation.successTracking?.runtime?.runtimeOriginLine ?: -1
        val e2 = operation.failTracking?.runtime?.runtimeOriginLine ?: -1

        var isMatch = false
        if (operation.startTracking?.isTakeUp() == true) {
            if (s3 == rowLine) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking.runtimeSubTableLine ?? 0) == index,  index=$rowLine  ", TAG)
                isMatch = true
            }
        }
        if (operation.successTracking?.isTakeUp() == true) {
            if (e1 == rowLine) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.successTracking!.runtime.runtimeSubTableLine ?? 0) == index,  index=$rowLine  ", TAG)
                isMatch = true
            }
        }
        if (operation.failTracking?.isTakeUp() == true) {
            if (e2 == rowLine) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking!.runtime.runtimeSubTableLine ?? 0) == index,  index=$rowLine  ", TAG)
                isMatch = true
            }
        }
        return isMatch;
    }


    /**
     * 检查 row 是否是兄弟的限制区域
     */
    fun occupiesStage(row: List<String>, stage: TrackingStage, rowLine: Int,  maxLine: Int): Boolean {
        val s1 = stage.startTracking?.runtime?.runtimeOriginLine ?: -1
        // A missing end line falls back to maxLine, so a taken-up end tracking with no recorded
        // line claims the row at maxLine. Only the exact start and end lines count, not the rows
        // between them.
        val endLine = stage.endTracking?.runtime?.runtimeOriginLine ?: maxLine
        var isMatch = false
        if (stage.startTracking?.isTakeUp() == true) {
            if (s1 == rowLine) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: if ($s1 <= index && index <= ${endLine}),  index=$rowLine ", TAG)
                isMatch = true
            }
        }
        if (stage.endTracking?.isTakeUp() == true) {
            if (endLine == rowLine) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: if ($s1 <= index && index <= ${endLine}),  index=$rowLine ", TAG)
                isMatch = true
            }
        }

        return isMatch
    }


    /**
     * 检查 row 是否是兄弟的限制区域
     */
    fun occupiesState(row: List<String>, state: TrackingState, rowLine: Int, maxLine: Int): Boolean {
        // A state is checked only through its start tracking, so only that line can be claimed.
        val s1 = state.startTracking?.runtime?.runtimeOriginLine ?: -1
        var isMatch = false

        if (state.startTracking?.isTakeUp() == true) {
            if (s1 == rowLine) {
                isMatch = true
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (state.startTracking!.runtime.runtimeSubTableLine ?: 0) == index,  index=$rowLine  ", TAG)
            }
        }
        return isMatch
    }

}
