/*
 * Declares the matcher contract for a tracking configuration over a table of log rows, where each
 * row is a list of column strings. Implementers provide analyseRange, which examines rows between
 * startLine and endLine and returns an Int paired with an optional matched target. The default
 * helpers test single rows: one checks that required properties are present, the other that their
 * values equal the expected runtime values.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import analyzer.runtime.SceneRuntimeData
import app.tracking2.TrackingWrapper

interface AnalyseMatcher<T : TrackingBase> {
    fun analyseRange(
        global: SceneRuntimeData,
        parent: TrackingStage?,
        target: T,
        parentScopeTable: List<List<String>>,
        startLine: Int,
        endLine: Int
    ): Pair<Int, T?>

    fun rowContainsProps(
        row: List<String>,
        attr: TrackingAttr?
    ): Boolean {
        // A null attr or a null property list counts as a match, and so does an empty list.
        // Otherwise each listed property must have a non-null value in the row.
        return attr?.containsProps?.all {
            LogCsvColumns.getContentAttribute(row, it) != null
        } ?: true
    }

    fun rowMatchesAttrs(
        row: List<String>,
        base: TrackingBase?
    ): Boolean {
        // A property without an expected runtime value matches any row value
        val startTracking = TrackingWrapper.wrap(base).startTracking()
        // Both the start and end checks must pass. A missing tracking section or a missing
        // property list counts as a match.
        val startPropMatch = startTracking?.containsProps?.all { key ->
            val expect = startTracking.runtime?.containsProperties?.get(key)
            val actual = LogCsvColumns.getContentAttribute(row, key)
            expect == null || actual == expect
        } ?: true

        val endTracking = TrackingWrapper.wrap(base).endTracking()
        val endPropMatch = endTracking?.containsProps?.all { key ->
            val expect = endTracking.runtime?.containsProperties?.get(key)
            val actual = LogCsvColumns.getContentAttribute(row, key)
            expect == null || actual == expect
        } ?: true

        return startPropMatch && endPropMatch
    }

    fun isBaMatch(sourceId: String?, target: String?): Boolean {
        // For example, sourceId "7" matches target "BA-7", while a null on either side gives
        // false.
        return sourceId != null && target != null && "BA-$sourceId" == target
    }
}
