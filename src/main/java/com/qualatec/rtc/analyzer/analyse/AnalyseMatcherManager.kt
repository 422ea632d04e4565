/*
 * Picks a matcher for a tracking config in priority order. A stage whose start tracking has group
 * properties gets the group matcher. Failing that, a stage with contains properties gets the
 * properties matcher. Anything else falls back to the base matcher.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage

object AnalyseMatcherManager {

    @JvmField
    val logTag = "AnalyseMatcherManager"

    fun <T : TrackingBase> matcherFor(base: T): AnalyseMatcher<T>? {
        if (base is TrackingStage) {
            // Group properties are checked first, so a stage that has both kinds of properties
            // gets the group matcher.
            if (!base.startTracking?.groupProps.isNullOrEmpty()) {
                val groupMatcher = DefaultMatcherFactory.getGroupMatcher<T>(base)
                return groupMatcher
            }
        }
        if (base is TrackingStage) {
            if (!base.startTracking?.containsProps.isNullOrEmpty()) {
                val groupMatcher = DefaultMatcherFactory.getPropertiesMatcher<T>(base)
                return groupMatcher
            }
        }
        val defaultMatcher = DefaultMatcherFactory.getBaseMatcher(base)
        return defaultMatcher
    }
}
