/*
 * Analytics contract: initialize with a delegate, register a tag generator per meeting type,
 * report tagged events, and clear a type's cached profile. Both companion accessors return the
 * single AnalysisManager object.
 */
package app.analytics2

import app.rule.ProfileProvider
import app.rule.TagRelation
import tracking2.MeetingType
import tracking2.TrackingInfo

interface AnalyticsApi {
    fun clearProfile(profileType: MeetingType)
    fun initialize(analysisDelegate: AnalysisDelegate)
    fun<D:ProfileProvider> report(info: TrackingInfo<D>, tag: AnalysisTag, vararg args: Pair<String,String>)
    fun <D : ProfileProvider> registerTagGenerator(profileType: MeetingType, tagGenerator: (D) -> TagRelation)
    companion object {
        val analytics:AnalyticsApi get() = AnalysisManager

        fun defaultInstance(): AnalyticsApi = AnalysisManager
    }
}
