/*
 * Finds the first row in a range of the parent scope table that matches a state's start tracking,
 * and inflates the state from that row. analyseRange walks the rows in order and lets pass any row
 * that a sibling take-up has claimed or that the inherited checks mark as skipped. It then asks
 * matchesState, which tests the tag first, then the row's properties, then the parent's
 * attributes. The returned pair gives the index where scanning stopped together with the inflated
 * state, or null when no row matched.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.properties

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

/**
 * 状态属性匹配器：
 * 按 tag 与属性匹配定位 StartTracking，同样处理兄弟 take-up。
 */
class PropertiesStateMatcher : BrotherTakeUpChecker(),
    AnalyseMatcher<TrackingState> {
    companion object {
        private const val LOG_TAG = "AnalysePropertiesStateMatcher"
    }

    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingState,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int, TrackingState?> {
        // Starts at startLine, so an empty range (startLine >= endLine) returns startLine with a
        // null state.
        var lastSubLineIndex = startLine
        var finalTarget:TrackingState? = null
        for (index in startLine until endLine) {
            // After a match every later row is skipped, so lastSubLineIndex stays on the matched
            // row. With no match it ends on endLine - 1; for example, the range 10 until 20 gives
            // 19.
            if (null != finalTarget) continue
            lastSubLineIndex = index
            val rowWithSubTableIndex = parentScopeTable[index]
            // The take-up check runs before the skip check and before matching, so a row already
            // taken by a sibling is never matched here.
            if (checkBrotherTakeUp(rowWithSubTableIndex, parent, index, global.originEndLine)) continue
            if (isRowSkipped(rowWithSubTableIndex, parent, index, global.originEndLine)) continue
            if (matchesState(parent, rowWithSubTableIndex, target)) {
                finalTarget = TrackingInflater.inflateState(parent,
                    target, RowWithSubTableIndex(rowWithSubTableIndex,index), true)
                FlutterLogger.instance.debug("match: ${TimeFormatter.formatTimestamp(finalTarget?.startTracking?.runtime?.runtimeTs)} ${finalTarget?.startTracking?.cnTag}  ${finalTarget?.startTracking?.tag}, take up [${finalTarget?.startTracking?.runtime?.runtimeOriginLine}, ${finalTarget?.startTracking?.runtime?.runtimeOriginLine}], isInsert=${finalTarget?.startTracking?.runtime?.isInsert}, hashcode=${finalTarget.hashCode()}",
                    LOG_TAG
                )
            }
        }
        return Pair(lastSubLineIndex, finalTarget)
    }

    /**
     * Checks run cheapest first and stop at the first failure. parent may be null and is handed to
     * the attribute check unchanged.
     */
    fun matchesState(parent : TrackingBase?, row: List<String>, base: TrackingState): Boolean {
        // 快速跳过：当前行按 tag 无论如何匹配不上
        val logTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (!isBaMatch(base.startTracking?.tag, logTag)) return false
        // 属性匹配：属性等值
        if (!rowContainsProps(row, base.startTracking)) return false
        if (!rowMatchesAttrs(row, parent)) return false
        return true
    }
}
