/*
 * Scans a range of log rows for a TrackingOperation. Each unclaimed row whose tag and properties
 * fit the start tracking opens a search of the section call table for a later success or failure
 * row with the same taskId. The match functions check a row's tag through isBaMatch and its
 * properties through rowContainsProps, both inherited from AnalyseBaseFunction. Each pairing is
 * handed to TrackingInflater.inflateOperation, and the first non-null result ends the scan.
 */
package com.qualatec.rtc.analyzer.analyse.matcher.base

import com.qualatec.rtc.analyzer.analyse.AnalyseMatcher
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.RowWithSubTableLine
import analyse.tracking.RowWithSubTableNumber
import analyse.tracking.TrackingInflater
import analyzer.runtime.SceneRuntimeData
import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import com.qualatec.rtc.analyzer.utils.TimeFormatter
import log3.FlutterLogger

/**
 * Matches a TrackingOperation as a start row paired with a later success or failure row that
 * carries the same taskId.
 */
class TrackingOperationMatcher: AnalyseBaseFunction(), AnalyseMatcher<TrackingOperation> {

  companion object {
    val logTag = "AnalyseBaseOperationMatcher"
    /**
     * Names the content attribute read from start and outcome rows; a pairing needs equal values.
     */
    val taskIdKey = "taskId"
  }

  /**
   * matchStart, matchSuccess and matchFailure differ only in which tracking of the target supplies
   * the expected tag and properties.
   */
  fun matchStart(parent: TrackingBase?, row: List<String>, target: TrackingOperation): Boolean {
    val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
    return isBaMatch(target.startTracking?.tag, tag) && rowContainsProps(row, target.startTracking)
  }

  fun matchSuccess(parent: TrackingBase?, row: List<String>, target: TrackingOperation): Boolean {
    val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
    return isBaMatch(target.successTracking?.tag, tag) && rowContainsProps(row, target.successTracking)
  }

  fun matchFailure(parent: TrackingBase?, row: List<String>, target: TrackingOperation): Boolean {
    val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
    return isBaMatch(target.failTracking?.tag, tag) && rowContainsProps(row, target.failTracking)
  }

  /**
   * Returns the start row index with the inflated operation, or the last scanned index with null
   * when no pairing inflates.
   */
  override fun analyseRange(global: SceneRuntimeData, parent: TrackingStage?,
                            target: TrackingOperation, parentScopeTable: List<List<String>>,
                            startLine: Int, endLine: Int)
  : Pair<Int, TrackingOperation?> {
    // Stays startLine when the range is empty, otherwise ends at endLine - 1 after an unsuccessful
    // scan.
    var lastLine = startLine
    FlutterLogger.instance.debug("match: target=${TrackingWrapper.wrap(target).startTracking()?.tag} start", logTag)
    for (i in startLine until endLine) {
      lastLine = i
      val row = parentScopeTable[i]
      // A row already claimed by a child, or flagged, cannot start this operation.
      if (super.isOccupiedByChildren(row, parent, i, global.originEndLine)) continue
      if (super.isFlagged(row, parent, i, global.originEndLine)) continue
      if(!matchStart(parent, row, target)) continue

      // Look ahead for the success or failure row that carries the same taskId as the start row
      val targetTaskId = LogCsvColumns.getContentAttribute(row, taskIdKey)
      // The start tracker stays fixed, while the number tracker later takes the success row and
      // the line tracker the failure row, both starting empty.
      val idxTracker = RowWithSubTableIndex(row, i)
      var numberTracker = RowWithSubTableNumber(null, i)
      var lineTracker = RowWithSubTableLine(null, i)
      // The look-ahead runs over global.sectionCallTable to its end, not bounded by endLine.
      // Example: with a start at i = 5 carrying taskId 7, a success row at 6 with taskId 8 is
      // passed over, and one at 8 with taskId 7 is inflated and, if non-null, yields Pair(5,
      // interval).
      for (s in (i + 1) until global.sectionCallTable.size) {
        val subRow = global.sectionCallTable[s]
        // Success is tested first, so a row fitting both outcomes counts as success.
        if(matchSuccess(parent, subRow, target)) {
          val taskId = LogCsvColumns.getContentAttribute(subRow, taskIdKey)
          // A start row without a taskId never pairs, since targetTaskId must be non-null.
          if(targetTaskId != null && targetTaskId == taskId) {
            numberTracker = RowWithSubTableNumber(subRow, i)

            val interval = TrackingInflater.inflateOperation(parent, target,
              idxTracker, numberTracker, lineTracker, true)

            FlutterLogger.instance.debug("match:" + TimeFormatter
              .formatTimestamp(interval?.startTracking?.runtime?.runtimeTs)
              + " " + interval?.startTracking?.cnTag
              + "  " + interval?.startTracking?.tag + ", take up ["
              + interval?.startTracking?.runtime?.runtimeOriginLine + ", " +
              interval?.successTracking?.runtime?.runtimeOriginLine
              + "], isInsert="
              + interval?.startTracking?.runtime?.isInsert
              + ", hashcode=" + interval.hashCode(), logTag)
            // The first pairing whose inflation is non-null wins. A null inflation keeps scanning
            // later outcome rows.
            if (interval != null) return Pair(i, interval)
          }
        }
        else if(matchFailure(parent, subRow, target)) {
          val taskId = LogCsvColumns.getContentAttribute(subRow, taskIdKey)
          if(targetTaskId != null && targetTaskId == taskId) {
            // A failure row recorded here stays in lineTracker, so a later success inflation for
            // the same start row also carries it.
            lineTracker = RowWithSubTableLine(subRow, i)

            val interval = TrackingInflater.inflateOperation(parent, target,
              idxTracker, numberTracker, lineTracker, true)

            FlutterLogger.instance.debug("match:" + TimeFormatter
              .formatTimestamp(interval?.startTracking?.runtime?.runtimeTs)
              + " " + interval?.startTracking?.cnTag
              + "  " + interval?.startTracking?.tag + ", take up ["
              + interval?.startTracking?.runtime?.runtimeOriginLine + ", " +
              interval?.successTracking?.runtime?.runtimeOriginLine
              + "], isInsert="
              + interval?.startTracking?.runtime?.isInsert
              + ", hashcode=" + interval.hashCode(), logTag)
            if (interval != null) return Pair(i, interval)
          }
        }
      }
    }
    // Reached when no start row in the range yields a non-null inflation.
    return Pair(lastLine, null)
  }
}
