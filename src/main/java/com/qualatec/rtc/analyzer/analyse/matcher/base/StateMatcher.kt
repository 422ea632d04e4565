/*
 * Scans a slice of a parent scope's log table for the first row that can start a given
 * TrackingState, and builds that state from it. analyseRange walks the rows in order and passes
 * over rows that the inherited checks report as held by children or already flagged. It asks
 * matchesRow whether each remaining row's tag and properties fit. The first hit is inflated into a
 * state, and the scan stops there.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.base

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger
import analyzer.runtime.SceneRuntimeData
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.TrackingInflater

class StateMatcher(): AnalyseBaseFunction(), AnalyseMatcher<TrackingState> {

    companion object {
        const val TAG4 = "AnalyseBaseStateMatcher"
    }

    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingState,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int,
    ): Pair<Int, TrackingState?> {
        // Returned as the position where the scan stopped: the matched row's index, endLine - 1
        // when nothing matches, or startLine when the range is empty.
        var lastLine = startLine
        var state: TrackingState? = null;
        // endLine is exclusive. The break sits at the top of the loop, so the matching row's index
        // stays in lastLine; e.g. startLine=3, endLine=10 with a match at 5 returns (5, state).
        for (i in startLine..<endLine) {
            if (state != null) {
                break
            }
            val row = parentScopeTable[i]

            // Rows held by children or already flagged are never matched, but they still advance
            // lastLine, so they count towards the returned position.
            if (super.isOccupiedByChildren(row, parent, i, global.originEndLine)) {
                lastLine = i;
                continue;
            }
            //log信息占用检查, 该log信息已被分发匹配其他trackBase/scope
            if (super.isFlagged(row, parent, i, global.originEndLine)) {
                lastLine = i;
                continue;
            }
            if (matchesRow(parent, row, target)) {
                val csvRowWithIndex = RowWithSubTableIndex(row, i);
                state = TrackingInflater.inflateState(parent, target, csvRowWithIndex, true);
                FlutterLogger.instance.debug(
                    "match: ${
                        TimeFormatter.formatTimestamp(state?.startTracking?.runtime?.runtimeTs)} ${state?.startTracking?.cnTag}  ${
                        state?.startTracking?.tag}, take up [${state?.startTracking?.runtime?.runtimeOriginLine}, ${
                        state?.startTracking?.runtime?.runtimeOriginLine}]," +
                            " isInsert=${state?.startTracking?.runtime?.isInsert}, hashcode=${state.hashCode()}", TAG4
                )
            }
            lastLine = i
        }
        return Pair(lastLine, state)
    }

    /**
     * A row matches only when its tag column passes isBaMatch against the state's start tag and
     * the row also holds the start tracking's properties; either failure returns false.
     */
    fun matchesRow(parent: TrackingBase?, row: List<String>,  base: TrackingState): Boolean {
        val tag = row.let {
            LogCsvColumns.getColumnValue(
                it,
                LogCsvColumns.tagColumn
            )
        };
        val trackingTag = tag ?: null
        if (!(isBaMatch(base.startTracking?.tag, trackingTag))) {
            return false;
        }
        // 3. 匹配属性（可选）
        if (!(rowContainsProps(row, base.startTracking))) {
            return false;
        }
        return true
    }
}
