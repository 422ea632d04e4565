/*
 * Finds one tracked operation in a slice of parsed log rows: a start row followed by a success or
 * failure row that carries the same task id. analyseRange walks the candidate rows and rejects
 * those that belong to a sibling stage, are marked to skip, or fail the start test. For the first
 * start row it accepts, it scans forward for an outcome row. The three matches predicates apply
 * one shared test to different tracking definitions of the target: tag match, required properties
 * and parent attributes. When a pair is found, TrackingInflater builds the filled
 * TrackingOperation, which is returned with the index where scanning stopped.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.group

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.base.TrackingOperationMatcher
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RowWithSubTableLine
import analyse.tracking.RowWithSubTableNumber
import analyse.tracking.TrackingInflater
import app.tracking2.TrackingWrapper
import analyzer.runtime.SceneRuntimeData
import log3.FlutterLogger

class GroupOperationMatcher : GroupFunction(), AnalyseMatcher<TrackingOperation> {
    companion object {
        const val TAG = "AnalyseGroupOperationMatcher"
        const val TASK_ID_KEY = "taskId"
    }

    /**
     * A row is a start row only when its tag column matches the start tracking's tag, it carries
     * the start tracking's properties, and it fits the parent's attributes; a null startTracking
     * reaches these checks as null.
     */
    fun matchesStart(
        parent: TrackingBase?,
        row: List<String>,
        trackBase: TrackingOperation,
    ): Boolean {
        val rowTag = LogCsvColumns.getColumnValue(
            row,
            LogCsvColumns.tagColumn,
        )

        return isBaMatch(trackBase.startTracking?.tag, rowTag)
                && rowContainsProps(row, trackBase.startTracking)
                && rowMatchesAttrs(row, parent)
    }

    /**
     * Same three-part test as matchesStart, applied to the success tracking definition.
     */
    fun matchesSuccess(
        parent: TrackingBase?,
        row: List<String>,
        trackBase: TrackingOperation,
    ): Boolean {
        val rowTag = LogCsvColumns.getColumnValue(
            row,
            LogCsvColumns.tagColumn,
        )

        return isBaMatch(trackBase.successTracking?.tag, rowTag)
                && rowContainsProps(row, trackBase.successTracking)
                && rowMatchesAttrs(row, parent)
    }

    /**
     * Same three-part test as matchesStart, applied to the failure tracking definition.
     */
    fun matchesFailure(
        parent: TrackingBase?,
        row: List<String>,
        trackBase: TrackingOperation,
    ): Boolean {
        val rowTag = LogCsvColumns.getColumnValue(
            row,
            LogCsvColumns.tagColumn,
        )

        return isBaMatch(trackBase.failTracking?.tag, rowTag)
                && rowContainsProps(row, trackBase.failTracking)
                && rowMatchesAttrs(row, parent)
    }

    /**
     * Returns the last examined index of parentScopeTable paired with the inflated operation, or
     * with null when no start row in [startLine, endLine) found a pairing outcome. For example,
     * startLine 3 with endLine 3 never enters the loop and returns 3 to null; with no match in
     * rows 3..7 and endLine 8 it returns 7 to null.
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingOperation,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int,
    ): Pair<Int, TrackingOperation?> {
        var nta: TrackingOperation? = null
        // last row index that was examined, reported back to the caller
        var lastIndex = startLine
        var index = startLine

        FlutterLogger.instance.debug(
            "match: target=${TrackingWrapper.wrap(target).startTracking()?.tag} start",
            TrackingOperationMatcher.logTag
        )

        // The loop ends at the first start row whose outcome pairs, because the inner scan assigns
        // this same nta.
        while (index < endLine && nta == null) {

            val row = parentScopeTable[index]
            // didMatch is true when the row must be rejected: it belongs to a sibling stage, is a
            // skip row, or fails the start test; the checks run in that order and stop at the
            // first true one.
            val didMatch = super.occupiesBrotherStage(
                row,
                parent,
                index,
                global.originEndLine,
            )
                    || super.isSkipRow(
                row,
                parent,
                index,
                global.originEndLine,
            )
                    || !matchesStart(
                parent,
                row,
                target,
            )
            if (!didMatch) {
                // Without a task id on the start row, no outcome row can pair with it, so the scan
                // moves on to the next candidate.
                val taskId = LogCsvColumns.getContentAttribute(row, TrackingOperationMatcher.taskIdKey)
                val startRow = RowWithSubTableIndex(row, index)
                // Both outcome rows start with no row; whichever one is not found reaches
                // inflateOperation holding null.
                var successRow = RowWithSubTableNumber(null, index)
                var failureRow = RowWithSubTableLine(null, index)

                nta = run {
                    /**
                     * 根据 taskId 分离出 task 的成功和失败
                     */

                    var i2 = index + 1
                    // The pairing scan reads sectionCallTable, not parentScopeTable, from the row
                    // after the start up to the last row.
                    val rowsCount = global.sectionCallTable.size
                    var rowItemList: List<String>
                    val rows = global.sectionCallTable
                    // Runs to the end of sectionCallTable, not to endLine, so an outcome row may
                    // lie past the range being analysed.
                    while (i2 < rowsCount && nta == null) {
                        rowItemList = rows[i2]
                        when {
                            // Success is tested first: a row that passes the success test but has
                            // another task id is not tried against the failure test, and the scan
                            // moves on.
                            matchesSuccess(
                                parent,
                                rowItemList,
                                target,
                            ) -> {

                                val taskIdSuccess =
                                    LogCsvColumns.getContentAttribute(rowItemList, TrackingOperationMatcher.taskIdKey)
                                // Rows with the right tag but a different task id belong to
                                // another task and are passed over.
                                if (taskId != null && taskId == taskIdSuccess) {
                                    successRow = RowWithSubTableNumber(rowItemList, index)
                                    nta = TrackingInflater.inflateOperation(
                                        parent,
                                        target,
                                        startRow,
                                        successRow,
                                        failureRow,
                                        true,
                                    )
                                    FlutterLogger.instance.debug(
                                        "match:${TimeFormatter.formatTimestamp(nta?.startTracking?.runtime?.runtimeTs)} ${nta?.startTracking?.cnTag}  ${nta?.startTracking?.tag}, take up [${nta?.startTracking?.runtime?.runtimeOriginLine}, ${nta?.successTracking?.runtime?.runtimeOriginLine}], isInsert=${nta?.startTracking?.runtime?.isInsert}, hashcode=${nta.hashCode()}",
                                        TrackingOperationMatcher.logTag
                                    )
                                }

                            }

                            matchesFailure(
                                parent,
                                rowItemList,
                                target,
                            ) -> {

                                val taskIdFailure =
                                    LogCsvColumns.getContentAttribute(rowItemList, TrackingOperationMatcher.taskIdKey)
                                if (taskId != null && taskId == taskIdFailure) {
                                    failureRow = RowWithSubTableLine(rowItemList, index)
                                    // On failure, successRow still holds no row, so the operation
                                    // is inflated from the start and failure rows only.
                                    nta = TrackingInflater.inflateOperation(
                                        parent,
                                        target,
                                        startRow,
                                        successRow,
                                        failureRow,
                                        true,
                                    )
                                    FlutterLogger.instance.debug(
                                        "match:${TimeFormatter.formatTimestamp(nta?.startTracking?.runtime?.runtimeTs)} ${nta?.startTracking?.cnTag}  ${nta?.startTracking?.tag}, take up [${nta?.startTracking?.runtime?.runtimeOriginLine}, ${nta?.successTracking?.runtime?.runtimeOriginLine}], isInsert=${nta?.startTracking?.runtime?.isInsert}, hashcode=${nta.hashCode()}",
                                        TrackingOperationMatcher.logTag
                                    )
                                }

                            }
                        }
                        i2++
                    }

                    // Null here means no outcome paired with this start, so the outer loop tries
                    // the next row.
                    nta
                }
            }
            // Recorded before the increment, so after a match the returned index is the start row
            // itself, not the row after it.
            lastIndex = index
            index++
        }
        return lastIndex to nta
    }
}
