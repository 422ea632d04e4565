/*
 * Base for property value types; its profile records only typeName.
 */
package app.rule

abstract class RuleType : ProfileProvider {

    abstract val typeName: String

    override val profile: Map<String, Any>
        get() = mapOf("type" to typeName)
}
