/*
 * Keeps three registries of analysis matchers (base, group and properties), each mapping the four
 * tracking subtypes (state, stage, operation and switch) to one matcher instance. A matcher is
 * handed out by looking up the element's subType in the registry that belongs to the getter
 * called. The maps are filled once, when the object is first used, so every caller shares the same
 * matcher instances, and a subtype without an entry yields null.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.analyse.matcher.base.AnalyseBaseStageMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.base.BaseSwitchMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.base.StateMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.base.TrackingOperationMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.group.AnalyseBaseStateMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.group.AnalyseGroupStageMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.group.GroupOperationMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.group.SwitchGroupMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.properties.AnalysePropertiesOperationMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.properties.GroupStageMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.properties.PropertiesStateMatcher
import com.qualatec.rtc.analyzer.analyse.matcher.properties.PropertiesSwitchMatcher
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import log3.FlutterLogger

object DefaultMatcherFactory {

    val TAG = "DefaultMatcherFactory"

    /**
     * Keyed by the TrackingBase subtype constants; the maps are public and mutable, so an entry
     * put here later replaces the default for every later lookup through that registry.
     */
    val baseDefines = mutableMapOf<String, AnalyseMatcher<out TrackingBase>>()
    val groupDefines = mutableMapOf<String, AnalyseMatcher<out TrackingBase>>()
    val propertiesDefines = mutableMapOf<String, AnalyseMatcher<out TrackingBase>>()

    /**
     * Runs on first access to the object, before any getter can return, so each lookup sees all
     * four entries in each map.
     */
    init {
        baseDefines[TrackingBase.TYPE_STATE] = StateMatcher()
        baseDefines[TrackingBase.TYPE_STAGE] = AnalyseBaseStageMatcher()
        baseDefines[TrackingBase.TYPE_OPERATION] = TrackingOperationMatcher()
        baseDefines[TrackingBase.TYPE_SWITCH] = BaseSwitchMatcher()

        groupDefines[TrackingBase.TYPE_STATE] = AnalyseBaseStateMatcher()
        groupDefines[TrackingBase.TYPE_STAGE] = AnalyseGroupStageMatcher()
        groupDefines[TrackingBase.TYPE_OPERATION] = GroupOperationMatcher()
        groupDefines[TrackingBase.TYPE_SWITCH] = SwitchGroupMatcher()

        propertiesDefines[TrackingBase.TYPE_STATE] = PropertiesStateMatcher()
        propertiesDefines[TrackingBase.TYPE_STAGE] = GroupStageMatcher()
        propertiesDefines[TrackingBase.TYPE_OPERATION] = AnalysePropertiesOperationMatcher()
        propertiesDefines[TrackingBase.TYPE_SWITCH] = PropertiesSwitchMatcher()
    }

    fun <T : TrackingBase> getGroupMatcher(base: T): AnalyseMatcher<T>? {
        FlutterLogger.instance.debug("getMatcher: groupDefines[${base.subType}] = ${groupDefines[base.subType]}", TAG)
        // The cast is unchecked because of erasure, so the stored matcher is returned as typed for
        // T without being verified; a subType with no entry returns null.
        return groupDefines[base.subType] as AnalyseMatcher<T>?
    }

    fun <T : TrackingBase> getBaseMatcher(base: T): AnalyseMatcher<T>? {
        FlutterLogger.instance.debug("getMatcher: baseDefines[${base.subType}] = ${baseDefines[base.subType]}", TAG)
        return baseDefines[base.subType] as AnalyseMatcher<T>?
    }

    fun <T : TrackingBase> getPropertiesMatcher(base: T): AnalyseMatcher<T>? {
        FlutterLogger.instance.debug("getMatcher: propertiesDefines[${base.subType}] = ${propertiesDefines[base.subType]}", TAG)
        return propertiesDefines[base.subType] as AnalyseMatcher<T>?
    }

}
