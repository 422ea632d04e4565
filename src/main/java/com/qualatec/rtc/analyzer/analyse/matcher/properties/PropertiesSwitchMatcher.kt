/*
 * Finds one occurrence of a configured stage inside a slice of parsed log rows and builds the
 * matched stage from it. analyseRange scans forward for a row matching the target's start entry,
 * passing over rows the inherited checker reports as taken by sibling stages or skipped. It then
 * scans later rows for an end: a timeout measured from the start row's time, a row matching an end
 * of one of the target's children (matchEndTracking), or else the last row of the range. Each path
 * cuts the rows from start to end into a sub-table for TrackingInflater.inflateStage, and the
 * first stage built stops both loops. The match helpers share one test: tag match, property check,
 * then the parent's attribute check.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.properties

import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RuntimeAttrResetter
import analyse.tracking.TimeoutRuntimeRow
import analyse.tracking.TrackingInflater
import analyzer.runtime.SceneRuntimeData
import app.tracking2.TrackingWrapper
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

/**
 * 用于执行target的匹配。
 * */
class PropertiesSwitchMatcher : BrotherTakeUpChecker(), AnalyseMatcher<TrackingStage> {
    companion object {
        /**
         * Tag passed with every debug message this matcher logs.
         */
        val LOG_TAG = "AnalysePropertiesSwitchMatcherBeta"
    }

    /**
     * 在 [startLine, endLine) 范围内查找 target 的开始，并向后匹配其结束。
     * @param parent 父流程
     * @param parentScopeTable 父流程范围内的日志行
     * @param target 需要匹配的流程
     * @param startLine 开始查找的行号
     * @param endLine 结束行号（不包含）
     * @return 最后扫描到的行号与匹配到的流程
     * */
    override fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: TrackingStage, parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int, TrackingStage?> {

        // Holds the first inflated match; once set, both loops stop at their next check, so a call
        // returns at most one stage.
        var brotherMatch: TrackingStage? = null
        // 最后一次扫描到的行号
        var lastRowIndex = startLine
        for (rowIndex in startLine..< endLine) {
            if (brotherMatch!=null){
                break
            }
            // Updated before the skip checks, so it tracks the last row examined. The break comes
            // before this update, so a match starting at row 3 and ending at row 7 returns 3, the
            // start row; with no match it returns endLine - 1, or startLine if the range is empty.
            lastRowIndex = rowIndex
            val row = parentScopeTable[rowIndex]
            // 已被兄弟流程占用或需要跳过的行不处理
            if (super.checkBrotherTakeUp(row,parent, rowIndex,global.originEndLine)){continue}
            if (super.isRowSkipped(row, parent,rowIndex,global.originEndLine)){continue}

            // The callback runs only when this row passes the start test; the whole end search
            // below happens for this one start row, and the outer loop breaks next time if a stage
            // was built.
            matchStartStage(parent, row, target, matchStart@{ startTracking ->
                var start = RowWithSubTableIndex(row, rowIndex)
                // The null row here is how the range-end fallback tells that neither a timeout nor
                // an end match has set the end yet.
                var end = TimeoutRuntimeRow(null, rowIndex, false)

                // 向后查找结束行
                val timeoutTime: Int =
                    if (target.startTracking?.timeout != null) {
                        // A timeout of 5 gives 5000; with a start time of 10000, a row at 15001 is
                        // 5001 past it and ends the stage as timed out, while a row at 15000 does
                        // not.
                        target.startTracking!!.timeout!! * 1000 // 将超时时间转换为毫秒
                    } else {
                        0
                    }              //未设置超时时为0
                // Reference time for every timeout comparison below; it is dereferenced only when
                // a timeout is set, and then both this row and each later row must carry a time
                // value.
                val timeKey = LogCsvColumns.getColumnValue(row,LogCsvColumns.timeColumn)?.toLong()
                // Scans only rows after the start row. If the start row is the last row of the
                // range, this loop is empty and no stage is built; otherwise one of the three
                // branches below always sets brotherMatch.
                for (index in rowIndex + 1..< endLine) {
                    if (brotherMatch != null) {
                        break
                    }
                    // 检测当前的 row 是否为标的结束流程
                    val row = parentScopeTable[index]

                    val timeStampValue = LogCsvColumns.getColumnValue(row,LogCsvColumns.timeColumn)?.toLong()


                    //设置了超时时，与开始行的时间比较，超出则以当前行作为超时结束。
                    if(timeoutTime > 0 && timeStampValue!! - timeKey!! > timeoutTime){
                        // The timeout wins over the end test for this row, and isTimeout true is
                        // what triggers the timeout error after the loop.
                        end = TimeoutRuntimeRow(row!!,index,true)
                        // 截取开始行到结束行的子表，生成匹配结果
                        val subScopeTable = parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        // The sub-table runs from start through end inclusive because subList
                        // excludes its upper bound; start 3 and end 7 give five rows.
                        brotherMatch = TrackingInflater.inflateStage(
                            parent, target,
                            start, end, subScopeTable,
                            true,
                            false
                        )
                        // Logs start time, tags, the original line range taken and the identity
                        // hash, labelled per match path.
                        FlutterLogger.instance.debug(
                            "match1（范围内超时）:${TimeFormatter.formatTimestamp(brotherMatch?.startTracking?.runtime?.runtimeTs )} "
                                    + "${brotherMatch?.startTracking?.cnTag}  ${brotherMatch?.startTracking?.tag}, "
                                    + "take up [" + brotherMatch?.startTracking?.runtime?.runtimeOriginLine + ", "
                                    + brotherMatch?.endTracking?.runtime?.runtimeOriginLine + "]" + ", isInsert=" + brotherMatch?.startTracking?.runtime?.isInsert + ", hashcode=" + brotherMatch.hashCode(),
                            LOG_TAG
                        )
                    }else{
                        // Reached only when the row is not past the timeout; the callback fires
                        // when a child of target matches this row as an end.
                        matchEndTracking(parent,row,target, matchEnd@{ accessor ->
                            // 匹配到结束了。先记录和存储一下。
                            end = TimeoutRuntimeRow(row!!,index,false)
                            // Set before inflateStage so the stage built from target carries the
                            // matched end entry.
                            target.endTracking = accessor

                            // 截取开始行到结束行的子表，生成匹配结果
                            val subScopeTable = parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                            brotherMatch = TrackingInflater.inflateStage(
                                parent, target,
                                start, end, subScopeTable,
                                true,
                                false
                            )
                            FlutterLogger.instance.debug(
                                "match2（范围内匹配）:${TimeFormatter.formatTimestamp(brotherMatch?.startTracking?.runtime?.runtimeTs )} "
                                        + "${brotherMatch?.startTracking?.cnTag}  ${brotherMatch?.startTracking?.tag}, "
                                        + "take up [" + brotherMatch?.startTracking?.runtime?.runtimeOriginLine + ", "
                                        + brotherMatch?.endTracking?.runtime?.runtimeOriginLine + "]" + ", isInsert=" + brotherMatch?.startTracking?.runtime?.isInsert + ", hashcode=" + brotherMatch.hashCode(),
                                LOG_TAG
                            )
                        })
                    }

                    // 到达父流程范围末尾仍未匹配到结束时，以最后一行作为结束。
                    if (index + 1 == endLine && end.row==null) {
                        // Reached only on the last row of the range with no end set; if that last
                        // row matched as an end, end.row is already filled and this fallback is
                        // skipped.
                        end = TimeoutRuntimeRow(row!!,index,false)

                        val subScopeTable = parentScopeTable.subList(start.runtimeSubTableLine!!, end.runtimeSubTableLine!! + 1) as MutableList<MutableList<String>>
                        brotherMatch = TrackingInflater.inflateStage(
                            parent, target,
                            start, end, subScopeTable,
                            true,
                            false
                        )
                        // 重置结束的运行时数据，并标记为未匹配
                        RuntimeAttrResetter.resetRuntime(brotherMatch?.endTracking?.runtime)
                        val endTracking = brotherMatch?.endTracking
                        if (endTracking != null) {
                            // The suffix marks in the result that no end was found within the
                            // parent's range.
                            endTracking.cnTag = "${endTracking.cnTag}(超出流程未匹配)"
                        }

                        FlutterLogger.instance.debug(
                            "match3（超出流程范围）:${TimeFormatter.formatTimestamp(brotherMatch?.startTracking?.runtime?.runtimeTs )} "
                                    + "${brotherMatch?.startTracking?.cnTag}  ${brotherMatch?.startTracking?.tag}, "
                                    + "take up [" + brotherMatch?.startTracking?.runtime?.runtimeOriginLine + ", "
                                    + brotherMatch?.endTracking?.runtime?.runtimeOriginLine + "]" + ", isInsert=" + brotherMatch?.startTracking?.runtime?.isInsert + ", hashcode=" + brotherMatch.hashCode(),
                            LOG_TAG
                        )
                    }
                }

                //检查超时设置，如果超时，在错误信息中进行设置。
                if(brotherMatch?.startTracking?.timeout!=null && end.isTimeout){
                    // Runs once after the inner scan and stores the timeout error under
                    // type_error_timeout, using the end's timeoutRule or a default info-level
                    // rule. The range-end fallback leaves isTimeout false, so a stage cut off
                    // there gets no timeout error.
                    brotherMatch?.endTracking!!.runtime.errors?.put(TrackingAttrRuntime.type_error_timeout,brotherMatch!!.endTracking!!.timeoutRule ?: ErrorRule(ErrorRule.info,"流程结束超时"))
                }
            })
        }

        // The match is null when no start row led to a stage.
        return lastRowIndex to brotherMatch
    }



    /**
     * 在 target 的子流程中查找与 afterRow 匹配的结束，匹配到时通过 [endTrackingMatch] 返回标记为 END 的配置副本。
     * */
    fun matchEndTracking(
        parent: TrackingStage?,
        afterRow: List<String>,
        target: TrackingStage,
        endTrackingMatch: (matchEndTracking: TrackingAttr?) -> Unit
    ) {
        // Checked once per child, so children after the first one that yields an end are not
        // visited.
        var endFound = false
        // Iterates a new list built from contains; when contains is null or empty the callback is
        // never called.
        target.contains?.toMutableList()?.forEach { col ->
            if (!endFound) {
                // Dispatches by child kind: a child stage is tested on its end entry, while a
                // state or an operation is tested on its start entry.
                TrackingWrapper.wrap(col).acceptVisitor({ stage ->
                    matchEndStage(parent, afterRow, stage, { endTrackingAttr ->
                        //获取到目标后，将其标记为END
                        val endTracking = stage.deepCopyConfig().endTracking
                        endTracking?.tagType = "END"
                        // The END tag and a new empty runtime are set on the entry taken from
                        // deepCopyConfig, and that entry is what the caller receives.
                        endTracking?.runtime = TrackingAttrRuntime()
                        endTrackingMatch(endTracking)
                        endFound = true
                    })
                }, { state ->
                    if (matchStateEnd(parent, afterRow, state)) {
                        val startTracking = state.deepCopyConfig().startTracking
                        //获取到目标后，将其标记为END
                        startTracking?.tagType = "END"
                        startTracking?.runtime = TrackingAttrRuntime()
                        endTrackingMatch(startTracking)
                        endFound = true
                    }
                }, { operation ->
                    if (matchOperationEnd(parent, afterRow, operation)) {
                        val operationEnd = operation.deepCopyConfig().startTracking
                        //获取到目标后，将其标记为END
                        operationEnd?.tagType = "END"
                        operationEnd?.runtime = TrackingAttrRuntime()
                        endTrackingMatch(operationEnd)
                        endFound = true
                    }
                })
            }
        }
    }

    /**
     * Tests an operation as an end: tag, then the row's properties against its start entry, then
     * the parent's attributes; && skips the later tests once one fails.
     */
    fun matchOperationEnd(
        parent: TrackingStage?,
        row: List<String>,
        current: TrackingOperation
    ): Boolean {
        // 取出该行的 tag 列
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        return (isBaMatch(current.startTracking?.tag, tag)
                && rowContainsProps(row, current.startTracking)
                && rowMatchesAttrs(row, parent))
    }

    /**
     * Same three tests as matchOperationEnd, applied to a state's start entry.
     */
    fun matchStateEnd(parent: TrackingStage?, row: List<String>, current: TrackingState): Boolean {
        // 取出该行的 tag 列
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        return (isBaMatch(current.startTracking?.tag, tag)
                && rowContainsProps(row, current.startTracking)
                && rowMatchesAttrs(row, parent))
    }

    /**
     * Applies the three tests to a child stage's end entry and passes that entry to the callback
     * only when all pass.
     */
    fun matchEndStage(parent: TrackingStage?, row: List<String>, current: TrackingStage,
        endTrackingMatch: (matchEndTracking: TrackingAttr) -> Unit) {
        // 取出该行的 tag 列
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (isBaMatch(current.endTracking?.tag, tag)
            && rowContainsProps(row, current.endTracking)
            && rowMatchesAttrs(row, parent)) {
            endTrackingMatch(current.endTracking!!)
        }
    }

    /**
     * Start-side counterpart used by analyseRange: runs the three tests on target's start entry
     * and calls the callback at most once per row.
     */
    fun matchStartStage(parent: TrackingStage?, row: List<String>, target: TrackingStage,
                        startTrackingMatch: (matchStartTracking: TrackingAttr) -> Unit) {
        // 取出该行的 tag 列
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        if (isBaMatch(target.startTracking?.tag, tag)
            && rowContainsProps(row, target.startTracking)
            && rowMatchesAttrs(row, parent)) {
            startTrackingMatch(target.startTracking!!)
        }
    }
}
