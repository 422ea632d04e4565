/*
 * Searches a slice of a parsed log table for one occurrence of a tracking stage by pairing a start
 * row with a later end row. analyseRange walks the rows and hands each one to matchStart. When a
 * start matches, it scans forward for an end, which can come from matchEnd, from an elapsed time
 * limit or from the range boundary. It then builds the stage with TrackingInflater. Rows that the
 * group base class reports as held by a sibling stage, or as skippable, are passed over, and each
 * outcome is logged under the companion tag.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.group

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RuntimeAttrResetter
import analyse.tracking.TimeoutRuntimeRow
import analyse.tracking.TrackingInflater
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger

/**
 * 局部匹配,寻找匹配局部的流程
 */
class  AnalyseGroupStageMatcher : GroupFunction(), AnalyseMatcher<TrackingStage> {
    /**
     * Returns the row the outer scan stopped on, together with the built stage, or null when no
     * start row led to a stage. Example: for range 5..<10 with a start at 6 and an end at 8, it
     * returns 6, because the next pass breaks before line is updated. With no start match at all,
     * it returns 9.
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int,TrackingStage?> {
        var targetStage:TrackingStage? = null
        var line = startLine
        for (row in startLine..<endLine) {
            // Only the first stage found is kept, and since this check runs before line is
            // reassigned, line keeps that stage's start row.
            if (targetStage != null) break
            line = row
            val currentRows = parentScopeTable[row]
            if (super.occupiesBrotherStage(currentRows,parent,row,global.originEndLine)) continue
            if (super.isSkipRow(currentRows,parent,row,global.originEndLine)) continue
            matchStart(parent,currentRows,target) {
                var tempStartTracking = RowWithSubTableIndex(currentRows, row)
                var tempEndTracking = TimeoutRuntimeRow(null, row, isTimeout = false)
                // The start attr's timeout is multiplied by 1000 before being compared with
                // differences in the time column, and zero turns the limit off.
                val timeout = if (target.startTracking?.timeout!= null) target.startTracking!!.timeout!!.times(1000) else 0
                val startTs = LogCsvColumns.getColumnValue(currentRows, LogCsvColumns.timeColumn)?.toLong()
                // The end search begins after the start row, so a start on the last row of the
                // range yields no stage and the outer scan moves on.
                for (index in row + 1..<endLine) {
                    if (tempEndTracking.row != null) break
                    if (targetStage != null) break
                    val rows2 = parentScopeTable[index]
                    val currentEndTs = LogCsvColumns.getColumnValue(rows2, LogCsvColumns.timeColumn)?.toLong()
                    // This is checked before matchEnd, so a row past the limit counts as a timeout
                    // even if it would also match the end. Example: timeout 3 gives 3000, and a
                    // start at 1000 with a row at 4500 differs by 3500, which closes the stage at
                    // that row. Both rows need a time value here.
                    if (timeout >0 && (currentEndTs!!-startTs!!)>timeout){
                        tempEndTracking = TimeoutRuntimeRow(rows2, index, true)
                        // subList excludes its upper bound, so adding one keeps the end row inside
                        // the matched slice.
                        val matchList = parentScopeTable.subList(tempStartTracking.runtimeSubTableLine!!, tempEndTracking.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        // isTimeout.not() is false on this path, so the stage is built as not
                        // ended normally.
                        targetStage = TrackingInflater.inflateStage(parent, target, tempStartTracking, tempEndTracking, matchList, true, tempEndTracking.isTimeout.not())
                        FlutterLogger.instance.debug("match1（范围内超时）:${TimeFormatter.formatTimestamp(target.startTracking?.runtime?.runtimeTs)} ${targetStage!!.startTracking?.cnTag}  ${targetStage!!.startTracking?.tag} take up [${targetStage!!.startTracking?.runtime?.runtimeSubTableLine}, ${targetStage!!.endTracking?.runtime?.runtimeSubTableLine}]", tag)
                    }else{
                        // This runs only while no limit has been hit, and a matching row sets
                        // tempEndTracking.row, which stops the inner loop on its next pass.
                        matchEnd(parent, rows2, target) {
                            tempEndTracking = TimeoutRuntimeRow(rows2, index, isTimeout = false)
                            val matchList =
                                parentScopeTable.subList(tempStartTracking.runtimeSubTableLine!!, tempEndTracking.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                            targetStage = TrackingInflater.inflateStage(
                                parent, target, tempStartTracking, tempEndTracking, matchList,
                                true, tempEndTracking.isTimeout.not()
                            )
                            FlutterLogger.instance.debug("match2（范围内匹配）:${TimeFormatter.formatTimestamp(target.startTracking?.runtime?.runtimeTs)} ${targetStage!!.startTracking?.cnTag}  ${targetStage!!.startTracking?.tag} take up [${targetStage!!.startTracking?.runtime?.runtimeSubTableLine}, ${targetStage!!.endTracking?.runtime?.runtimeSubTableLine}]", tag)
                        }
                    }
                    // This is reached on the range's last row only when neither an end row nor a
                    // timeout was found. The stage is closed there, its end runtime is reset and
                    // its end label is marked as unmatched.
                    if (index == endLine -1 && tempEndTracking.row == null){
                        tempEndTracking = TimeoutRuntimeRow(rows2, index, false)
                        val matchList = parentScopeTable.subList(tempStartTracking.runtimeSubTableLine!!, tempEndTracking.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        targetStage = TrackingInflater.inflateStage(parent, target, tempStartTracking, tempEndTracking, matchList, true, false)
                        RuntimeAttrResetter.resetRuntime(targetStage?.endTracking?.runtime)
                        targetStage?.endTracking?.cnTag += "(超出流程未匹配)"
                        FlutterLogger.instance.debug("match3（超出流程范围）:${
                            TimeFormatter.formatTimestamp(
                                target.startTracking?.runtime?.runtimeTs
                            )
                        } ${targetStage!!.startTracking?.cnTag}  ${targetStage!!.startTracking?.tag} take up [${

                            targetStage!!.startTracking?.runtime?.runtimeSubTableLine
                        }, ${targetStage!!.endTracking?.runtime?.runtimeSubTableLine}]", tag)
                    }
                }
                // A timeout error is added to the end runtime only for stages that timed out and
                // whose start attr has a timeout. It uses the end attr's timeoutRule, or a default
                // info rule when that is absent.
                if (targetStage != null && targetStage?.startTracking!!.timeout != null && tempEndTracking.isTimeout) targetStage?.endTracking!!.runtime?.errors?.put(
                    TrackingAttrRuntime.type_error_timeout,
                    (targetStage!!.endTracking!!.timeoutRule?: ErrorRule(ErrorRule.info,"流程结束超时"))
                )
            }
        }
        return Pair(line, targetStage)
    }

    /**
     * The callback is invoked with the end attr only when the row's tag passes isBaMatch, the row
     * contains the end attr's properties and the row matches the parent's attributes; otherwise
     * nothing happens.
     */
    fun matchEnd(parent: TrackingStage?,row: List<String>, base:TrackingStage, endTrackingMatch: (TrackingAttr) -> Unit) {
        if (isBaMatch(base.endTracking?.tag, LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn))) {
            if (rowContainsProps(row, base.endTracking)) {
                if (rowMatchesAttrs(row, parent)) {
                    endTrackingMatch(base.endTracking!!)
                }
            }
        }
    }

    /**
     * Applies the same three checks as matchEnd, but to the start attr.
     */
    fun matchStart(parent: TrackingStage?, row: List<String>, base:TrackingStage, startTrackingMatch: (TrackingAttr) -> Unit) {
        if (isBaMatch(base.startTracking?.tag, LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn))) {
            if (rowContainsProps(row, base.startTracking)) {
                if (rowMatchesAttrs(row, parent)) {
                    startTrackingMatch(base.startTracking!!)
                }
            }
        }
    }
    companion object {
        private val TAG = "AnalyseGroupStageMatcher"
        /**
         * This is the log tag for all three debug messages in analyseRange.
         */
        val tag : String
            get() = TAG
    }
}
