/*
 * Implementers supply only flow, and hasTag and profile both delegate to it.
 */
package tracking2

import app.analytics2.AnalysisTag
import app.rule.TagRelation

/**
 * the target of tracking tag
 */
interface TagTarget{
    fun hasTag(tag: AnalysisTag): Boolean {
        return flow.matches(tag)
    }

    val flow: TagRelation

    val profile: Map<String, Any> get() = flow.profile
}
