/*
 * Decides whether a log row is already taken, either by a child of the parent stage or by the
 * row's own take-up column. checkBrotherTakeUp reads the row's line number and routes each child
 * of a TrackingStage parent to the stage, state or operation check through a TrackingWrapper
 * visitor. Each of those checks compares the child's recorded origin lines with that number,
 * counting only trackings whose isTakeUp() is true. isRowSkipped answers from the take-up column
 * alone, and DEBUG gates the detailed logging.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.properties

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import app.tracking2.TrackingWrapper
import log3.FlutterLogger

open class BrotherTakeUpChecker {

    companion object {
        const val TAG = "AnalyseBaseFunction"
        const val DEBUG = false
    }

    /**
     * 检查 [parent] 阶段的子结点是否已占用当前行
     */
    fun checkBrotherTakeUp(row: List<String>, parent: TrackingBase?, index: Int, maxLine: Int): Boolean {
        var isBrotherTakeUp = false

        // Only a stage has children to compare, so any other parent, including null, leaves the
        // row free.
        if (parent !is TrackingStage) return isBrotherTakeUp

        if (BrotherTakeUpChecker.DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: parent=${parent.startTracking?.tag}, children=${parent.contains?.size}, index=$index ", BrotherTakeUpChecker.TAG)

        // The compared value is the row's line-number column, not its list index; a missing column
        // gives false, while non-numeric text makes toInt throw NumberFormatException.
        val currLine = LogCsvColumns.getColumnValue(row, LogCsvColumns.lineNumColumn)?.toInt() ?: return isBrotherTakeUp
        parent.contains?.forEach {
            // Once a child has claimed the row, the remaining children are passed over, so a later
            // child cannot reset the flag to false.
            if (isBrotherTakeUp) return@forEach

            TrackingWrapper.wrap(it).acceptVisitor(
                stageVisitor = { stage ->
                    isBrotherTakeUp = checkStageTakeUp(row, stage, currLine, maxLine)
                },
                stateVisitor = { state ->
                    isBrotherTakeUp = checkStateTakeUp(row, state, currLine, maxLine)
                },
                operationVisitor = { operation ->
                    isBrotherTakeUp = checkOperationTakeUp(row, operation, currLine, maxLine)
                },
            )
        }

        return isBrotherTakeUp
    }

    /**
     * 行的占用列为 true 时返回 true
     */
    fun isRowSkipped(
        row: List<String>,
        parent: TrackingBase?,
        index: Int,
        maxLine: Int
    ): Boolean {
        val strSkip =
            LogCsvColumns.getColumnValue(row, LogCsvColumns.isTakeUpColumn)
        // String.toBoolean is true only for "true", ignoring case; a missing column or any other
        // text counts as not taken.
        return strSkip?.toBoolean() == true
    }

    fun checkOperationTakeUp(
        row: List<String>,
        operation: TrackingOperation,
        index: Int,
        maxLine: Int
    ): Boolean {
        // index here is the row's line number; -1 is the fallback when a tracking has no runtime,
        // so such a tracking matches only an index of -1.
        val currLine = operation.startTracking?.runtime?.runtimeOriginLine ?: -1 // 行的指针
        val successLine = operation.successTracking?.runtime?.runtimeOriginLine ?: -1 // 行的指针
        val failLine = operation.failTracking?.runtime?.runtimeOriginLine ?: -1 // 行的指针
        var result = false

        // TODO 待确认
        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (operation.startTracking?.isTakeUp() == true && currLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking.runtimeSubTableLine ?? 0) == index,  index=$index  ", TAG)
            result = true
        }

        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (operation.successTracking?.isTakeUp() == true && successLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.successTracking!.runtime?.runtimeSubTableLine ?? 0) == index,  index=$index  ", TAG)
            result = true
        }

        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (operation.failTracking?.isTakeUp() == true && failLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (operation.startTracking!.runtime?.runtimeSubTableLine ?? 0) == index,  index=$index  ", TAG)
            result = true
        }
        return result
    }

    fun checkStageTakeUp(
        row: List<String>,
        stage: TrackingStage,
        index: Int,
        maxLine: Int
    ): Boolean {
        val currLine = stage.startTracking?.runtime?.runtimeOriginLine ?: -1 // 行的指针
        // An end tracking without runtime falls back to maxLine; e.g. with maxLine 500 and
        // isTakeUp() true, it claims the row numbered 500.
        val endLine = stage.endTracking?.runtime?.runtimeOriginLine ?: maxLine // 行的指针
        var result = false

        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (stage.startTracking?.isTakeUp() == true && currLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: if ($currLine <= index && index <= $endLine),  index=$index ", TAG)
            result = true
        }

        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (stage.endTracking?.isTakeUp() == true && endLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: if ($currLine <= index && index <= $endLine),  index=$index ", TAG)
            result = true
        }
        return result
    }

    fun checkStateTakeUp(
        row: List<String>,
        state: TrackingState,
        index: Int,
        maxLine: Int
    ): Boolean {
        // Only the start tracking of a state is compared with the row.
        val currLine = state.startTracking?.runtime?.runtimeOriginLine ?: -1 // 行的指针
        // TODO 待确认
        // 是否存在兄弟结点, isTakeUp = true, 且兄弟结点的 行的指针 == 当前行的 行的指针
        if (state.startTracking?.isTakeUp() == true && currLine == index) {
            if (DEBUG) FlutterLogger.instance.debug("_checkBrotherTakeUp: (state.startTracking!.runtime?.runtimeSubTableLine ?? 0) == index,  index=$index  ", TAG)
            return true
        }
        return false
    }
}
