/*
 * Pairs a severity with a message and exposes both as a profile map.
 */
package app.rule

data class ErrorRule(val errorLevel: ErrorLevel, val message: String) : ProfileProvider {

    override val profile: Map<String, Any>
        get() = mapOf("message" to message, "errorLevel" to errorLevel)

}
