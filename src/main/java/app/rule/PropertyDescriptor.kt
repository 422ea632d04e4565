/*
 * Describes a named, typed property with a group-by flag. Its profile nests the type's own profile
 * under "type", and a Builder supplies the type.
 */
package app.rule

class PropertyDescriptor(val name: String, val type: RuleType) : ProfileProvider {
    private var groupBy = false

    fun setGroupBy(isGroupBy: Boolean): PropertyDescriptor {
        this.groupBy = isGroupBy
        return this
    }

    override val profile: Map<String, Any>
        get() = mapOf("name" to name, "isGroupBy" to groupBy, "type" to type.profile)

    class Builder(val name: String) {

        private var type: RuleType = StringType()

        fun setType(type: RuleType): Builder {
            this.type = type

            return this
        }


        // Uses StringType unless setType was called. The built descriptor keeps groupBy false
        // until setGroupBy is called on it.
        fun build(): PropertyDescriptor {
            val p = PropertyDescriptor(name, type)
            p.setGroupBy(p.groupBy)
            return p
        }

    }
}
