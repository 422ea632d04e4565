/*
 * Logs analytics tags for tracking sessions, gated by a TagRelation built from each session's base
 * info. getTagTarget caches one TagTarget per JSON form of TrackingInfo.profile, and logTag
 * consults that target before logging.
 */
package tracking2

import app.analytics2.AnalysisManager
import app.analytics2.AnalysisTag
import app.analytics2.ReportTag
import app.analytics2.toJson2
import app.rule.ProfileProvider
import app.rule.TagRelation

class TrackingManager<D : ProfileProvider>(val flowGenerator: (D) -> TagRelation) {
    private val targetCache = hashMapOf<String, TagTarget>()

    //init tagTarget
    fun openTarget(info: TrackingInfo<D>): TagTarget{
        return object : TagTarget {
            /**
             * flow is a getter, so flowGenerator runs again on every hasTag or profile read.
             * Creating the target also logs its profile once.
             */
            override val flow: TagRelation get() = flowGenerator(info.baseInfo)
        }.also{ AnalysisManager.instance.logEvent("BA-uploadProfile", "profile" to it.flow.profile.toJson2, "params" to info.profile.toJson2) }
    }



    fun getTagTarget(info: TrackingInfo<D>): TagTarget {
        return targetCache.getOrPut(info.profile.toJson2) { openTarget(info) }
    }

    fun logTag(
        tagInfo: TrackingInfo<D>,
        tag: AnalysisTag,
        vararg params: Pair<String, String>
    ) {
        // A ReportTag is logged without checking the target. Other tags need a matching flow, or
        // else they are logged under the bare prefix with errorTag.
        if (tag is ReportTag || getTagTarget(tagInfo).hasTag(tag)) {
            AnalysisManager.instance.logger.log("BA-${tag.prefix}", params.toMap().toMutableMap().apply {
                put("tagCn", tag.suffix)
                put("isReport", (tag is ReportTag).toString())
                (tagInfo.primaryKeys).forEach { key ->
                    put(key, tagInfo.primarySelector(key))
                }
            })
        } else {
            AnalysisManager.instance.logger.log(tag.prefix, params.toMap().toMutableMap().apply {
                put("errorTag", "not in the profile")
            })
        }
    }

    /**
     * clear cache
     */
    fun clearCache() {
        targetCache.clear()
    }
}
