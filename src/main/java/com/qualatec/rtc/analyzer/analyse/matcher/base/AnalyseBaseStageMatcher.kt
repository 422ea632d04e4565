/*
 * Finds the first occurrence of a configured stage inside a row range of a parsed log table and
 * builds its runtime form. analyseRange walks the rows forward and skips any row that the
 * inherited helpers report as occupied by children or flagged. When a row matches the start
 * tracking's tag and properties, it scans later rows for whichever comes first: the configured
 * timeout running out, a row that matches the end tracking, or the last row of the range. Each
 * outcome slices the rows from start to end inclusive, hands them to TrackingInflater.inflateStage
 * and logs the span. The first stage built ends the whole scan.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.base

import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RuntimeAttrResetter
import analyse.tracking.TimeoutRuntimeRow
import analyse.tracking.TrackingInflater
import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger

/**
 * The occupancy, flag, tag and property checks used here are inherited from AnalyseBaseFunction.
 */
internal class AnalyseBaseStageMatcher : AnalyseBaseFunction(), AnalyseMatcher<TrackingStage> {
    companion object {
        /**
         * Passed as the tag on every debug log line written by this class.
         */
        val TAG = "AnalyseBaseStageMatcher"
    }

    /**
     * Returns the row index at which the outer loop stopped, paired with the stage it built, or
     * null if no stage was found in [startLine, endLine).
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int,
    ):Pair<Int,TrackingStage?> {
        var rowIndex:Int = startLine
        // 返回最后一次处理的行号
        var lastRowIndex: Int = startLine
        // Stays null until one of the three end cases inflates a stage, and both loops test it to
        // stop.
        var matchTarget: TrackingStage? = null
        while (rowIndex < endLine && matchTarget == null) {
            val row = parentScopeTable[rowIndex]

            // Occupancy and flag checks receive global.originEndLine rather than this call's
            // endLine.
            if (!isOccupiedByChildren(row, parent, rowIndex, global.originEndLine)) {
                if (!isFlagged(row, parent, rowIndex, global.originEndLine)) {
                    // The block runs only when this row matches the start tracking, and it
                    // receives that tracking attribute.
                    matchStartTracking(parent, row, target) { startTrackAttr ->
                        var startRuntimeRow = RowWithSubTableIndex(row, rowIndex)
                        // This starts with a null row, which means no end has been found yet. The
                        // inner loop keeps going while it stays null.
                        var endRuntimeRow = TimeoutRuntimeRow(null, rowIndex, false)
                        // The configured timeout is multiplied by 1000 before it is compared with
                        // time-column differences. A missing or zero timeout gives 0, which turns
                        // off the timeout branch.
                        val timeout = target.startTracking?.timeout?.times(1000) ?: 0
                        val startTime = LogCsvColumns.getColumnValue(
                            row,
                            LogCsvColumns.timeColumn
                        )?.toLong()
                        // The search for the end begins one row after the start. If the start is
                        // the last row of the range, this loop never runs and no stage is built
                        // from it.
                        var index = rowIndex + 1
                        while (index < endLine && endRuntimeRow.row == null && matchTarget == null) {
                            val end = parentScopeTable[index]
                            val endTime = LogCsvColumns.getColumnValue(
                                end,
                                LogCsvColumns.timeColumn
                            )?.toLong()
                            // For example, timeout 5 gives 5000. A start time of 1000 and a row
                            // time of 6500 differ by 5500, so this row ends the stage as timed
                            // out. When the timeout is positive, both rows must have a numeric
                            // time column, otherwise `!!` or toLong throws.
                            if (timeout > 0 && ((endTime!! - startTime!!) > timeout)) {
                                endRuntimeRow = TimeoutRuntimeRow(end, index, true)
                                // The slice runs from the start row to the end row inclusive. For
                                // example, start 3 and end 7 give subList(3, 8), which holds five
                                // rows.
                                val subScopeTable = parentScopeTable.subList(
                                    startRuntimeRow.runtimeSubTableLine!!,
                                    endRuntimeRow.runtimeSubTableLine!! + 1
                                ) as MutableList<MutableList<String>>
                                // The final argument is false here because endRuntimeRow was just
                                // marked as timed out.
                                matchTarget = TrackingInflater.inflateStage(
                                    parent,
                                    target,
                                    startRuntimeRow,
                                    endRuntimeRow,
                                    subScopeTable,
                                    true,
                                    !endRuntimeRow.isTimeout
                                )
                                FlutterLogger.instance.debug(
                                    "match1（范围内超时）:${
                                        TimeFormatter.formatTimestamp(
                                            target.startTracking?.runtime?.runtimeTs
                                        )
                                    } ${matchTarget!!.startTracking?.cnTag}  ${matchTarget!!.startTracking?.tag} take up [${matchTarget!!.startTracking?.runtime?.runtimeSubTableLine}, ${matchTarget!!.endTracking?.runtime?.runtimeSubTableLine}]",
                                    TAG
                                )
                            } else {
                                // The end match is tried only when the row has not timed out, so
                                // at a given row the timeout takes priority over the end tag.
                                matchEndTracking(parent, end, target) { endTrackAttr ->
                                    endRuntimeRow = TimeoutRuntimeRow(end, index, false)
                                    val subScopeTable = parentScopeTable.subList(
                                        startRuntimeRow.runtimeSubTableLine!!,
                                        endRuntimeRow.runtimeSubTableLine!! + 1
                                    ) as MutableList<MutableList<String>>
                                    matchTarget = TrackingInflater.inflateStage(
                                        parent,
                                        target,
                                        startRuntimeRow,
                                        endRuntimeRow,
                                        subScopeTable,
                                        true,
                                        !endRuntimeRow.isTimeout
                                    )
                                    FlutterLogger.instance.debug(
                                        "match2（范围内匹配）:${
                                            TimeFormatter.formatTimestamp(
                                                target.startTracking?.runtime?.runtimeTs
                                            )
                                        } ${matchTarget!!.startTracking?.cnTag}  ${matchTarget!!.startTracking?.tag} take up [${matchTarget!!.startTracking?.runtime?.runtimeSubTableLine}, ${matchTarget!!.endTracking?.runtime?.runtimeSubTableLine}]",
                                        TAG
                                    )
                                }
                            }
                            // This fires only on the range's last row, and only when neither the
                            // timeout nor the end match has set an end row. The stage is then
                            // closed at that row.
                            if (index + 1 == endLine && endRuntimeRow.row == null) {
                                endRuntimeRow = TimeoutRuntimeRow(end, index, false)
                                val subScopeTable = parentScopeTable.subList(
                                    startRuntimeRow.runtimeSubTableLine!!,
                                    endRuntimeRow.runtimeSubTableLine!! + 1
                                ) as MutableList<MutableList<String>>
                                // The final argument is false in this case. Afterwards the end's
                                // runtime is reset and its cnTag gets a marker suffix, so the
                                // stage shows as unmatched at its end.
                                matchTarget = TrackingInflater.inflateStage(
                                    parent,
                                    target,
                                    startRuntimeRow,
                                    endRuntimeRow,
                                    subScopeTable,
                                    true,
                                    false
                                )
                                RuntimeAttrResetter.resetRuntime(matchTarget?.endTracking?.runtime)
                                matchTarget?.endTracking?.cnTag += "(超出流程未匹配)"
                                FlutterLogger.instance.debug(
                                    "match3（超出流程范围）:${
                                        TimeFormatter.formatTimestamp(
                                            target.startTracking?.runtime?.runtimeTs
                                        )
                                    } ${matchTarget!!.startTracking?.cnTag}  ${matchTarget!!.startTracking?.tag} take up [${matchTarget!!.startTracking?.runtime?.runtimeSubTableLine}, ${matchTarget!!.endTracking?.runtime?.runtimeSubTableLine}]",
                                    TAG
                                )
                            }
                            index++
                        }

                        // 流程完整的情况下，处理超时状态
                        if (matchTarget?.startTracking?.timeout != null && endRuntimeRow.isTimeout) {
                            // The error is stored under the timeout error type. It uses the end
                            // tracking's timeoutRule, or an info-level default rule if none is
                            // set.
                            matchTarget?.endTracking!!.runtime?.errors?.set(
                                TrackingAttrRuntime.type_error_timeout,
                                matchTarget!!.endTracking!!.timeoutRule
                                    ?: ErrorRule(ErrorRule.info, "流程结束超时")
                            )
                        }
                    }
                }

            }

            // When a match occurs, the outer loop exits right after this, so the returned index is
            // the start row of the stage and not its end row. Without a match it ends at endLine -
            // 1.
            lastRowIndex = rowIndex
            rowIndex++
        }
        return Pair(lastRowIndex,matchTarget)
    }

    /*
        检查节点的结束
     */
    fun matchEndTracking(parent: TrackingStage?, row: List<String>,base: TrackingStage, endTrackingMatch: (TrackingAttr) -> Unit) {
        // 匹配终点
        val endTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        // The callback runs only when both the tag check and the property check pass on this row.
        if (isBaMatch(base.endTracking?.tag, endTag) && rowContainsProps(row, base.endTracking)) {
            endTrackingMatch(base.endTracking!!)
        }
    }

    /*
        起点匹配
     */
    fun matchStartTracking(parent: TrackingStage?, row: List<String>,base: TrackingStage, startTrackingMatch: (TrackingAttr) -> Unit) {
        // 匹配起点
        val startTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        // This mirrors the end check but uses startTracking, and it is the gate for starting each
        // stage search in analyseRange.
        if (isBaMatch(base.startTracking?.tag, startTag) && rowContainsProps(row, base.startTracking)) {
            startTrackingMatch(base.startTracking!!)
        }
    }

}
