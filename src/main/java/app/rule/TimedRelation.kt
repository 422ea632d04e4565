/*
 * A START-type composite relation paired with an end relation. Props added to it go to its
 * children and are mirrored onto the end relation. It matches a tag that it, a child or the end
 * relation matches. Its profile adds the end relation under "endTag" and, when set, a timeout.
 */
package app.rule

import app.analytics2.AnalysisTag

class TimedRelation(tag: AnalysisTag, val endRelationShip: TagRelation) : CompositeRelation(
    tag,
    RelationType.START
) {
    private var timeout: ValueLimit<Long>? = null

    override fun addProps(vararg prop: PropertyDescriptor): TagRelation {
        val result = super.addProps(*prop);
        endRelationShip.addProps(*prop);
        return result
    }

    override fun matches(tag: AnalysisTag): Boolean {
        return super.matches(tag) || endRelationShip.matches(tag)
    }

    public fun setTimeout(timeout: ValueLimit<Long>): TimedRelation {
        this.timeout = timeout
        return this;
    }

    override val profile: Map<String, Any>
        get() {
            val map = super.profile.toMutableMap()
            map["endTag"] = endRelationShip.profile
            // Copying the mutable property into a local lets the null check smart-cast it.
            val timeout = timeout
            if (timeout != null) {
                map["timeout"] = timeout.profile
            }
            return map
        }

}
