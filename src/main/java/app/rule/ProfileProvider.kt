/*
 * Implemented by rule types that describe themselves as a string-keyed map.
 */
package app.rule

interface ProfileProvider {

    val profile: Map<String, Any>

}
