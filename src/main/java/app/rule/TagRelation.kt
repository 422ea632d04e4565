/*
 * Base relation keyed by an AnalysisTag and a RelationType. It holds a required count, an ordering
 * flag, a loss rule and a set of property descriptors, each set through a chainable setter that
 * returns this. Its profile flattens all of these into one map, with the tag's prefix and suffix
 * under "tag" and "cnTag".
 */
package app.rule

import app.analytics2.AnalysisTag

open class TagRelation(val tag: AnalysisTag, val type: RelationType) : ProfileProvider {
    /**
     * 最少发生多少次才算一次完整流程
     */
    private var mustCount = 0

    private var orderly: Boolean = true

    /**
     * 丢失策略
     */
    private var lostRule = ErrorRule(errorLevel = ErrorLevel.INFO, "")
    val containsProps = mutableSetOf<PropertyDescriptor>()

    /**
     * @return this
     */
    open public fun addProps(vararg prop: PropertyDescriptor): TagRelation {
        // Held in a set, so adding the same descriptor instance twice keeps one entry.
        // PropertyDescriptor does not override equals, so two separate descriptors with the same
        // name are both kept.
        containsProps.addAll(prop.toSet())
        return this
    }


    /**
     * Suffixes are ignored, so any two tags that share a prefix match.
     */
    public open fun matches(tag: AnalysisTag): Boolean {
        return this.tag.prefix == tag.prefix
    }

    public fun setLostRule(lostRule: ErrorRule): TagRelation {
        this.lostRule = lostRule;
        return this
    }

    public fun setMustCount(count: Int): TagRelation {
        this.mustCount = count
        return this
    }

    public fun setOrderly(orderly: Boolean): TagRelation {
        this.orderly = orderly
        return this
    }

    override val profile: Map<String, Any>
        get() = mapOf(
            "tag" to tag.prefix,
            "cnTag" to tag.suffix,
            "tagType" to type.text,
            "mustCount" to mustCount,
            "orderly" to orderly,
            "containsProps" to containsProps.map { it.profile },
            "lostRule" to lostRule.profile
        )


}
