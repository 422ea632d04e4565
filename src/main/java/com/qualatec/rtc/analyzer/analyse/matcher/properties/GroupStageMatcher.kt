/*
 * Finds the first stage in a range of log rows whose start row and closing row match a configured
 * TrackingStage. analyseRange walks rows from startLine and skips rows that a sibling already took
 * or that the base checker marks as skipped. A row that passes matchStartTracking opens an inner
 * scan. That scan closes the stage on a timeout, on a row that passes matchEndTracking, or at the
 * end of the range. TrackingInflater builds the stage from the rows in between, and a timed-out
 * close also writes a timeout error into the end tracking's runtime errors. The caller gets back
 * the index where scanning stopped and the stage, or null.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.properties

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger
import analyzer.runtime.SceneRuntimeData
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RuntimeAttrResetter
import analyse.tracking.TimeoutRuntimeRow
import analyse.tracking.TrackingInflater

/**
 * checkBrotherTakeUp and isRowSkipped are called through super on the inherited
 * BrotherTakeUpChecker.
 */
class GroupStageMatcher : AnalyseMatcher<TrackingStage>, BrotherTakeUpChecker() {
    companion object {
        val TAG = "AnalyseGroupStageMatcher"
    }

    /**
     * global：全局统计数据，target是用户配置，parent是上层范围，parentScopeTable是上层范围的所有行，startLine/endLine代表当前层范围
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int, TrackingStage?> {
        // 下次循环的起始索引
        var innerStartIndex = startLine
        // This stays null until a stage is inflated. Both loops stop as soon as it is set, so each
        // call returns at most one stage.
        var tmpMatchStage: TrackingStage? = null
        var i = startLine
        // Skipped rows still move innerStartIndex forward. With no match, the returned index is
        // the last row examined, for example endLine - 1.
        while (i < endLine && tmpMatchStage == null) {
            // 跳过不参与匹配的行
            val row = parentScopeTable[i]
            if (super.checkBrotherTakeUp(row, parent, i, global.originEndLine)) {
                innerStartIndex = i
                i++
                continue
            }
            if (super.isRowSkipped(row, parent, i, global.originEndLine)) {
                innerStartIndex = i
                i++
                continue
            }
            // The block runs only if the row passes all three start checks. If the start row is
            // the last row of the range, j begins at endLine and the inner loop never runs, so the
            // outer scan moves on without a stage.
            matchStartTracking(parent,row, target) {
                var startRuntimeRow = RowWithSubTableIndex(row, i)
                var endRuntimeRow = TimeoutRuntimeRow(null, i, false)
                // The configured timeout is multiplied by 1000 before it is compared with
                // differences in the time column, and a null or 0 value disables the check.
                // Example: timeout 5 gives 5000; a start time of 1000 and a row time of 6500
                // differ by 5500, which exceeds it.
                var timeout = (target.startTracking?.timeout ?: 0) * 1000
                val startTs = LogCsvColumns.getColumnValue(row, LogCsvColumns.timeColumn)?.toLong()

                var j = i + 1
                // Every kind of close sets endRuntimeRow.row, which ends this scan. Each row is
                // checked for a timeout first and only then for an end match.
                while (j < endLine && endRuntimeRow.row == null && tmpMatchStage == null) {
                    val innerRow = parentScopeTable[j]
                    val innerTs = LogCsvColumns.getColumnValue(innerRow, LogCsvColumns.timeColumn)?.toLong()
                    // The row that crosses the timeout becomes the end row and is included in the
                    // stage's rows.
                    if (timeout > 0 && (innerTs!! - startTs!! > timeout)) {
                        // 超时 - 闭环
                        endRuntimeRow = TimeoutRuntimeRow(innerRow, j, true)
                        // subList excludes its upper bound, so + 1 keeps the end row inside the
                        // slice.
                        val targetTable = parentScopeTable
                            .subList(startRuntimeRow.runtimeSubTableLine!!, endRuntimeRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        tmpMatchStage = TrackingInflater.inflateStage(parent,
                            target, startRuntimeRow, endRuntimeRow, targetTable, true, endRuntimeRow.isTimeout.not())
                        FlutterLogger.instance.debug("match1（范围内超时）:${TimeFormatter.formatTimestamp(target.startTracking?.runtime?.runtimeTs)} ${tmpMatchStage!!.startTracking?.cnTag}  ${tmpMatchStage!!.startTracking?.tag} take up [${tmpMatchStage!!.startTracking?.runtime?.runtimeSubTableLine}, ${tmpMatchStage!!.endTracking?.runtime?.runtimeSubTableLine}]", TAG)
                        // This skips j++ and the overflow check, and the loop condition then stops
                        // on the end row that was just set.
                        continue
                    }

                    // 结束事件满足tag、attr、parent时闭环
                    matchEndTracking(parent, innerRow, target) {
                        // This is the normal close. Here inflateStage receives true as its last
                        // argument, and false on the timeout and overflow paths.
                        endRuntimeRow = TimeoutRuntimeRow(innerRow, j, false)
                        val targetTable = parentScopeTable
                            .subList(startRuntimeRow.runtimeSubTableLine!!, endRuntimeRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        tmpMatchStage = TrackingInflater.inflateStage(parent,
                            target, startRuntimeRow, endRuntimeRow, targetTable, true, endRuntimeRow.isTimeout.not())
                        FlutterLogger.instance.debug("match2（范围内匹配）:${TimeFormatter.formatTimestamp(target.startTracking?.runtime?.runtimeTs)} ${tmpMatchStage!!.startTracking?.cnTag}  ${tmpMatchStage!!.startTracking?.tag} take up [${tmpMatchStage!!.startTracking?.runtime?.runtimeSubTableLine}, ${tmpMatchStage!!.endTracking?.runtime?.runtimeSubTableLine}]", TAG)
                    }

                    // 以上都不满足，继续
                    j++
                    if (j == endLine && endRuntimeRow.row == null) {
                        // 溢出流程，current为结束，匹配失败
                        endRuntimeRow = TimeoutRuntimeRow(parentScopeTable[j - 1], j - 1, false)
                        // This is reached only when no row closed the stage. The range's last row,
                        // j - 1, becomes the end row.
                        val targetTable = parentScopeTable
                            .subList(startRuntimeRow.runtimeSubTableLine!!, endRuntimeRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        tmpMatchStage = TrackingInflater.inflateStage(parent,
                            target, startRuntimeRow, endRuntimeRow, targetTable, true, false)
                        // 重置结束结果
                        RuntimeAttrResetter.resetRuntime(tmpMatchStage?.endTracking?.runtime)
                        // After the end runtime is reset, the end tag is marked as unmatched
                        // within the range. The timeout error is not added on this path because
                        // isTimeout is false.
                        tmpMatchStage?.endTracking?.cnTag += "(超出流程未匹配)"
                        FlutterLogger.instance.debug("match3（超出流程范围）:${TimeFormatter.formatTimestamp(target.startTracking?.runtime?.runtimeTs)} ${tmpMatchStage!!.startTracking?.cnTag}  ${tmpMatchStage!!.startTracking?.tag} take up [${tmpMatchStage!!.startTracking?.runtime?.runtimeSubTableLine}, ${tmpMatchStage!!.endTracking?.runtime?.runtimeSubTableLine}]", TAG)
                    }
                }

                // 关键字配置了超时时间，且超时
                if (tmpMatchStage?.startTracking?.timeout != null && endRuntimeRow.isTimeout) {
                    // 修改关键字错误属性
                    tmpMatchStage?.endTracking!!.runtime?.errors?.put(TrackingAttrRuntime.type_error_timeout,
                        tmpMatchStage!!.endTracking!!.timeoutRule ?: ErrorRule(
                            ErrorRule.info,
                            "流程结束超时"
                            )
                    )
                }
            }
            // This also runs after a match, so the returned index is the start row of the matched
            // stage, not the row after its end.
            innerStartIndex = i
            i++
        }
        // The first value tells the caller where this call stopped scanning.
        return Pair(innerStartIndex, tmpMatchStage)
    }

    /**
     * The checks run in order: the end tag against the row's tag column, then the end tracking's
     * properties, then the attributes against parent. Any failure returns without calling the
     * callback, which receives base.endTracking.
     */
    fun matchEndTracking(parent: TrackingStage?, row: List<String>, base: TrackingStage, endTrackingMatch : (TrackingAttr) -> Unit) {
        val rowTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (!isBaMatch(base.endTracking?.tag, rowTag)) return
        if (!rowContainsProps(row, base.endTracking)) return
        if (!rowMatchesAttrs(row, parent)) return
        endTrackingMatch.invoke(base.endTracking!!)
    }

    /**
     * This mirrors matchEndTracking for base.startTracking. analyseRange uses the callback only as
     * a trigger and ignores the TrackingAttr passed to it.
     */
    fun matchStartTracking(parent: TrackingStage?, row: List<String>, base: TrackingStage, startTrackingMatch : (TrackingAttr) -> Unit) {
        val rowTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (!isBaMatch(base.startTracking?.tag, rowTag)) return
        if (!rowContainsProps(row, base.startTracking)) return
        if (!rowMatchesAttrs(row, parent)) return
        startTrackingMatch.invoke(base.startTracking!!)
    }
}
