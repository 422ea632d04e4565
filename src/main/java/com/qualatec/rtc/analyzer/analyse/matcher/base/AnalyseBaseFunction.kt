/*
 * Decides whether a log row's line is already claimed by tracking elements, either from a flag
 * column in the row or by comparing the row's line number with the recorded origin lines of a
 * stage's children. The child checks count a line as taken only when the element's tracking
 * reports isTakeUp. A missing runtime line falls back to -1, and a stage without an end line
 * reaches to maxLine.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.base

import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import log3.FlutterLogger

open class AnalyseBaseFunction {

    companion object {
        private val TAG = "AnalyseBaseFunction"
        private val DEBUG = false

    }

    // Checks whether any child of the given stage already takes up the line number stored in the row.
    fun isOccupiedByChildren(row: List<String>, parent: TrackingBase?, index: Int,
                             maxLine: Int): Boolean {
        // Only a stage parent has children to check, so a null or non-stage parent leaves this
        // false.
        var occupation = false
        parent?.apply {
            if (parent is TrackingStage) {
                if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: parent=${parent.startTracking?.tag},"
                        + " children=${parent.contains?.size}, index=$index ", TAG)
                // Children are compared against the row's own line number, not the index argument.
                // A row without the column ends the check with false, and a non-numeric value
                // throws from toInt.
                val lineNum = LogCsvColumns.getColumnValue(row, LogCsvColumns.lineNumColumn)?.toInt() ?: return@apply
                parent.contains?.forEach { child ->
                    if (occupation) return@forEach
                    TrackingWrapper.wrap(child).acceptVisitor({
                        occupation = isStageTakeUpInRange(row, it, lineNum, maxLine)
                    }, {
                        occupation = isStateTakeUp(row, it, lineNum, maxLine)
                    }, {
                        occupation = isOperationTakeUp(row, it, lineNum, maxLine)
                    })
                }
            }
        }
        return occupation
    }

    fun isFlagged(row: List<String>, parent: TrackingBase?, index: Int, maxLine: Int): Boolean {
        // String.toBoolean is true only for "true" ignoring case, so any other value, or a missing
        // column, counts as not taken.
        val columnValue = LogCsvColumns.getColumnValue(row, LogCsvColumns.isTakeUpColumn) ?: return false
        return columnValue.toBoolean()
    }

    fun isOperationTakeUp(row: List<String>, operation: TrackingOperation, index: Int, maxLine: Int): Boolean {
        val operationStartIndex = operation.startTracking?.runtime?.runtimeOriginLine ?: -1
        val operationSuccessIndex = operation.successTracking?.runtime?.runtimeOriginLine ?: -1
        val operationFailIndex = operation.failTracking?.runtime?.runtimeOriginLine ?: -1
        var occuppped = false
        if (operation.startTracking?.isTakeUp() == true && operationStartIndex == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking.runtimeSubTableLine ?? 0) == index, "
                    + " index=$index  ", TAG)
            occuppped = true
        }
        if (operation.successTracking?.isTakeUp() == true && operationSuccessIndex == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.successTracking!.runtime.runtimeSubTableLine ?? 0) == index, "
                    + " index=$index  ", TAG)
            occuppped = true
        }
        if (operation.failTracking?.isTakeUp() == true && operationFailIndex == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking!.runtime.runtimeSubTableLine ?? 0) == index, "
                    + " index=$index  ", TAG)
            occuppped = true
        }
        return occuppped
    }

    fun isStateTakeUp(row: List<String>, state: TrackingState, index: Int, maxLine: Int): Boolean {
        val stateStartIndex = state.startTracking?.runtime?.runtimeOriginLine ?: -1
        if (state.startTracking?.isTakeUp() == true &&
                stateStartIndex == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (state.startTracking!.runtime.runtimeSubTableLine ?? 0) == index, "
                    + " index=$index  ", TAG)
            return true
        }
        return false
    }

    fun isStageTakeUpInRange(row: List<String>, stage: TrackingStage, index: Int, maxLine: Int): Boolean {
        val stageStartIndex = stage.startTracking?.runtime?.runtimeOriginLine ?: -1
        // With no end line the stage stays open up to maxLine. For example, start 10, no end and
        // maxLine 200 covers every index from 10 to 200 inclusive.
        val stageEndIndex = stage.endTracking?.runtime?.runtimeOriginLine ?: maxLine
        // Only the start tracking's isTakeUp decides, so a stage without a startTracking is never
        // taken, whatever its range.
        if (stage.startTracking?.isTakeUp() == true && (stageStartIndex <= index && index <= stageEndIndex)) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: if (${stageStartIndex} <= index "
                    + "&& index <= ${stageEndIndex}),  index=$index ", TAG)
            return true
        }
        return false
    }
}
