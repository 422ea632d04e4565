/*
 * Scans a slice of the parent scope table for the first row that can start a given tracking state.
 * Rows claimed by a sibling or rejected by the inherited skip check are passed over. analyseRange
 * walks rows from startLine up to, but not including, endLine and tests each one with isRowMatch.
 * On the first hit it builds the state through TrackingInflater with the log row marked as
 * occupied. It returns the index of the last row it looked at together with that state, or null
 * when no row matched.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.group

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.TrackingInflater
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger

class AnalyseBaseStateMatcher : GroupFunction(), AnalyseMatcher<TrackingState> {

    companion object {
        const val TAG = "AnalyseBaseStateMatcher"
    }

    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingState,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int, TrackingState?> {
        var result: TrackingState? = null
        // Starting at startLine means an empty range (startLine >= endLine) returns startLine
        // unchanged.
        var index = startLine
        for (i in startLine..<endLine) {
            // A match on the previous row stops the scan here, before index advances, so the
            // returned index is the matched row; e.g. a match at row 7 of 5..<20 returns (7,
            // state).
            if (result != null) {
                break
            }
            // 记录最后一个检查过的行
            index = i
            val row = parentScopeTable[i]
            // Skipped rows still update index, so when nothing matches the returned index is
            // endLine - 1.
            if (occupiesBrotherStage(row, parent, i, global.originEndLine)) continue
            if (super.isSkipRow(row, parent, i, global.originEndLine)) continue
            if (isRowMatch(parent, row, target)) {
                // Keeps the row together with its position in the parent scope table, which the
                // inflater receives as the start point.
                val rowWithSubTableIndex = RowWithSubTableIndex(row, i)
                // 总表行的序列值
                val result0 = TrackingInflater.inflateState(
                    parent = parent,
                    base = target,
                    start = rowWithSubTableIndex,
                    isOccupyLog = true
                )

                FlutterLogger.instance.debug("match: ${TimeFormatter.formatTimestamp(
                        result0?.startTracking?.runtime?.runtimeTs
                    )} ${result0?.startTracking?.cnTag}  ${result0?.startTracking?.tag}, take up [${result0?.startTracking?.runtime?.runtimeOriginLine}, ${result0?.startTracking?.runtime?.runtimeOriginLine}], isInsert=${result0?.startTracking?.runtime?.isInsert}, hashcode=${result0.hashCode()}", TAG)
                // inflateState may yield null; then result stays null and the scan goes on to the
                // next row.
                result = result0
            }
        }
        return Pair(index, result)
    }

    /**
     * 开始标签和行的标签名相同, 开始埋点的自定义属性和当前行最接近, 开始标签的所有父标签都存在于对应层级的父标签分组中
     */
    fun isRowMatch(
        parent: TrackingBase?,
        row: List<String>,
        base: TrackingState,
    ): Boolean {
        // Because of short-circuit evaluation, props and parent attributes are only checked once
        // the tag name matches.
        val tagName = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        return isBaMatch(base.startTracking?.tag, tagName)
                && rowContainsProps(row, base.startTracking)
                && rowMatchesAttrs(row, parent)
    }
}
