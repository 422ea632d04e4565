/*
 * Finds, within a window of log-table rows, the first row that opens a configured switch stage and
 * the row that closes it, and builds a filled-in stage from that span. analyseRange walks the
 * rows, skipping any claimed by child flows or flagged, and tests each candidate opener with
 * matchStartTracking. From the opener it scans forward and closes the stage on one of three
 * events: a timeout, a row that matchContains recognises for one of the stage's contained entries,
 * or, failing both, the window's last row. The predicate methods share one rule: a row matches
 * when its tag column passes isBaMatch and rowContainsProps accepts it.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.base

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger
import analyzer.runtime.SceneRuntimeData
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RuntimeAttrResetter
import analyse.tracking.TimeoutRuntimeRow
import analyse.tracking.TrackingInflater
import app.tracking2.TrackingWrapper

/**
 * Handles TrackingStage targets, using helpers inherited from AnalyseBaseFunction for flag checks,
 * child-occupancy checks and tag/property matching.
 */
class BaseSwitchMatcher : AnalyseBaseFunction(), AnalyseMatcher<TrackingStage> {
    companion object {
        private const val TAG5 = "AnalyseBaseSwitchMatcher"
        /**
         * Log tag attached to every debug message this matcher writes.
         */
        val tag: String get() = TAG5
    }

    /**
     * Returns the index where scanning stopped, paired with the stage found or null. Because the
     * loop breaks at its top once a result exists, that index is the opener row of the match. With
     * no match it is the last row visited (endLine - 1), or startLine when the window is empty.
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int,
    ): Pair<Int, TrackingStage?> {
        var result: TrackingStage? = null
        var currentRow = startLine
        for (i in startLine until endLine) {
            if (result != null) break
            currentRow = i
            val row = parentScopeTable[i]
            // 跳过有子层流程开始的行
            if (isOccupiedByChildren(row, parent, i, global.originEndLine)) continue
            // 标记过的行跳过
            if (isFlagged(row, parent, i, global.originEndLine)) continue

            matchStartTracking(parent, row, target) { startTrackAttr: TrackingAttr ->
                var start = RowWithSubTableIndex(row, i)
                // The end starts with no row, at the opener's index; end.row staying null is what
                // later signals that nothing closed the stage.
                var end = TimeoutRuntimeRow(null, i, false)
                var timeoutValue = 0
                if (target.startTracking?.timeout != null) {
                    // The timeout is scaled by 1000 before being compared with time-column
                    // differences, so a timeout of 5 becomes 5000. A value of zero disables the
                    // timeout branch.
                    timeoutValue = target.startTracking!!.timeout!! * 1000
                }
                // When a timeout is set, this row and every later row must carry a numeric time
                // column, or the non-null assertions or toLong below throw.
                val firstRowTime = LogCsvColumns.getColumnValue(row, LogCsvColumns.timeColumn)?.toLong()
                var nextIndex = i + 1
                // The scan starts right after the opener and stops as soon as a result exists. If
                // the opener is the window's last row, this loop never runs and no stage is
                // produced for it.
                while (nextIndex < endLine && result == null) {
                    val after = nextIndex
                    val afterRow = parentScopeTable[after]
                    val tmpRowTime = LogCsvColumns.getColumnValue(afterRow, LogCsvColumns.timeColumn)?.toLong()
                    // Example: opener at 1000, timeout 5000, a later row at 6500 gives 5500 >
                    // 5000, so the stage closes at that row as timed out, before contained entries
                    // are checked for it.
                    if (timeoutValue > 0 && tmpRowTime!! - firstRowTime!! > timeoutValue) {
                        //超时结束
                        end = TimeoutRuntimeRow(afterRow, after, true)
                        // The sub-table spans from the opener to the closing row inclusive, hence
                        // the +1 on the end index.
                        result = TrackingInflater.inflateStage(
                            parent,
                            target,
                            start,
                            end,
                            parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>,
                            true,
                            false
                        )
                        FlutterLogger.instance.debug("match1（范围内超时）:${TimeFormatter.formatTimestamp(result?.startTracking?.runtime?.runtimeTs)} ${result?.startTracking?.cnTag}  " +
                            "${result?.startTracking?.tag}, take up [${result?.startTracking?.runtime?.runtimeOriginLine}, " +
                            "${result?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${result?.startTracking?.runtime?.isInsert}, hashcode=${result?.hashCode() ?: 0}", tag)
                    } else {
                        //其他后置标签
                        matchContains(parent, afterRow, target) { endTracking: TrackingAttr? ->
                            end = TimeoutRuntimeRow(afterRow, after, false)
                            // The matched copy is written onto the target config itself before
                            // inflating, so the target keeps the last matched end tracking
                            // afterwards.
                            target.endTracking = endTracking
                            result = TrackingInflater.inflateStage(
                                parent,
                                target,
                                start,
                                end,
                                parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!!+1) as MutableList<MutableList<String>>,
                                true,
                                false
                            )
                            FlutterLogger.instance.debug("match2（范围内匹配）:${TimeFormatter.formatTimestamp(result?.startTracking?.runtime?.runtimeTs)} ${result?.startTracking?.cnTag}  " +
                                    "${result?.startTracking?.tag}, take up [${result?.startTracking?.runtime?.runtimeOriginLine}, " +
                                    "${result?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${result?.startTracking?.runtime?.isInsert}, hashcode=${result?.hashCode() ?: 0}", tag)
                        }
                    }

                    nextIndex = after + 1
                    // Reached only on the window's final row when neither the timeout nor a
                    // contained match has set end.row. Matching for this row already ran in the
                    // same iteration, so a real match on the last row takes precedence over this
                    // fallback.
                    if (nextIndex == endLine && end.row == null) {
                        //超过结束标记
                        end = TimeoutRuntimeRow(afterRow, after, false)
                        result = TrackingInflater.inflateStage(
                            parent,
                            target,
                            start,
                            end,
                            parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>,
                            true,
                            false
                        )
                        // The fallback end row did not actually match, so its runtime is reset and
                        // its label gets a suffix marking it as unmatched beyond the flow.
                        RuntimeAttrResetter.resetRuntime(result?.endTracking?.runtime)
                        val unmatchedEnd = result?.endTracking
                        if (unmatchedEnd != null) {
                            unmatchedEnd.cnTag = unmatchedEnd.cnTag + "(超出流程未匹配)"
                        }
                        FlutterLogger.instance.debug("match3（超出流程范围）:${TimeFormatter.formatTimestamp(result?.startTracking?.runtime?.runtimeTs)} ${result?.startTracking?.cnTag}  " +
                                "${result?.startTracking?.tag}, take up [${result?.startTracking?.runtime?.runtimeOriginLine}, " +
                                "${result?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${result?.startTracking?.runtime?.isInsert}, hashcode=${result?.hashCode() ?: 0}", tag)
                    }
                }

                // A timed-out end records an error under the timeout type, using the end
                // tracking's own timeoutRule or a default info-level rule. Nothing is recorded
                // when the errors map is null.
                if (result?.startTracking?.timeout != null && end.isTimeout) {
                    result?.endTracking!!.runtime.errors?.set(
                        TrackingAttrRuntime.type_error_timeout,
                        result!!.endTracking!!.timeoutRule
                            ?: ErrorRule(ErrorRule.info, "流程结束超时"),
                    )
                }
            }
        }
        return Pair(currentRow, result)
    }

    /**
     * Tests one row against the entries in target.contains and reports a hit through the callback;
     * it returns without calling back when contains is null. A nested stage must match on its end
     * tracking, while a state or operation must match on its start tracking. The matched attribute
     * is taken from deepCopyConfig, and that copy, not the entry's own attribute, is relabelled
     * END and given a fresh runtime.
     */
    fun matchContains(
        parent: TrackingStage?,
        afterRow: List<String>,
        target: TrackingStage,
        endTrackingMatch: (TrackingAttr?) -> Unit,
    ) {
        var find = false
        val startStages = target.contains?.toMutableList() ?: return
        for (startStage in startStages) {
            // find is checked only between entries, so the scan stops after the first entry whose
            // visit produced a match.
            if (find) break

            TrackingWrapper.wrap(startStage).acceptVisitor({ stage ->
                matchEndTracking(parent, afterRow, stage) { endTrackAttr ->
                    val endTracking = stage.deepCopyConfig().endTracking
                    endTracking?.tagType = "END"
                    endTracking?.runtime = TrackingAttrRuntime()
                    endTrackingMatch(endTracking)
                    find = true
                }
            }, { state ->
                if (isStateStart(parent, afterRow, state)) {
                    val startTracking = state.deepCopyConfig().startTracking
                    startTracking?.tagType = "END"
                    startTracking?.runtime = TrackingAttrRuntime()
                    endTrackingMatch(startTracking)
                    find = true
                }
            }, { operation ->
                if (isOperationStart(parent, afterRow, operation)) {
                    val startTracking = operation.deepCopyConfig().startTracking
                    startTracking?.tagType = "END"
                    startTracking?.runtime = TrackingAttrRuntime()
                    endTrackingMatch(startTracking)
                    find = true
                }
            })
        }
    }

    /**
     * True when the row's tag matches the operation's start tag and rowContainsProps accepts the
     * row against that start tracking.
     */
    fun isOperationStart(
        parent: TrackingStage?,
        row: List<String>,
        base: TrackingOperation,
    ): Boolean {
        val tagText = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        return isBaMatch(base.startTracking?.tag, tagText) && rowContainsProps(row, base.startTracking)
    }

    /**
     * Calls back with the stage's end tracking when the row's tag and properties match it;
     * matchContains uses this for nested stages.
     */
    fun matchEndTracking(
        parent: TrackingStage?,
        row: List<String>,
        base: TrackingStage,
        endTrackingMatch: (TrackingAttr) -> Unit,
    ) {
        val tagText = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (isBaMatch(base.endTracking?.tag, tagText) && rowContainsProps(row, base.endTracking)) {
            endTrackingMatch(base.endTracking!!)
        }
    }

    /**
     * Same test as matchEndTracking but against the start tracking; analyseRange uses it to pick
     * opener rows.
     */
    fun matchStartTracking(
        parent: TrackingStage?,
        row: List<String>,
        base: TrackingStage,
        startTrackingMatch: (TrackingAttr) -> Unit,
    ) {
        val tagText = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (isBaMatch(base.startTracking?.tag, tagText) && rowContainsProps(row, base.startTracking)) {
            startTrackingMatch(base.startTracking!!)
        }
    }

    /**
     * State counterpart of isOperationStart, used by matchContains for contained states.
     */
    fun isStateStart(
        parent: TrackingStage?,
        row: List<String>,
        base: TrackingState,
    ): Boolean {
        val tagText = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        return isBaMatch(base.startTracking?.tag, tagText) && rowContainsProps(row, base.startTracking)
    }
}
