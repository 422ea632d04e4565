/*
 * A TagRelation that owns an ordered list of child relations. Matching succeeds if its own tag
 * prefix matches or any child matches, and its profile nests the children's profiles under
 * "childs".
 */
package app.rule

import app.analytics2.AnalysisTag

open class CompositeRelation(
    tag: AnalysisTag,
    type: RelationType
) : TagRelation(tag, type) {
    private val children = mutableListOf<TagRelation>()

    /**
     * Props reach only children already added, so a child attached later does not receive them.
     * The returned value is the superclass result, which is this.
     */
    override fun addProps(vararg prop: PropertyDescriptor): TagRelation {
        val result = super.addProps(*prop)
        for (child in children) {
            child.addProps(*prop)
        }
        return result;
    }

    public override fun matches(tag: AnalysisTag): Boolean {
        return super.matches(tag) || children.any { it.matches(tag) }
    }

    public fun addChild(tag: TagRelation): CompositeRelation {
        children.add(tag)
        return this
    }

    /**
     * An empty child list adds no "childs" key, rather than an empty list.
     */
    override val profile: Map<String, Any>
        get() {
            val map = super.profile.toMutableMap()
            if (children.isNotEmpty()) {
                map["childs"] = children.map { it.profile }.toList()
            }

            return map
        }
}
