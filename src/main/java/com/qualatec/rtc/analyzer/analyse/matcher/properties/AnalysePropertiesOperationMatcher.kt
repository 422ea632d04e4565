/*
 * Finds an operation in log rows as a start row followed by a success or failure row with the same
 * task id, and builds a TrackingOperation from the pair. The three matches predicates test a row
 * against the start, success or failure config of the target. analyseRange walks parentScopeTable
 * and drops rows that the inherited take-up or skip checks reject. For each start row it searches
 * global.sectionCallTable forward for an outcome row, and the first pair found ends both loops.
 * That pair goes to TrackingInflater, with the outcome row in either the success slot or the
 * failure slot.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.properties

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.base.TrackingOperationMatcher
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger
import analyzer.runtime.SceneRuntimeData
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RowWithSubTableLine
import analyse.tracking.RowWithSubTableNumber
import analyse.tracking.TrackingInflater
import app.tracking2.TrackingWrapper

/**
 * Matches a TrackingOperation as a start row plus a later success or failure row that carries the
 * same task id.
 */
class AnalysePropertiesOperationMatcher : AnalyseMatcher<TrackingOperation>, BrotherTakeUpChecker() {

    companion object {
        const val TAG9 = "AnalysePropertiesOperationMatcher"
        const val TASK_ID = "taskId"
    }

    fun matchesStart(
        parentTarget: TrackingBase?,
        row: List<String>,
        base: TrackingOperation
    ): Boolean {
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        // The checks run in order and && short-circuits, so the property and attribute checks only
        // run on rows whose tag column passes isBaMatch against the configured start tag. A null
        // startTracking passes null to isBaMatch and to rowContainsProps.
        return isBaMatch(base.startTracking?.tag, tag) && rowContainsProps(row, base.startTracking) && rowMatchesAttrs(row, parentTarget)
    }

    fun matchesSuccess(
        parentTarget: TrackingBase?,
        row: List<String>,
        base: TrackingOperation
    ): Boolean {
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        // This is the same three-step test as matchesStart, but against successTracking.
        return isBaMatch(base.successTracking?.tag, tag) && rowContainsProps(row, base.successTracking) && rowMatchesAttrs(row, parentTarget)
    }

    fun matchesFailure(
        parentTarget: TrackingBase?,
        row: List<String>,
        base: TrackingOperation
    ): Boolean {
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        // This is the same three-step test as matchesStart, but against failTracking.
        return isBaMatch(base.failTracking?.tag, tag) && rowContainsProps(row, base.failTracking) && rowMatchesAttrs(row, parentTarget)
    }

    /**
     * Returns the last outer line scanned and the inflated operation, or null. Scanning stops at
     * the first match, so the line is the start row of that match, not its outcome row. With no
     * match over [10, 20) it returns 19; with an empty range it returns the start line.
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parentTarget: TrackingStage?,
        target: TrackingOperation,
        parentScopeTable: List<List<String>>,
        parentScopeStartLine: Int,
        parentScopeEndLine: Int
    ): Pair<Int, TrackingOperation?> {
        var i: Int = parentScopeStartLine
        var result: TrackingOperation? = null
        // Last scanned line, returned so the caller can resume from it
        var lastLine = parentScopeStartLine
        FlutterLogger.instance.debug(
            "match: target=${TrackingWrapper.wrap(target).startTracking()?.tag} start",
            TrackingOperationMatcher.logTag)
        // The loop also stops once result is set, after lastLine takes the matching i and i is
        // incremented.
        while (i < parentScopeEndLine && result == null) {
            run {
                var j: Int
                var matched: Boolean
                val start: List<String> = parentScopeTable[i]

                // return@run leaves only the run block, so a rejected row still reaches the
                // lastLine update and i++ and is counted as scanned.
                if (super.checkBrotherTakeUp(start, parentTarget, i, global.originEndLine)) {
                    return@run
                }
                if (super.isRowSkipped(start, parentTarget, i, global.originEndLine)) {
                    return@run
                }
                // A row is tried as a start only after it passes both inherited checks, which are
                // given global.originEndLine rather than parentScopeEndLine.
                matched = matchesStart(parentTarget, start, target)
                if (!matched) {
                    return@run
                }
                // A start row without a task id can never be paired, but the outcome scan below
                // still runs to its end.
                val taskId = LogCsvColumns.getContentAttribute(
                    start,
                    TrackingOperationMatcher.taskIdKey
                )

                // The outcome index j starts one past i but reads global.sectionCallTable, so i is
                // used as an index into both tables. This inner scan is bounded by that table's
                // size, not by parentScopeEndLine.
                j = i + 1
                var taskIdRowWithIndex = RowWithSubTableIndex(start, i)
                // The number slot holds a success row and the line slot holds a failure row. Both
                // start with a null row, and at most one of them is filled before inflation.
                var taskIdRowWithNumber = RowWithSubTableNumber(null, i)
                var taskIdRowLine = RowWithSubTableLine(null, i)
                // The outcome search begins right after the start row and ends at the first
                // success or failure row whose task id equals the start's.
                while (j < global.sectionCallTable.size && result == null) {
                    val end = global.sectionCallTable[j]
                    // Success is tested before failure, so a row that satisfies both predicates is
                    // taken as a success.
                    if (matchesSuccess(parentTarget, end, target)) {
                        val end2TaskId = LogCsvColumns.getContentAttribute(
                            end,
                            TrackingOperationMatcher.taskIdKey
                        )
                        // An outcome row with a different or absent task id is passed over and the
                        // scan goes on. For example, with start taskId "a" at i=12, a success row
                        // at 15 with "b" is skipped. A failure row at 17 with "a" then yields the
                        // result, and the method returns (12, operation).
                        if (taskId != null && taskId == end2TaskId) {
                            // The success row is wrapped together with the start index i, not j.
                            taskIdRowWithNumber = RowWithSubTableNumber(end, i)
                            // Setting result ends the inner loop after j++ and then ends the outer
                            // loop. TrackingInflater receives the start row, the success row and a
                            // still-empty failure slot.
                            result = TrackingInflater.inflateOperation(
                                parentTarget,
                                target,
                                taskIdRowWithIndex,
                                taskIdRowWithNumber,
                                taskIdRowLine,
                                true
                            )
                            FlutterLogger.instance.debug("match:${TimeFormatter.formatTimestamp(
                                result?.startTracking?.runtime?.runtimeTs)} " +
                                    "${result?.startTracking?.cnTag}  ${result?.startTracking?.tag}, " +
                                    "take up [${result?.startTracking?.runtime?.runtimeOriginLine}, ${result?.successTracking?.runtime?.runtimeOriginLine}], " +
                                    "isInsert=${result?.startTracking?.runtime?.isInsert}, hashcode=${result.hashCode()}",
                                TrackingOperationMatcher.logTag)
                        }
                    } else if (matchesFailure(parentTarget, end, target)) {
                        val end2TaskId2 = LogCsvColumns.getContentAttribute(
                            end,
                            TrackingOperationMatcher.taskIdKey
                        )
                        if (taskId != null && taskId == end2TaskId2) {
                            // The failure row goes into the line slot, while the number slot keeps
                            // its null row. The inflated operation therefore carries the start row
                            // and a failure outcome.
                            taskIdRowLine = RowWithSubTableLine(end, i)
                            result = TrackingInflater.inflateOperation(
                                parentTarget,
                                target,
                                taskIdRowWithIndex,
                                taskIdRowWithNumber,
                                taskIdRowLine,
                                true
                            )
                            FlutterLogger.instance.debug("match:${TimeFormatter.formatTimestamp(
                                result?.startTracking?.runtime?.runtimeTs)} " +
                                    "${result?.startTracking?.cnTag}  ${result?.startTracking?.tag}, " +
                                    "take up [${result?.startTracking?.runtime?.runtimeOriginLine}, ${result?.successTracking?.runtime?.runtimeOriginLine}], " +
                                    "isInsert=${result?.startTracking?.runtime?.isInsert}, hashcode=${result.hashCode()}",
                                TrackingOperationMatcher.logTag)
                        }
                    }
                    // j advances on every row, whether it matched, was rejected, or had a
                    // different task id.
                    j++
                }
            }
            lastLine = i
            i++
        }
        return Pair(lastLine, result)
    }
}
