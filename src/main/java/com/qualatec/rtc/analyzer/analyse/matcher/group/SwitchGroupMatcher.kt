/*
 * Finds a switch group stage in a table of log rows: a row matching the target's start tracking
 * opens the stage, and the first later row matching any entry of its contains list closes it.
 * analyseRange drives the scan, using matchStartTracking for the opening row and
 * matchContainedTracking for the closing one. matchContainedTracking checks each contained stage,
 * state or operation through matchEndTracking, matchesStartState or matchesStartOperation. A stage
 * can also close when a configured timeout is exceeded or when the range runs out, and each case
 * builds the stage through TrackingInflater.inflateStage. A matched end is written into
 * target.endTracking, so the target passed in is changed.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.group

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
 * switch分组匹配：匹配到start后，在范围内查找contains中的结束节点
 */
class SwitchGroupMatcher : GroupFunction(), AnalyseMatcher<TrackingStage> {

    /**
     * Returns the start row's line with the built stage, or, with no match, the last scanned line
     * and null. If startLine is not below endLine, it returns startLine and null. Rows claimed by
     * a sibling stage or flagged as skip are passed over. If the start row is the last row of the
     * range, the inner scan has no rows, nothing is built and the outer scan moves on.
     */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage,
        parentScopeTable: List<List<String>>,
        startLine: Int, endLine: Int
    ): Pair<Int, TrackingStage?> {
        var matchResult: TrackingStage? = null
        var curLine = startLine
        for (line in startLine until endLine) {
            // Once a stage is built, the loop stops before curLine moves, so curLine keeps the
            // start row's index.
            if (matchResult != null) break
            curLine = line
            val row = parentScopeTable[line]

            if (occupiesBrotherStage(row, parent, line, global.originEndLine)) {
                continue
            }
            if (isSkipRow(row, parent, line, global.originEndLine)) continue

            //结束标志尚未收集到，拿着start 继续数据采集，看是否有end
            matchStartTracking(parent, row, target) {
                // Keeps the start row with its index in parentScopeTable, and that index opens
                // every subList handed to inflateStage.
                val startRow = RowWithSubTableIndex(row, line)  //行数据暂存
                // A null row here means no end has been found yet, and the fallback on the last
                // row relies on that.
                var endRow = TimeoutRuntimeRow(null, line, false)
                val timeout = target.startTracking?.timeout
                var timeoutMills = 0
                // The timeout is taken as seconds, so a timeout of 5 gives 5000 ms. A null or zero
                // timeout leaves 0, which turns the timeout check off.
                if (timeout != null) {
                    timeoutMills = (timeout // 转换为毫秒
                            * 1000)
                }
                val startTimeMills =
                    LogCsvColumns.getColumnValue(row, LogCsvColumns.timeColumn)?.toLong()
                for (l in line + 1 until endLine) {
                    if (matchResult != null) break
                    val endRowMaybe = parentScopeTable[l]
                    val endTagTimeMills =
                        LogCsvColumns.getColumnValue(endRowMaybe, LogCsvColumns.timeColumn)?.toLong()
                    // The !! assertions are reached only when timeoutMills is positive, so with a
                    // timeout set, both rows need a time value. Example: a start at 1000 ms with a
                    // timeout of 5000 ms and a row at 6500 ms gives 5500 > 5000. The stage then
                    // closes as timed out on that row, before any end check runs on it.
                    if ((timeoutMills > 0) // timeout有效
                        && endTagTimeMills!! - startTimeMills!! > timeoutMills // 超时
                    ) {
                        // 超时收集停止
                        endRow = TimeoutRuntimeRow(endRowMaybe, l, true)
                        // Takes the rows from the start row to the closing row inclusive, so with
                        // a start at 3 and an end at 7, subList(3, 8) holds rows 3 to 7.
                        val lines = parentScopeTable.subList(startRow.runtimeSubTableLine!!, endRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        matchResult = TrackingInflater.inflateStage(
                            parent,
                            target,
                            startRow,
                            endRow,
                            lines,
                            true,
                            false
                        )
                        FlutterLogger.instance.debug(
                            "match1（范围内超时）:${TimeFormatter.formatTimestamp(matchResult?.startTracking?.runtime?.runtimeTs)} ${matchResult?.startTracking?.cnTag}  ${matchResult?.startTracking?.tag}, take up [${matchResult?.startTracking?.runtime?.runtimeOriginLine}, ${matchResult?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${matchResult?.startTracking?.runtime?.isInsert}, hashcode=${matchResult?.hashCode() ?: 0}",
                            tag
                        )
                    } else {
                        // Runs only when the timeout did not fire, and the first contained entry
                        // matching this row becomes the end.
                        matchContainedTracking(parent, endRowMaybe, target) {
                            // 找到对应的end项
                            endRow = TimeoutRuntimeRow(endRowMaybe, l, false)
                            // Set before target is passed to inflateStage, so the caller's target
                            // object is changed.
                            target.endTracking = it
                            val lines = parentScopeTable.subList(startRow.runtimeSubTableLine!!, endRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                            matchResult = TrackingInflater.inflateStage(
                                parent,
                                target,
                                startRow,
                                endRow,
                                lines,
                                true,
                                false
                            )
                            FlutterLogger.instance.debug(
                                "match2（范围内匹配）:${TimeFormatter.formatTimestamp(matchResult?.startTracking?.runtime?.runtimeTs)} ${matchResult?.startTracking?.cnTag}  ${matchResult?.startTracking?.tag}, take up [${matchResult?.startTracking?.runtime?.runtimeOriginLine}, ${matchResult?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${matchResult?.startTracking?.runtime?.isInsert}, hashcode=${matchResult?.hashCode() ?: 0}",
                                tag
                            )
                        }
                    }
                    // 遍历完最后一个节点了，未找到end 项，接下来的lines要走默认end项逻辑
                    if (l + 1 == endLine && endRow.row == null) {
                        // Reached on the last row of the range only when neither a timeout nor an
                        // end has matched, and the stage then closes on that row.
                        endRow = TimeoutRuntimeRow(endRowMaybe, l, false)
                        val lines = parentScopeTable.subList(startRow.runtimeSubTableLine!!, endRow.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        matchResult = TrackingInflater.inflateStage(
                            parent,
                            target,
                            startRow,
                            endRow,
                            lines,
                            true,
                            false
                        )
                        // The last row matched no end, so the end runtime is reset and cnTag gets
                        // a suffix marking it as past the flow and unmatched.
                        RuntimeAttrResetter.resetRuntime(
                            matchResult?.endTracking?.runtime
                        )
                        matchResult?.endTracking?.apply {
                            cnTag += ("(超出流程未匹配)")
                        }
                        FlutterLogger.instance.debug(
                            "match3（超出流程范围）:${TimeFormatter.formatTimestamp(matchResult?.startTracking?.runtime?.runtimeTs)} ${matchResult?.startTracking?.cnTag}  ${matchResult?.startTracking?.tag}, take up [${matchResult?.startTracking?.runtime?.runtimeOriginLine}, ${matchResult?.endTracking?.runtime?.runtimeOriginLine}], isInsert=${matchResult?.startTracking?.runtime?.isInsert}, hashcode=${matchResult?.hashCode() ?: 0}",
                            tag
                        )
                    }
                }
                // Adds a timeout error only when the stage closed through the timeout branch. It
                // uses the end's own timeoutRule when set, or else an info-level rule saying the
                // flow end timed out. A null matchResult makes the condition false.
                if (matchResult?.startTracking?.timeout != null && endRow.isTimeout) {
                    matchResult?.endTracking!!.runtime.errors?.put(
                        TrackingAttrRuntime.type_error_timeout,
                        matchResult!!.endTracking!!.timeoutRule
                            ?: ErrorRule(ErrorRule.info, "流程结束超时")
                    )
                }
            }
        }
        return Pair(curLine, matchResult)
    }

    /**
     * 匹配contains的结束节点
     */
    fun matchContainedTracking(
        parent: TrackingStage?,
        afterRow: List<String>,
        target: TrackingStage,
        endTrackingMatch: (endTrackAttr: TrackingAttr?) -> Unit
    ) {
        // forEach cannot break, so after the first match the find flag makes each remaining entry
        // return at once. The loop works on the list from toMutableList, and a null contains list
        // means nothing is tried.
        var find = false
        target.contains?.toMutableList()?.forEach {
            if (find) {
                return@forEach
            }
            // A contained stage closes on its end tracking, while a contained state or operation
            // closes on its start tracking. In each case the tracking from deepCopyConfig gets
            // tagType END and a new TrackingAttrRuntime before it goes to the callback.
            TrackingWrapper.wrap(it).acceptVisitor(
                stageVisitor = { stage ->
                    matchEndTracking(parent, afterRow, stage) {
                        val newTrack = stage.deepCopyConfig().endTracking
                        newTrack?.tagType = "END"
                        newTrack?.runtime = TrackingAttrRuntime()
                        endTrackingMatch.invoke(newTrack)
                        find = true
                    }
                },
                stateVisitor = { state ->
                    if (matchesStartState(parent, afterRow, state)) {
                        val newTrack = state.deepCopyConfig().startTracking
                        newTrack?.tagType = "END"
                        newTrack?.runtime = TrackingAttrRuntime()
                        endTrackingMatch.invoke(newTrack)
                        find = true
                    }
                },
                operationVisitor = { operation ->
                    if (matchesStartOperation(parent, afterRow, operation)) {
                        val newTrack = operation.deepCopyConfig().startTracking
                        newTrack?.tagType = "END"
                        newTrack?.runtime = TrackingAttrRuntime()
                        endTrackingMatch.invoke(newTrack)
                        find = true
                    }
                },
            )
        }
    }

    // 暂不考虑Contains的Contains，为空
    fun matchesStartState(
        parent: TrackingStage?,
        row: List<String>,
        child: TrackingState
    ): Boolean {
        // True only when the row's tag column passes isBaMatch against the state's start tag, the
        // row holds the start tracking's props, and the row fits the parent's attrs. The checks
        // short-circuit in that order.
        return isBaMatch(
            child.startTracking?.tag, LogCsvColumns.getColumnValue(
                row,
                LogCsvColumns.tagColumn
            )
        )
                && rowContainsProps(row, child.startTracking)
                && rowMatchesAttrs(row, parent)
    }

    fun matchesStartOperation(
        parent: TrackingStage?,
        row: List<String>,
        child: TrackingOperation
    ): Boolean {
        // Applies the same three checks as matchesStartState to an operation's start tracking.
        return isBaMatch(
            child.startTracking?.tag, LogCsvColumns.getColumnValue(
                row,
                LogCsvColumns.tagColumn
            )
        )
                && rowContainsProps(row, child.startTracking)
                && rowMatchesAttrs(row, parent)
    }

    // 暂不考虑Contains的Contains，为空
    fun matchEndTracking(
        parent: TrackingStage?,
        row: List<String>,
        child: TrackingStage,
        endTrackingMatch: (endTrackAttr: TrackingAttr) -> Unit,
    ) {
        // Applies the same three checks to the stage's end tracking, and on a match passes that
        // end tracking to the callback. matchContainedTracking does not use that argument and
        // takes the deepCopyConfig result instead.
        if (isBaMatch(
                child.endTracking?.tag, LogCsvColumns.getColumnValue(
                    row,
                    LogCsvColumns.tagColumn
                )
            )
            && rowContainsProps(row, child.endTracking)
            && rowMatchesAttrs(row, parent)
        ) {
            endTrackingMatch.invoke(child.endTracking!!)
        }
    }

    /**
     * Calls the callback with the target's start tracking only when the tag, the props and the
     * parent's attrs all match the row. Otherwise nothing is called, and analyseRange moves to the
     * next row.
     */
    fun matchStartTracking(
        parent: TrackingStage?,
        row: List<String>,
        child: TrackingStage,
        startTrackingMatch: (startTrackAttr: TrackingAttr) -> Unit,
    ) {
        if (isBaMatch(
                child.startTracking?.tag, LogCsvColumns.getColumnValue(
                    row,
                    LogCsvColumns.tagColumn
                )
            )
            && rowContainsProps(row, child.startTracking)
            && rowMatchesAttrs(row, parent)
        ) {
            startTrackingMatch.invoke(child.startTracking!!)
        }
    }

    companion object {
        /**
         * The log tag passed to every debug message that analyseRange writes.
         */
        val tag: String = "AnalyseGroupSwitchMatcher"
    }
}
